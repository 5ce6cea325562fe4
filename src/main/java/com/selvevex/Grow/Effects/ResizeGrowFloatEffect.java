/*
 * Changes a GrowAdditiveFloat by a given amount over time: activate splits mEndSize into equal
 * steps of the shared timer25, update adds one step per tick and deactivate adds whatever remains
 * so the total added is mEndSize. After each change it refreshes the red overlay on enemies,
 * either on the owning enemy against the player or on every enemy when the player itself changes
 * size.
 */
package com.selvevex.Grow.Effects;

import com.selvevex.Grow.Affects.Affect;
import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.EntityManagerGame;
import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.Utility.GrowAdditiveFloat;
import com.selvevex.Grow.Utility.LinkedListNode;

public class ResizeGrowFloatEffect extends Effect
{
	private float mCurrentSize, mEndSize;
	private float mSizeToIncrement;
	private GrowAdditiveFloat mTarget;
	/**
	 * Set only in setOwner, so the owner must be given through that method for the overlay refresh
	 * to run.
	 */
	private boolean isOwnerEnemy;
	private boolean isOwnerPlayer;
	private int sign;

	public ResizeGrowFloatEffect()
	{
		super();
		reset();
		mEffectType = 1;

		// Multiple lets several resizes on one target run at once, each adding its own share.
		onDuplicateType = Affect.Multiple;
		sign = 1;
	}

	@Override
	public void setOwner(DrawableObject entity)
	{
		mOwner = entity;
		isOwnerEnemy = false;
		isOwnerPlayer = false;
		if (mOwner instanceof EnemyEntity)
		{
			isOwnerEnemy = true;
		}
		else if (mOwner instanceof PlayerEntity)
		{
			isOwnerPlayer = true;
		}
	}

	@Override
	public void reset()
	{
		super.reset();
		mEndSize = 0f;
		mTimeToFinish = 500;
	}

	@Override
	public void update()
	{
		if (ObjectRegistry.timeSystem.timer25.isTimeUp())
		{
			// Stops once within .01 of the end amount in the direction of travel; sign makes the
			// same test work for shrinking.
			if (sign * (mEndSize - mCurrentSize) <= .01f)
			{
				deactivate();
			}
			else
			{
				mCurrentSize += mSizeToIncrement;
				mTarget.addToAdditional(mSizeToIncrement);

				if (isOwnerEnemy)
				{
					EnemyEntity entity = (EnemyEntity) mOwner;
					// Compares entityScale values: an enemy not smaller than the player gets the
					// red overlay, a smaller one loses it; the null check avoids fetching a second
					// image.
					if (entity.entityScale.getEffectValue() < GameInfo.player.entityScale
							.getEffectValue())
					{
						entity.clearAttImageBG();
					}
					else if (entity.mAttributeImageBG == null)
					{
						entity.setAttImageBG(ObjectRegistry.drawableImageLibrary
								.getRecyclableImage(R.drawable.red_overlay));
					}
				}
				else if (isOwnerPlayer)
				{
					// The player changed size, so every enemy is re-checked by imageScale: those
					// strictly larger get the overlay, the rest lose it.
					float newEffectSize = mOwner.imageScale.getEffectValue();
					LinkedListNode walker = ((EntityManagerGame) ObjectRegistry.entityManager).enemyList
							.getRoot();
					while (walker != null)
					{
						EnemyEntity entity = (EnemyEntity) walker.object;
						if (entity.imageScale.getEffectValue() > newEffectSize
								&& entity.mAttributeImageBG == null)
						{
							entity.setAttImageBG(ObjectRegistry.drawableImageLibrary
									.getRecyclableImage(R.drawable.red_overlay));
						}
						else if (entity.imageScale.getEffectValue() <= newEffectSize
								&& entity.mAttributeImageBG != null)
						{
							entity.clearAttImageBG();
						}
						walker = walker.Next;
					}
				}
			}
		}
	}

	public void setEndSize(float endSize, GrowAdditiveFloat target)
	{
		mEndSize = endSize;
		mTarget = target;
	}

	@Override
	public void deactivate()
	{
		// Stepping stops near the end, so the leftover between mEndSize and the amount already
		// added is applied here in one go.
		mTarget.addToAdditional(mEndSize - mCurrentSize);

		if (isOwnerEnemy)
		{
			EnemyEntity entity = (EnemyEntity) mOwner;
			if (entity.entityScale.getEffectValue() < GameInfo.player.entityScale
					.getEffectValue())
			{
				entity.clearAttImageBG();
			}
			else if (entity.mAttributeImageBG == null)
			{
				entity.setAttImageBG(ObjectRegistry.drawableImageLibrary
						.getRecyclableImage(R.drawable.red_overlay));
			}
		}
		else if (isOwnerPlayer)
		{
			float newEffectSize = mOwner.imageScale.getEffectValue();
			LinkedListNode walker = ((EntityManagerGame) ObjectRegistry.entityManager).enemyList
					.getRoot();
			while (walker != null)
			{
				EnemyEntity entity = (EnemyEntity) walker.object;
				if (entity.imageScale.getEffectValue() > newEffectSize
						&& entity.mAttributeImageBG == null)
				{
					entity.setAttImageBG(ObjectRegistry.drawableImageLibrary
							.getRecyclableImage(R.drawable.red_overlay));
				}
				else if (entity.imageScale.getEffectValue() <= newEffectSize
						&& entity.mAttributeImageBG != null)
				{
					entity.clearAttImageBG();
				}
				walker = walker.Next;
			}
		}

		super.deactivate();
	}

	@Override
	public void activate()
	{
		mTimer.reset();

		mCurrentSize = 0;
		// mCurrentSize restarts at 0 because it counts only this effect's contribution; setEndSize
		// must have run first, and 500 ms for 0.5 gives 20 steps of 0.025.
		mSizeToIncrement = ((mEndSize - mCurrentSize) / (mTimeToFinish / 25L));
		sign = (int) Math.signum(mSizeToIncrement);
		mIsActive = true;
	}

}
