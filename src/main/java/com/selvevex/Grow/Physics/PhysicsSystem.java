package com.selvevex.Grow.Physics;

import com.selvevex.Grow.Entity.CameraEntity;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.PlayerEntity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;

/*************************************************************************************************/
/*************************************************************************************************/
public final class PhysicsSystem{
	
	public void applyPhysics(Entity entity){
		// Every velocity and position change below is scaled by this frame's elapsed seconds.
		float elapsedTime = ObjectRegistry.timeSystem.mElapsedTimeInSec;//how much to scale everything by
		
		float initialVelX = entity.velocityX;
		float initialVelY = entity.velocityY;
		
		//floats that tell the direction of the initial velocity
		float forceSignX = Math.signum(initialVelX);
		float forceSignY = Math.signum(initialVelY);
		
		// Friction is quadratic in speed and always opposes motion, e.g. v 3, coefficient 0.5
		// gives -4.5; a zero velocity gives no friction.
		float frictionForceX = -forceSignX * (initialVelX * initialVelX) * entity.frictionX.getEffectValue();
		float frictionForceY = -forceSignY * (initialVelY * initialVelY) * entity.frictionY.getEffectValue();
		
		//acceleration is current force plus friction
		float accelerationX = frictionForceX + entity.forceX;
		float accelerationY = frictionForceY + entity.forceY;
		
		//formula for v = (vi) + a*(elapsed time)
		float finalVelX = initialVelX + (accelerationX * elapsedTime);
		float finalVelY = initialVelY + (accelerationY * elapsedTime);
		
		/////////////////////////
		//now special cases:
		
		//we now have a final vel, but there are some special cases we have to make sure don't occur
		/*make sure that it doesn't turn directions.  If friction outweighs the applied force
		and the velocity changes sign during this step, the velocity must be set to 0.  Friction
		alone can't make it move in the opposite direction */
		float newForceSignX = Math.signum(accelerationX);
		float newForceSignY = Math.signum(accelerationY);
		float finalForceSignX = Math.signum(finalVelX);
		float finalForceSignY = Math.signum(finalVelY);
		
		//if the acceleration is not in the direction of the applied force and the
		//velocity direction changes, set velocity to 0
		if(Math.signum(entity.forceX) != newForceSignX && forceSignX != finalForceSignX){
			finalVelX = 0;			
		}
		if(Math.signum(entity.forceY) != newForceSignY && forceSignY != finalForceSignY){
			finalVelY = 0;		
		}
		
		/////////////////////////////////////////////
		
		
		//update position, then set entity velocity to the final velocity
		//formula for x = (xi) + avgVel * elapsed time
		float avgVelX = (initialVelX + finalVelX) / 2;//this is the average of the velocity over the time step
		float avgVelY = (initialVelY + finalVelY) / 2;
		
		entity.position.X += avgVelX * elapsedTime;
		entity.position.Y += avgVelY * elapsedTime;
		
		//set entity velocity to final vel
		entity.velocityX = finalVelX;
		entity.velocityY = finalVelY;
		
		//reset the force
		entity.forceX = 0;
		entity.forceY = 0;
		
		//boundries only operate on non-screen space entities, since screenspace entities
		//do not interact with the world at-large
		if(!entity.isScreenSpace){
			
			//check for a boundry in the environment it's in
			if(entity.isEnvironmentSpace){
				enforceBoundary(entity, GameInfo.world.mEnvBound);
			}else{//boundary is the entire game
				enforceBoundary(entity, GameInfo.world.mGameBound);
			}

		}
	}
	//////////////////////////////////////////////////////////
	public void enforceBoundary(Entity entity, int[] mBounds){
		CameraEntity camera = ObjectRegistry.camera;
		
		/////////////////////////////////////////////////////////

		//this is the entity position, adjusted for its scroll factor relative to the camera
		float xPos = entity.position.X;
		float yPos = entity.position.Y;
		
		////////////
		//adjust entity position by camera 
		//--------------------------------------------------------
		//get entity position difference from camera
		xPos -= camera.position.X;
		yPos -= camera.position.Y;
		//then add the camera position, scaled by the entity's scroll factor
		xPos = (xPos * entity.scrollFactor) + camera.position.X;
		yPos = (yPos * entity.scrollFactor) + camera.position.Y;

		
		//determine its boundries
		float maxX = mBounds[1];
		float minX = mBounds[0];
		float minY = mBounds[3];
		float maxY = mBounds[2];
		
		
		//////////////////////////
		//boundry logic
		/////////////////////////
		if(GameInfo.world.isInfiniteHori){
			/*this is designed for levels with horizontally infinite scrolling.
			 * it checks to see if the right edge is past the left boundry, or if the left edge is past 
			 * the right boundry.  If either are true, it recycles the object.
			 * It does NOT do this for the player.*/
			
			if(xPos + entity.collisionManager.rightBound < minX || xPos + entity.collisionManager.leftBound > maxX){
				//outside, delete the object
				
				//Player never gets deleted, entities allow it to be deleted
				if(!(entity instanceof PlayerEntity)){
					entity.recycle();
				}
				
				return;
			}
		}else{
			//not infine, set position to boundry
			if(xPos + entity.collisionManager.leftBound < minX){//colliding to the left
				//set to min
				entity.position.X = (minX - entity.collisionManager.leftBound - camera.position.X) / entity.scrollFactor + camera.position.X;
			}else if(xPos + entity.collisionManager.rightBound > maxX){//colliding to the right
				//set to max
				entity.position.X = (maxX - entity.collisionManager.rightBound - camera.position.X) / entity.scrollFactor + camera.position.X;
			}
		}
		
		if(GameInfo.world.isInfiniteVert){
			/*if the world is vertically infinite, it checks to see if its above or below the height.
			 * If so, the object is recycled (never the player)*/
			
			if(yPos + entity.collisionManager.topBound < minY || yPos + entity.collisionManager.bottomBound > maxY){
				//outside, delete the object
				
				//player can never be deleted
				//but enemies can
				if(!(entity instanceof PlayerEntity)){
					//delete it
					entity.recycle();
				}
			}
			
		}else{
			//set position to bounds
			if(yPos + entity.collisionManager.bottomBound < minY){//colliding to the bottom
				//set to min
				entity.position.Y = (minY - entity.collisionManager.bottomBound - camera.position.Y) / entity.scrollFactor + camera.position.Y;
			}else if(yPos + entity.collisionManager.topBound > maxY){//colliding to the top
				//set to max
				entity.position.Y = (maxY - entity.collisionManager.topBound - camera.position.Y) / entity.scrollFactor + camera.position.Y;
			}
		}
	}//end enforce boundary
	
	
}
