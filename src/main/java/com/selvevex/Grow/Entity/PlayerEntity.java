/*
 * Drives the player-controlled fish: steering from the touch control, being eaten, eating and
 * growing, and switching among six evolution stages, each with its own collision circle.
 * allocate() must run before images exist. init() resets state, rebuilds the single attack circle
 * and adds an immunity affect. A meal flows through ateFish, which plays feedback, grows the base
 * scale, repaints threat overlays on larger enemies, adds score and then calls doEvolution. In
 * game mode 0 the stage is fixed by world number in reset; in other modes it follows growth.
 */
package com.selvevex.Grow.Entity;

import com.selvevex.Grow.AI.MoveInLineAction;
import com.selvevex.Grow.AI.WaitAndFadeOutAction;
import com.selvevex.Grow.Affects.Affect;
import com.selvevex.Grow.Affects.AffectManager;
import com.selvevex.Grow.Effects.EatEffect;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Input.InputXY;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Physics.CollisionVolume;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.Drawable;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.RenderEngine.DrawableNumber;
import com.selvevex.Grow.Utility.LinkedListNode;

public class PlayerEntity extends FishEntity
{
	/**
	 * Base-scale span per evolution stage: five equal steps from the start size up to 0.65, so
	 * stage index = (base - start) / increment, capped at 5. If playerStartSize were 0.15, the
	 * step is 0.1, and a base of 0.37 gives 0.22 / 0.1 = 2.2, truncated to stage 2.
	 */
	private static final float PLAYER_GROW_INCREMENT = (0.65f - GameInfo.playerStartSize) / 5.0f;
	/**
	 * Index into mPlayerEvolutionStages; every assignment keeps it within 0..5, the slots that
	 * allocateImage fills.
	 */
	private byte mCurrentEvolutionIndex;
	private Drawable [] mPlayerEvolutionStages;
	/**
	 * Set only when a larger fish eats the player in collidedBy; cleared by reset.
	 */
	private boolean mIsDead;
	
	public PlayerEntity()
	{
		mIsDead = false;
		mAffectManager = new AffectManager(this, 40);
	}
	
	public void allocate()
	{
		mPlayerEvolutionStages = new Drawable[7];
		
		allocateImage();
	}
	
	public void init()
	{
		// reset() recycles the collision manager, so initCollision must come after it to put the
		// head circle back.
		reset();
		
		initCollision();
		
		Affect immunity = ObjectRegistry.superPool.affectImmunityPool.get();
		immunity.setTimeToFinish(3000);
		addAffect(immunity);
	}
	
	public void allocateImage()
	{
		DrawableAnimation animation;
		
		animation = ObjectRegistry.animationLibrary.getAnimationNew(R.drawable.player_1_1);
		animation.isLoopReverse = true;
		// Only the first stage sets a frame time; the other stages keep the animation's default.
		animation.setTimePerFrame(700);
		mPlayerEvolutionStages[0] = animation;
		
		animation = ObjectRegistry.animationLibrary.getAnimationNew(R.drawable.player_2_1);
		animation.isLoopReverse = true;
		mPlayerEvolutionStages[1] = animation;
		
		animation = ObjectRegistry.animationLibrary.getAnimationNew(R.drawable.player_3_1);
		animation.isLoopReverse = true;
		mPlayerEvolutionStages[2] = animation;
		
		animation = ObjectRegistry.animationLibrary.getAnimationNew(R.drawable.player_4_1);
		animation.isLoopReverse = true;
		mPlayerEvolutionStages[3] = animation;
		
		animation = ObjectRegistry.animationLibrary.getAnimationNew(R.drawable.player_5_1);
		animation.isLoopReverse = true;
		mPlayerEvolutionStages[4] = animation;
		
		animation = ObjectRegistry.animationLibrary.getAnimationNew(R.drawable.player_6_1);
		animation.isLoopReverse = true;
		mPlayerEvolutionStages[5] = animation;
		
		// Starts on stage 0; reset() later switches to the index for the current mode.
		setImage(mPlayerEvolutionStages[0]);
	}
	
	public void initCollision()
	{
		// Adds the head circle only when the manager holds no volumes, so repeated calls never
		// stack duplicates.
		if (collisionManager.poolableObjects.getCount() == 0)
		{
			CollisionVolume head = ObjectRegistry.superPool.circleCollisionPool.get();
			head.init(this, 0.0f, 0.0f, 42.0f);
			
			collisionManager.addAttackVolume(head);
		}
	}
	
	@Override
	public void reset()
	{
		super.reset();

		maxForce.setBaseValue(GameInfo.playerMaxForce);
		minForce.setBaseValue(GameInfo.playerMaxForce);
		frictionX.setBaseValue(0.35f);
		frictionY.setBaseValue(0.35f);
		position.reset();
		entityScale.setBaseValue(GameInfo.playerStartSize);
		imageScale.setBaseValue(GameInfo.playerStartSize);
		
		// Mode 0 ties the stage to the world: world 1 gives stage 0, world 4 gives 3, and world 6
		// or later is capped at 5.
		if (GameInfo.gameMode == 0)
		{
			mCurrentEvolutionIndex = (byte)Math.min(5, GameInfo.worldNumber - 1);
		}
		else
		{
			mCurrentEvolutionIndex = 0;
		}
		
		// Images only exist once allocate() has run.
		if (mPlayerEvolutionStages != null)
		{
			setImage(mPlayerEvolutionStages[mCurrentEvolutionIndex]);
		}
		mIsDead = false;
		canAttack = true;
		isValid = true;
		
		// Drops every collision volume, including any stage circle added by doEvolution; init()
		// follows this with initCollision to restore the head circle.
		collisionManager.recycle();
	}

	@Override
	public void collidedBy(Entity collider, byte collisionType)
	{
		// Only collision type 0 can kill the player, and only if the collider is strictly larger by
		// effect scale; equal sizes do nothing.
		if (collisionType == 0)
		{
			if (collider.entityScale.getEffectValue() > entityScale.getEffectValue())
			{
				((FishEntity)collider).ateFish(this);

				// The collider has just been credited with the meal through its own ateFish, which
				// also means the collider must be a FishEntity; bones and bubbles then mark the
				// spot.
				ObjectRegistry.superSpawner.fishBoneSpawner.spawn(this);

				ObjectRegistry.camera.setFollow(collider);
				ObjectRegistry.superSpawner.bubbleSpawner.spawnBubblesEat(this);
				
				// Clearing collidability, the power-up flags and isValid, then recycling affects,
				// leaves a dead player that only reset() revives.
				mIsCollidable = false;
				mIsDead = true;
				
				isLureOn = false;
				IsGhost = false;
				IsEnsnared = false;
				isValid = false;
				
				mAffectManager.recycle();
				
				ObjectRegistry.vibrationSystem.vibrate(
						new long[]{0, 100, 50, 100});
			}
		}
	}
	
	public void doMove()
	{
		InputXY moveDirection = GameInfo.gameThread.mPlayerScreen.mTouchControl.getMoveVector();
		
		// The touch control's move vector scales the current maximum force; a vector of (0.5, -1)
		// with a max force of 10 gives force (5, -10).
		forceX = moveDirection.X * maxForce.getEffectValue();
		forceY = moveDirection.Y * maxForce.getEffectValue();
		
		setHorzFlipByForce();
	}
	
	public boolean isDead()
	{
		return mIsDead;
	}
	
	@Override
	public void ateFish(FishEntity fish)
	{
		// Sizes are compared on base scale, ignoring affects that change the effect value.
		float playerSize = entityScale.getBase();
		float enemySize = fish.entityScale.getBase();
		float sizeDiff = playerSize - enemySize;
		
		int specialMultiplier = 1;
		boolean showEFX = false;
		EnvironmentalEntity obj = null;

		EatEffect eatEffect = ObjectRegistry.superPool.effectEatPool.get();
		eatEffect.setTimeToFinish(250);
		addEffect(eatEffect);
		
		// The popup depends on how close the meal was in size. A player of 0.30 eating 0.26 (diff
		// 0.04) shows chomp at scale 1.0, eating 0.23 (0.07) shows crunch at 0.8, eating 0.21
		// (0.09) shows gulp at 0.667, and eating 0.10 (0.2) shows nothing. A negative difference
		// also takes the first branch.
		if (sizeDiff < 0.06f)
		{
			showEFX = true;
			obj = ObjectRegistry.superPool.environmentalPool.get();
			obj.setImage(ObjectRegistry.drawableImageLibrary.getRecyclableImage(R.drawable.eatsound_chomp));
			obj.setPosition(position.X, position.Y);
			obj.imageScale.setBaseValue(1.0f);
		}
		else if (sizeDiff < 0.08f)
		{
			showEFX = true;
			obj = ObjectRegistry.superPool.environmentalPool.get();
			obj.setImage(ObjectRegistry.drawableImageLibrary.getRecyclableImage(R.drawable.eatsound_crunch));
			obj.setPosition(position.X, position.Y);
			obj.imageScale.setBaseValue(0.8f);
		}
		else if (sizeDiff < 0.11f)
		{
			showEFX = true;
			obj = ObjectRegistry.superPool.environmentalPool.get();
			obj.setImage(ObjectRegistry.drawableImageLibrary.getRecyclableImage(R.drawable.eatsound_gulp));
			obj.setPosition(position.X, position.Y);
			obj.imageScale.setBaseValue(0.667f);
		}
		
		if (showEFX)
		{
			// The popup holds for 500, then fades over 500.
			WaitAndFadeOutAction waitAndFadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool.get();
			waitAndFadeAction.setWaitTime(500);
			waitAndFadeAction.setFadeTime(500);
			obj.addAIAction(waitAndFadeAction);
			ObjectRegistry.entityManager.add(obj);
			
			ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.eat_chomp), false);
		}
		else
		{
			// Meals without a popup play the gulp sound instead of the chomp.
			ObjectRegistry.soundSystem.play(ObjectRegistry.soundLibrary.getSound(R.raw.eat_gulp), false);
		}
		
		// Growth stops once the base scale reaches the session maximum, but one meal can carry it
		// past that value because calcNewSize does not clamp.
		if (playerSize < GameInfo.playerMaxSizeSession)
		{
			float newSize = calcNewSize(playerSize, enemySize);
			entityScale.setBaseValue(newSize);
			imageScale.setBaseValue(newSize);		
			
			// Threat overlays are repainted against the grown effect size. Enemies that are now
			// strictly larger get the red overlay, and an existing overlay is left in place. All
			// other enemies lose theirs.
			float newEffectSize = entityScale.getEffectValue();
			EnemyEntity entity;
		
            EntityManagerGame manager = (EntityManagerGame) ObjectRegistry.entityManager;
			LinkedListNode objectNode = manager.enemyList.getRoot(); 
			
			while (objectNode != null)
            {
            	entity = (EnemyEntity)objectNode.object;
            	if (entity.entityScale.getEffectValue() > newEffectSize)
            	{
            		if (entity.mAttributeImageBG == null)
            		{
            			entity.setAttImageBG(ObjectRegistry.drawableImageLibrary.getRecyclableImage(R.drawable.red_overlay));
            		}
            	}
            	else
            	{
            		entity.clearAttImageBG();
            	}
            	
            	objectNode = objectNode.Next;
            }
		}
		
		// The eaten fish is cast to EnemyEntity; special ones quadruple the score.
		if (((EnemyEntity)fish).isSpecial)
			specialMultiplier = 4;
		
		// An enemy of base 0.3 scores (int)(250 * 0.3) = 75, or 300 if special; truncation drops
		// any fraction.
		int score = (int)(250 * enemySize * specialMultiplier);
		// The floating number shows what addToScore returns, not the raw score. The multiplier is
		// bumped only after this meal is added.
		int scored = GameInfo.currentGameScore.addToScore(score);
		
		GameInfo.currentScoreMultiplier.addToMultiplyer();
		Entity scoreEntity = ObjectRegistry.superSpawner.numberSpawner.spawn(position.X, position.Y + 20.0f);
		((DrawableNumber)scoreEntity.getImage()).setNumber(scored);
	
		// Levels with eatDifficulty raise the difficulty by one step per meal.
		if (GameInfo.level.eatDifficulty)
		{
			GameInfo.level.difficulty.increaseDifficulty(GameInfo.level.difficultyStep);
		}
		
		ObjectRegistry.vibrationSystem.vibrate(25);
		
		doEvolution();
	}
	
	public void doEvolution()
	{
		// Mode 0 fixes the stage in reset(), so only other modes evolve by size.
		if (GameInfo.gameMode != 0)
		{
			// Truncation picks the lower stage. The index can move up or down, and any change
			// triggers the sequence below.
			byte newIndex = (byte)Math.min((int)((entityScale.getBase() - GameInfo.playerStartSize) / PLAYER_GROW_INCREMENT), 5);

			if (newIndex != mCurrentEvolutionIndex)
			{
				ObjectRegistry.superSpawner.bubbleSpawner.spawnBubblesPowerUp(this);
				
                EnvironmentalEntity obj = ObjectRegistry.superPool.environmentalPool.get();
                obj.setImage(ObjectRegistry.drawableImageLibrary.getRecyclableImage(R.drawable.evolution));
                obj.setPosition(position.X, position.Y + 20.0f);
                obj.imageScale.setBaseValue(1.2f);

                MoveInLineAction moveAction = ObjectRegistry.superPool.actionMoveInLinePool.get();
                // The evolution popup drifts along Y at half its own max force while it waits 500
                // and then fades over 500.
                moveAction.setMovement(0.0f, obj.maxForce.getEffectValue() / 2.0f);
                obj.addAIAction(moveAction);

                WaitAndFadeOutAction waitAndFadeAction = ObjectRegistry.superPool.actionWaitAndFadeOutPool.get();
                waitAndFadeAction.setWaitTime(500);
                waitAndFadeAction.setFadeTime(500);
                obj.addAIAction(waitAndFadeAction);
                ObjectRegistry.entityManager.add(obj);
				
				mCurrentEvolutionIndex = newIndex;
				
				ObjectRegistry.vibrationSystem.vibrate(70);
				
				setImage(mPlayerEvolutionStages[mCurrentEvolutionIndex]);
				
				// Clearing first keeps exactly one attack circle, whose centre offset and radius
				// depend on the new stage.
				collisionManager.recycle();
				
				CollisionVolume head;
				
				switch (mCurrentEvolutionIndex)
				{
					case 0:
						head = ObjectRegistry.superPool.circleCollisionPool.get();
						head.init(this, 0.0f, 0.0f, 42.0f);
						collisionManager.addAttackVolume(head);
						break;
					case 1:
						head = ObjectRegistry.superPool.circleCollisionPool.get();
						head.init(this, 0.0f, 0.0f, 41.0f);
						collisionManager.addAttackVolume(head);
						break;
					case 2:
						head = ObjectRegistry.superPool.circleCollisionPool.get();
						head.init(this, -19.0f, 0.0f, 38.0f);
						collisionManager.addAttackVolume(head);
						break;
					case 3:
						head = ObjectRegistry.superPool.circleCollisionPool.get();
						head.init(this, -6.0f, 0.0f, 39.0f);
						collisionManager.addAttackVolume(head);
						break;
					case 4:
						head = ObjectRegistry.superPool.circleCollisionPool.get();
						head.init(this, 1.0f, 0.0f, 37.0f);
						collisionManager.addAttackVolume(head);
						break;
					case 5:
						head = ObjectRegistry.superPool.circleCollisionPool.get();
						head.init(this, -1.0f, 1.0f, 37.0f);
						collisionManager.addAttackVolume(head);
						break;
					default:
						break;
				}
				

			}
		}
	}
	
    public static float calcNewSize(float playerSize, float enemySize)
    {
    	// Uses <= where ateFish uses <, so it grows only when called at or below the session
    	// maximum. The gain is the size ratio times growFactor; a player of 0.4 eating 0.2 adds
    	// 0.5 * growFactor.
    	if (playerSize <= GameInfo.playerMaxSizeSession)
    	{
	    	return playerSize + ((enemySize / playerSize) * GameInfo.growFactor);
    	}
    	else
    	{
    		return playerSize;
    	}
    }
    
    public static void preloadTextures()
    {
		// Loads the textures for the evolution and eat popups that doEvolution and ateFish spawn.
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.evolution);
		
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.eatsound_crunch);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.eatsound_gulp);
		ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.eatsound_chomp);
    }
}
