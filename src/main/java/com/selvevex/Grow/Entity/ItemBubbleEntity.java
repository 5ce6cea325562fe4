package com.selvevex.Grow.Entity;

import com.selvevex.Grow.Effects.EatEffect;
import com.selvevex.Grow.Effects.MoveToPos;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.SoundSystem.Sound;
import com.selvevex.Grow.UI.ButtonPowerUp;

/**
 * This is a wrapper class of an entity, that an item entity goes into. This is intended for
 * an easier flow between items spawning and the entity management.
 */
public class ItemBubbleEntity extends Entity {
	private ItemEntity mItem;
	private static Sound sound;
	
	public ItemBubbleEntity() {
		super();
		this.mCollisionType = 1;
	}

	@Override
	public void update() {
		// Replaces the parent update, so only the steps listed here run for a bubble.
		this.drawable.update();
		this.mAIManager.update();
		ObjectRegistry.physicsSystem.applyPhysics(this);
		if (this.mItem != null) {
			// The carried item follows the bubble each frame.
			this.mItem.setPosition(this.position);
		}
		this.mAffectManager.update();
		this.collisionManager.update();
		// Draw some cool spark effects here. 
		if (ObjectRegistry.timeSystem.timer150.isTimeUp()) {
			ObjectRegistry.superSpawner.sparkSpawner.spawnPowerUpSparks(this);
		}
		// Once popped, the bubble recycles itself after the non-replaying pop animation ends.
		if (!this.mIsCollidable && this.drawable.isDoneAnimation()) {
			this.recycle();
		}
	}
	
	public void scheduleForDraw() {
		ObjectRegistry.renderSystem.scheduleForDraw(this);
		if (this.mItem != null) {
			this.mItem.scheduleForDraw();
		}
	}
	
	public void collidedBy(final Entity other,final byte collisionType) {
		// Cleared first so no further collisions register while this one is handled.
		this.mIsCollidable = false;
		if (other != null) {
			if (this.mItem instanceof PowerUpItem) {
				// Moves it into the button slots in the HUD while initiating an Eat Effect on the Other.
				final ButtonPowerUp button = ObjectRegistry.hudScreen.getAvailablePowerUpSlot();
				// With no free HUD slot, the power up stays in mItem and is recycled below.
				if (button != null) {
					// Converts the item to camera coordinates before it switches to screen space,
					// so the move starts where it was seen.
					CameraEntity.getWorldToCam(this.mItem, ObjectRegistry.camera);
					this.mItem.isScreenSpace = true;
					// Create the effect to go towards the button slot
					MoveToPos moveTo = ObjectRegistry.superPool.effectMoveToPosPool.get();
					moveTo.setTimeToFinish(150);
					moveTo.setOwner(this.mItem);
					moveTo.setFinalPosition(button.position.X,button.position.Y);
					// Put it into the Object Manager :\
					((PowerUpItem)this.mItem).inFlight = true;
					((PowerUpItem)this.mItem).addEffect(moveTo);
					((PowerUpItem)this.mItem).setSlot(button);
					ObjectRegistry.entityManager.add(this.mItem);
					// Ownership passes to the entity manager; clearing mItem keeps the cleanup
					// below from recycling it.
					this.mItem = null;
				}
			}
			// Play it's lame sound byte here.
			if (sound == null) sound = ObjectRegistry.soundLibrary.getSound(R.raw.pop);
			ObjectRegistry.soundSystem.play(sound, false); 
			ObjectRegistry.vibrationSystem.vibrate(25);
			// Play the eat effect on the other
			final EatEffect effect = ObjectRegistry.superPool.effectEatPool.get();
			effect.setTimeToFinish(450);
			other.addEffect(effect);
		}
		// The old drawable is recycled before the pop animation replaces it.
		this.drawable.recycle();
		final DrawableAnimation pop = ObjectRegistry.animationLibrary.getAnimationRecyclable(R.drawable.bubble_80);
		pop.isReplay = false;
		pop.setTimePerFrame(100);
		this.setImage(pop);
		this.mIsCollidable = false;
		this.mAIManager.recycle();
		if (this.mItem != null) {
			this.mItem.recycle();
			this.mItem = null;
		}
	}
	
	/**
	 * Null pointer check on the {@link ItemEntity}.
	 */
	public void recycle() {
		// The item is recycled but the reference is kept.
		if (this.mItem != null) {
			this.mItem.recycle();
		}
		super.recycle();
	}
	
	public void setItem(final ItemEntity item) {
		this.mItem = item;
	}
	
	public ItemEntity getItem() { return this.mItem; }
}
