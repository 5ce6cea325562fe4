/*
 * Owns one entity's collision volumes and answers overlap and line-crossing questions between
 * entities. Every volume lives in a pooled linked list, and attack volumes are also listed in a
 * fixed-size array, so isAttack checks an attacker's attack volumes against all of the defender's
 * volumes. update refreshes each volume from the owning entity and may rebuild a bounding box
 * relative to the entity position, which boundary code reads through the four public bound fields.
 * Pairwise overlap treats each volume as a circle of its scaled radius around its absolute center.
 */
package com.selvevex.Grow.Physics;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Utility.BaseObjectLinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;
import com.selvevex.Grow.Utility.TFixedSizeArray;
import com.selvevex.Grow.Utility.Utility;

/*************************************************************************************************/
/*************************************************************************************************/
public class CollisionManager{
	/////////////////////////////////////////////////////
	private Entity myEntity;
	
	/**
	 * Holds every volume, attack ones included; update, recycle and all the collision queries walk
	 * this list.
	 */
	public BaseObjectLinkedList poolableObjects;
	public TFixedSizeArray<CollisionVolume> attackArray;
	public float leftBound = 0;
	public float rightBound = 0;
	public float bottomBound = 0;
	public float topBound = 0;
	/**
	 * Marks that the bound fields came from the volumes; while it is false, update falls back to
	 * the entity's scaled half sizes.
	 */
	public boolean isBoundBoxSet = false;
	
	/////////////////////////////////////////////////////
	public CollisionManager(Entity entity){
		poolableObjects = new BaseObjectLinkedList();
		myEntity = entity;
		
		// The attack array has a default capacity of 10; the second constructor uses its size for
		// both containers.
		attackArray = new TFixedSizeArray<CollisionVolume>(10);
	}
	/////////////////////////////////////////////////////
	public CollisionManager(Entity entity, int size){
		poolableObjects = new BaseObjectLinkedList(size);
		myEntity = entity;
		
		attackArray = new TFixedSizeArray<CollisionVolume>(size);
	}
	/////////////////////////////////////////////////////
	public void setDefaultBoundBox(Entity entity){
		// Centers the box on the entity, so a scaled half width of 8 gives a left bound of -8 and
		// a right bound of 8.
		leftBound = -entity.getScaledHalfWidth();
		rightBound = entity.getScaledHalfWidth();
		bottomBound = -entity.getScaledHalfHeight();
		topBound = entity.getScaledHalfHeight();
	}
	/////////////////////////////////////////////
	public void add(CollisionVolume cv){//adds defensive or offensive collision volume
		poolableObjects.add(cv);	
	}
	/////////////////////////////////////////////
	public void recycle(){
		// The bounds and the set flag are cleared too, so the next update either rebuilds the box
		// or falls back to the default.
		attackArray.clear();
		poolableObjects.recycle();
		
		leftBound = 0;
		rightBound = 0;
		bottomBound = 0;
		topBound = 0;
		
		isBoundBoxSet = false;
	}
	/////////////////////////////////////////////
	public void remove(CollisionVolume cv){
		attackArray.remove(cv, true);
		poolableObjects.remove(cv);
	}
	/////////////////////////////////////////////
	public void addAttackVolume(CollisionVolume cVolume){
		// The volume is listed in both containers so it is refreshed, recycled and met by plain
		// collision checks, while isAttack sees only the array.
		poolableObjects.add(cVolume);//note that it's being added to both lists
		attackArray.add(cVolume);
	}
	/////////////////////////////////////////////
	//collision volume update
	public void update(){
		LinkedListNode walker = poolableObjects.getRoot();
		
		//assume wont update, iterate until it does
		boolean isUpdateBound = false;
		
		while(walker != null){
			//update
			CollisionVolume cv = (CollisionVolume)walker.object;
			// Snapshot of the scaled offset taken before the refresh; it is compared afterwards to
			// decide whether the box is rebuilt.
			float beforeUpdate = cv.mScaledRelX;
			
			cv.update(myEntity);
			
			// A single volume whose scaled X offset came out equal is enough to trigger the
			// rebuild of the whole box below.
			if(beforeUpdate == cv.mScaledRelX){
				isUpdateBound = true;
			}
				
			//go to next
			walker = walker.Next;
		}//end while
		
		
		if(isUpdateBound){
			walker = poolableObjects.getRoot();
			if(walker != null){//eliminating the if null cases when doing the actual operating
				//makes it sets the bound box to true
				isBoundBoxSet = true;
				
				while(walker != null){
					CollisionVolume cv = (CollisionVolume)walker.object;	
					
					//update bound
					if(walker == poolableObjects.getRoot()){
						leftBound = cv.getRelativeLeftBound();
						rightBound = cv.getRelativeRightBound();
						bottomBound =cv.getRelativeBotBound();
						topBound = cv.getRelativeTopBound();
					}else{
						if(cv.getRelativeLeftBound() < leftBound){
							leftBound = cv.getRelativeLeftBound();
						}
						if(cv.getRelativeRightBound() > rightBound){
							rightBound = cv.getRelativeRightBound();
						}
						if(cv.getRelativeBotBound() < bottomBound){
							bottomBound = cv.getRelativeBotBound();
						}
						if(cv.getRelativeTopBound() > topBound){
							topBound = cv.getRelativeTopBound();
						}
					}
					
					//go to next
					walker = walker.Next;
				}//end while
			}//end if not null
		}//end if update bound
		
		// An empty list leaves the flag as it was, so a manager that never built a box gets the
		// entity's default box on each update.
		if(!isBoundBoxSet){
			setDefaultBoundBox(myEntity);
		}
	}//end update
	/////////////////////////////////////////////
	////////////////////////////////////////////
	/*
	 * Given the attack and defense volumes of two entities, respectively,
	 * do they collide?
	 */
	public static boolean isAttack(Entity e1, Entity e2){
		Object[] array = e1.collisionManager.attackArray.getArray();
		int count = e1.collisionManager.attackArray.getCount();
		
		// Walks the attack array from last to first and stops at the first attack volume touching
		// any of e2's volumes, attack volumes included.
		for(int i = count-1; i >= 0; --i){
			CollisionVolume cv = (CollisionVolume)array[i];
			if(isCollision(cv, e2.collisionManager)){
				return true;
			}
		}
		
		return false;
	}
	/////////////////////////////////////////////
	/*
	 * checks to see if they collide just using the base points and radius
	 */
	public static boolean isCollision(CollisionVolume cv1, CollisionVolume cv2){
		float x1 = cv1.mAbsoluteX;
		float y1 = cv1.mAbsoluteY;
		float r1 = cv1.mScaledRadius;
		float x2 = cv2.mAbsoluteX;
		float y2 = cv2.mAbsoluteY;
		float r2 = cv2.mScaledRadius;
		
		// The range is the sum of the radii: centers 6 apart with radii 2 and 5 are tested against
		// a range of 7.
		return Utility.arePointsWithinRange(x1, y1, x2, y2, r1 + r2);
	}
	//////////////////////////////////////////////////
	/*
	 * Checks every collision volume of e1 against every collision volume of e2
	 */
	public static boolean isCollision(Entity e1, Entity e2){
		return isCollision(e1.collisionManager, e2.collisionManager);	
	}
	////////////////////////////////////////
	public static boolean isCollision(CollisionManager cm1, CollisionManager cm2){
		LinkedListNode walker = cm1.poolableObjects.getRoot();		
		while(walker != null){
			//go through each of cm1's collision volumes and see if they collide with cm2
			CollisionVolume cv = (CollisionVolume)walker.object;
			
			// Returns on the first overlapping pair, so at worst every volume of cm1 is tested
			// against every volume of cm2.
			if(isCollision(cv, cm2)){
				return true;
			}
			
			walker = walker.Next;
		}
		
		return false;
	}
	/////////////////////////////////////////////
	/*
	 * Compares the collision volume to every collision volume in 'cm'
	 */
	public static boolean isCollision(CollisionVolume cv, CollisionManager cm){
		LinkedListNode walker = cm.poolableObjects.getRoot();	
		while(walker != null){
			CollisionVolume cv2 = (CollisionVolume)walker.object;
			
			if(isCollision(cv, cv2)){
				return true;
			}
			
			walker = walker.Next;
		}
		
		return false;
	}
	//////////////////////////////////////////////
	public static boolean isVerticleLineIntersection(Entity entity, float line){
		LinkedListNode walker = entity.collisionManager.poolableObjects.getRoot();
		
		while(walker != null){
			CollisionVolume cv = (CollisionVolume)walker.object;
			// True as soon as any one volume spans the line; an entity with no volumes never
			// intersects.
			if(cv.verticleLineIntersection(line)){
				return true;
			}
			
			walker = walker.Next;
		}
		
		return false;
	}
	//////////////////////////////////////////////
	public static boolean isHorizontalLineIntersection(Entity entity, float line){
		LinkedListNode walker = entity.collisionManager.poolableObjects.getRoot();
		
		while(walker != null){
			CollisionVolume cv = (CollisionVolume)walker.object;
			if(cv.horizontalLineIntersection(line)){
				return true;
			}
			
			walker = walker.Next;
		}
		
		return false;
	}
}
