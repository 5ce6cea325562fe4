/*
 * Owns the in-game objects in bucketed lists and drives their per-frame update, collision tests
 * and draw scheduling. add sends collidable objects by type to the enemy, power-up, environment or
 * slime list, and all others by posZ to six depth lists. remove picks the list from the object's
 * current flag, type and posZ, so these should not change while the object is managed. update
 * handles the player first, then the environment, enemies, power-ups, slimes and depth lists.
 * scheduleForDraw goes from zList6 down to zList1, with the collision lists and the player in
 * between.
 */
package com.selvevex.Grow.Entity;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Physics.CollisionManager;
import com.selvevex.Grow.Utility.BaseObjectLinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;
import com.selvevex.Grow.Utility.ObjectManager;

public class EntityManagerGame extends ObjectManager{
	public BaseObjectLinkedList enemyList;
	public BaseObjectLinkedList powerUpList;
	public BaseObjectLinkedList environmentList;
	public BaseObjectLinkedList slimeList;
	
	/**
	 * By the posZ tests in add: LAYERTOP1 (-6) goes to zList1, LAYERTOP2 (-1) to zList2, and
	 * LAYERBACK1 to LAYERBACK4 (4, 9, 14, 19) to zList3 through zList6.
	 */
	public static final int LAYERTOP2 = -1;
	public static final int LAYERTOP1 = -6;
	public static final int LAYERBACK1 = 4;
	public static final int LAYERBACK2 = 9;
	public static final int LAYERBACK3 = 14;
	public static final int LAYERBACK4 = 19;
	
	public BaseObjectLinkedList zList1;
	public BaseObjectLinkedList zList2;
	public BaseObjectLinkedList zList3;
	public BaseObjectLinkedList zList4;
	public BaseObjectLinkedList zList5;
	public BaseObjectLinkedList zList6;
	
	private static final int MAX_DEFAULT = 100;
	private static final int MAX_ENEMIES = 512;
	private static final int MAX_POWERS = 200;
	private static final int MAX_ENVIROMENTAL_OBJECTS = 200;
	private static final int MAX_SLIMES = 200;
	
	public EntityManagerGame(){
		enemyList = new BaseObjectLinkedList(MAX_ENEMIES);
		powerUpList = new BaseObjectLinkedList(MAX_POWERS);
		environmentList = new BaseObjectLinkedList(MAX_ENVIROMENTAL_OBJECTS);
		slimeList = new BaseObjectLinkedList(MAX_SLIMES);
		
		zList1 = new BaseObjectLinkedList(MAX_DEFAULT);
		zList2 = new BaseObjectLinkedList(MAX_DEFAULT);
		zList3 = new BaseObjectLinkedList(MAX_ENEMIES + MAX_SLIMES);
		zList4 = new BaseObjectLinkedList(MAX_DEFAULT);
		zList5 = new BaseObjectLinkedList(MAX_DEFAULT);
		zList6 = new BaseObjectLinkedList(MAX_DEFAULT);
	}

	public void update() {
		LinkedListNode walker;
		LinkedListNode middleWalker;
		PlayerEntity player = GameInfo.player;
		
		// The player updates first, so this frame's collision checks use its new position.
		if(player != null && !player.isDead()){
			GameInfo.player.update();
		}

		walker = environmentList.getRoot();
		while(walker != null){
			Entity entity = (Entity)walker.object;
			// The next node is read before update, because an update can recycle the entity (a
			// coin does so) and its node may not stay linked.
			walker = walker.Next;
			entity.update();
		}

		FishEntity enemy;
		walker = enemyList.getRoot();
		while(walker != null){
			enemy = (EnemyEntity)walker.object;
			walker = walker.Next;
			enemy.update();
			//collision checks
			if(!player.isDead() && player.canAttack && enemy.mIsCollidable){
				if(CollisionManager.isAttack(player, enemy)) enemy.collidedBy(player, (byte)0);
			}
			// An ensnared enemy cannot attack the player.
			if(player.mIsCollidable && enemy.canAttack && !enemy.IsEnsnared){
				if(CollisionManager.isAttack(enemy,player)) player.collidedBy(enemy, (byte)0);
			}
		
		}
		
		walker = powerUpList.getRoot();
		while(walker != null){
			Entity entity = (Entity)walker.object;
			walker = walker.Next;
			entity.update();
			// Coins, items and item bubbles receive collision type 1 when they touch a living
			// player.
			if(!player.isDead() && entity.mIsCollidable){
				if(CollisionManager.isCollision(player, entity)) entity.collidedBy(player, (byte)1);
			}
		}
		
		walker = slimeList.getRoot();
		SlimeEntity slime;
		while(walker != null){
			slime = (SlimeEntity)walker.object;
			walker = walker.Next;
			slime.update();
			// Slime contact is tested only on frames when timer100 reports time up. An enemy-class
			// slime tests the player; a player-class slime tests each enemy in order and stops at
			// the first hit, so it catches at most one enemy per check.
			if(slime.mIsCollidable && ObjectRegistry.timeSystem.timer100.isTimeUp()){
				if(slime.getClassType() == EnemyEntity.class){
					if(!player.IsEnsnared && player.mIsCollidable && CollisionManager.isCollision(player, slime)) slime.collidedBy(player, (byte)1);
				} else if (slime.getClassType() == PlayerEntity.class){
					middleWalker = enemyList.getRoot();
					while(middleWalker != null){
						enemy = (FishEntity)middleWalker.object;
						middleWalker = middleWalker.Next;
						if(!enemy.IsEnsnared && enemy.mIsCollidable && CollisionManager.isCollision(enemy, slime)){
							slime.collidedBy(enemy, (byte)1);
							break;
						}
					}
				}
			}
		}

		// Depth-list objects are only updated, with no collision tests, in order from zList1 to
		// zList6.
		walker = zList1.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.update();
		}

		walker = zList2.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.update();
		}

		walker = zList3.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.update();
		}

		walker = zList4.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.update();
		}
		
		walker = zList5.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.update();
		}
		
		walker = zList6.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.update();
		}
	}

	/**
	 * Schedules in reverse depth order, from zList6 (posZ 15 and up) to zList1 (below -5). Slimes,
	 * enemies, power-ups, the player and the environment come between zList3 and zList2.
	 */
	public void scheduleForDraw() {
		LinkedListNode walker;
		PlayerEntity player = GameInfo.player;

		walker = zList6.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}

		walker = zList5.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}

		
		walker = zList4.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}
		
		walker = zList3.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}

		walker = slimeList.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}
		
		walker = enemyList.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}
		
		walker = powerUpList.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}

		if(!player.isDead()){
			player.scheduleForDraw();
		}

		
		walker = environmentList.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}
		
		walker = zList2.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}

		walker = zList1.getRoot();
		while(walker != null){
			DrawableObject entity = (DrawableObject)walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}
	}

	/**
	 * Recycles all ten lists, collision and depth alike.
	 */
	public void recycle() {
		enemyList.recycle();
		powerUpList.recycle();
		environmentList.recycle();
		slimeList.recycle();
		zList1.recycle();
		zList2.recycle();
		zList3.recycle();
		zList4.recycle();
		zList5.recycle();
		zList6.recycle();
	}

	/**
	 * Sets mManager before filing. Example of the depth routing: posZ 2.5 goes to zList3; exactly
	 * -5 fails the < -5 test and goes to zList2; 15 goes to zList6.
	 */
	public void add(BaseObject object) {
		if(object != null){
			object.mManager = this;
			if(((DrawableObject)object).isInCollisionList){
				if(object instanceof EnemyEntity){
					enemyList.add(object);
				} else if(object instanceof ItemBubbleEntity){
					powerUpList.add(object); 
				} else if(object instanceof ItemEntity  || object instanceof CoinEntity){
					powerUpList.add(object);
				} else if(object instanceof EnvironmentalEntity || object instanceof SlimeEntity
						&& !((Entity)object).mIsCollidable){
					// non-collidable slimes only need updating, not collision checks
					environmentList.add(object);
				} else if(object instanceof SlimeEntity){
					// Only collidable slimes reach here, because && binds tighter than || in the
					// environment test above.
					slimeList.add(object);
				}
			} else {
				DrawableObject obj = (DrawableObject)object;
				if(obj.posZ < -5.0f){
					zList1.add(object);
				} else if(obj.posZ < 0.0f){
					zList2.add(object);
				} else if(obj.posZ < 5.0f){
					zList3.add(object);
				} else if(obj.posZ < 10.0f){
					zList4.add(object);
				} else if(obj.posZ < 15.0f){
					zList5.add(object);
				} else {
					zList6.add(object);
				}
			}
		}
	}

	/**
	 * Clears mManager first, then repeats the type and posZ tests to find the list holding the
	 * object.
	 */
	public void remove(BaseObject object) {
		if(object != null){
			object.mManager = null;
			if(((DrawableObject)object).isInCollisionList){
				if(object instanceof EnemyEntity){
					enemyList.remove(object);
				} else if(object instanceof ItemBubbleEntity) {
					powerUpList.remove(object); 
				} else if(object instanceof ItemEntity || object instanceof CoinEntity){
					powerUpList.remove(object);
				} else if(object instanceof EnvironmentalEntity) {
					environmentList.remove(object);
				} else if(object instanceof SlimeEntity){
					slimeList.remove(object);
				}
			} else {
				DrawableObject obj = (DrawableObject)object;
				if(obj.posZ < -5.0f){
					zList1.remove(object);
				} else if(obj.posZ < 0.0f){
					zList2.remove(object);
				} else if(obj.posZ < 5.0f){
					zList3.remove(object);
				} else if(obj.posZ < 10.0f){
					zList4.remove(object);
				} else if(obj.posZ < 15.0f){
					zList5.remove(object);
				} else {
					zList6.remove(object);
				}
			}
		}
	}
}
