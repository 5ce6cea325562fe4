package com.selvevex.Grow.Entity;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.RenderEngine.Drawable;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.RenderElement;

public abstract class FishEntity extends Entity {
	/**
	 * The main purpose of this class is to be able to store what type of fish it is, in order to
	 * make sure any collision checks/appends generated if the fish eats another fish.
	 */
	// Flag if this guy has extra number in lure.
	public boolean isLureOn = false;
	// Flag if this guy has been killed so we dont have to spawn him anymore...
	public boolean IsGhost = false;
	public boolean IsEnsnared = false;
	
	public DrawableImage mAttributeImageBG;
	public DrawableImage mAttributeImageFG;
	public float mAttrFGOpacity;
	
	public FishEntity() {
		super();
		// Both constructors start the foreground opacity at 0.5.
		this.mAttrFGOpacity = 0.5f;
	}
	
	public FishEntity(final Drawable drawable) {
		super();
		this.setImage(drawable);
		this.mAttrFGOpacity = 0.5f;
	}
	
	public void setAttImageBG(final DrawableImage image) {
		// The previous image is recycled before replacement, so passing the same image again
		// recycles it before storing it.
		this.clearAttImageBG();
		this.mAttributeImageBG = image;
	}
	
	public void clearAttImageBG() {
		if (this.mAttributeImageBG != null) {
			this.mAttributeImageBG.recycle();
			this.mAttributeImageBG = null;
		}
	}
	
	public void setAttImageFG(final DrawableImage image) {
		this.clearAttImageFG();
		this.mAttributeImageFG = image;
	}
	
	public void clearAttImageFG() {
		if (this.mAttributeImageFG != null) {
			// Opacity is restored only when an image was present.
			this.mAttrFGOpacity = 0.5f;
			this.mAttributeImageFG.recycle();
			this.mAttributeImageFG = null;
		}
	}
	
	public void update() {
		super.update();
		this.updateAnimationSpeed();
	}
	
	public void updateAnimationSpeed() {
		if (this.drawable != null && this.drawable instanceof DrawableAnimation) {
			if (ObjectRegistry.timeSystem.timer100.isTimeUp()) {
				// Faster fish animate faster: speed 0 gives 340 ms per frame, a combined speed of
				// 100 gives 220 ms, and the floor is 50 ms.
				float speed = 340.0f - ((Math.abs(this.velocityX) + Math.abs(this.velocityY))*1.2f);
				speed = Math.max(speed, 50.0f);
				((DrawableAnimation)this.drawable).setTimePerFrame((long)speed);
			}
		}
	}
	
	@Override
	public void scheduleForDraw() {
		if (this.mAttributeImageBG != null) {
			final RenderElement bgElement = ObjectRegistry.renderSystem.getRenderElement(this.mAttributeImageBG, this);
			// World 6 draws the background attribute more opaque.
			bgElement.opacity = (GameInfo.worldNumber == 6) ? 0.75f : 0.5f;
			ObjectRegistry.renderSystem.scheduleForDraw(bgElement);
		}
		// The background is scheduled before the fish and the foreground after, so they layer
		// behind and in front.
		super.scheduleForDraw();
		if (this.mAttributeImageFG != null) {
			final RenderElement element = ObjectRegistry.renderSystem.getRenderElement(this.mAttributeImageFG, this);
			// The foreground is drawn 10% larger than the fish.
			element.scale = (this.imageScale.getEffectValue()) * 1.1f;
			element.opacity = this.mAttrFGOpacity;
			ObjectRegistry.renderSystem.scheduleForDraw(element);
		}
	}
	
	public void reset() {
		this.isLureOn = false;
		this.IsGhost = false;
		this.IsEnsnared = false;
		this.clearAttImageFG();
		this.clearAttImageBG();
		// Flags and attribute images are cleared before the parent reset.
		super.reset();
	}
	
	public void recycle() {
		this.clearAttImageBG();
		this.clearAttImageFG();
		super.recycle();
	}
	
	/**
	 * This update funtion is abstract because it will update different based on the type of fish it is.
	 * @param fish
	 */
	public abstract void ateFish(final FishEntity fish);
}
