package com.selvevex.Grow.Entity;

public abstract class ItemEntity extends Entity {
	/**
	 * State values stored in mItemState; the constructor starts at 0, the same as DEACTIVE.
	 */
	public static byte DEACTIVE = 0;
	public static byte ACTIVE = 1;
	/**
	 * Holds values for Power Ups, determining whether it is in an Active place, or
	 * in a Deactive place... Animated objects are cool. During an interim phase,
	 * the PowerUp is in both Active and DeActive... just saying. Also could help
	 * control placement of the PowerUp if needed.
	 */
	protected byte mItemState;
	
	public ItemEntity() {
		super();
		this.scrollFactor = 1.0f;
		this.entityScale.setBaseValue(1.0f);
		this.imageScale.setBaseValue(1.0f);
		// Items draw in screen space at fixed scale and scroll, not world space.
		this.isScreenSpace = true;
		this.opacity = 0.8f;
		this.mItemState = 0;
	}
	
	public byte getItemState() { return this.mItemState; }
	
	public void setItemState(final byte state) {
		this.mItemState = state;
	}
}
