/*
 * Maps positions between world coordinates and screen pixels for a camera that can trail another
 * entity and is kept inside a world boundary on each update. World-to-screen math scales by
 * GameScale, adds half the view size and subtracts the scaled camera position, after a per-object
 * scroll factor has pulled the point toward the camera. getCamToWorld undoes that math for a
 * screen point. The two processForDraw methods rewrite a render element's position and scale in
 * place, so passing the same element twice compounds both changes.
 */
package com.selvevex.Grow.Entity;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.RenderEngine.RenderElement;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class CameraEntity extends Entity{

	/**
	 * World-to-pixel multiplier: conversions to screen multiply world values by it, and
	 * getCamToWorld and setViewSize divide by it to get back to world units.
	 */
	public float GameScale;
	public boolean isMenuCamera = false;
	/**
	 * Margin used by the culling test in processForDrawGame; at 0 an element counts as visible
	 * unless it lies wholly outside the view rectangle.
	 */
	public static final float BufferZoneSize = 0.0f;
	public Entity mEntityToFollow;
	
	public CameraEntity(){
		setPosition(0.0f, 0.0f);
		GameScale = 1.0f;
		isScreenSpace = true;
	}
	
	/**
	 * Writes into the caller's vector instead of allocating a new one, with X drawn from 0 to
	 * width and Y from 0 to height.
	 */
	public void getRandomPositionOnScreen(Vector2 pos){
		pos.X = Utility.getRandomInt(0, width);
		pos.Y = Utility.getRandomInt(0, height);
	}
	
	/**
	 * Overwrites the entity's own position with screen pixels, with no vertical flip. Example:
	 * GameScale 2, halfWidth 240, camera X 10, entity X 50, scrollFactor 1 gives 100 + 240 - 20 =
	 * 320.
	 */
	public static void getWorldToCam(DrawableObject entity, CameraEntity cam){
		float newX = entity.position.X * cam.GameScale;
		float newY = entity.position.Y * cam.GameScale;
		newX = newX + cam.halfWidth;
		newY = newY + cam.halfHeight;
		newX = newX - (cam.position.X * cam.GameScale) * entity.scrollFactor;
		newY = newY - (cam.position.Y * cam.GameScale) * entity.scrollFactor;
		entity.position.X = newX;
		entity.position.Y = newY;
	}
	
	/**
	 * Inverse of convertRealToScrollFactor. Example: camera X 100, scrolled X 125, factor 0.5
	 * gives (25 / 0.5) + 100 = 150.
	 */
	public static Vector2 convertScrollFactorToReal(Vector2 pos, float scrollFactor, CameraEntity cam){
		pos.X = ((pos.X - cam.position.X) / scrollFactor) + cam.position.X;
		pos.Y = ((pos.Y - cam.position.Y) / scrollFactor) + cam.position.Y;
		return pos;
	}
	
	/**
	 * Moves a point toward the camera by the scroll factor. Example: camera X 100, point X 150,
	 * factor 0.5 gives (50 * 0.5) + 100 = 125.
	 */
	public static Vector2 convertRealToScrollFactor(Vector2 pos, float scrollFactor, CameraEntity cam){
		pos.X = ((pos.X - cam.position.X) * scrollFactor) + cam.position.X;
		pos.Y = ((pos.Y - cam.position.Y) * scrollFactor) + cam.position.Y;
		return pos;
	}
	
	public void update(){

		// Snaps to the target and then clamps to the world's camera bound before the base update
		// runs, so the base update sees the clamped position.
		if(mEntityToFollow != null){
			setPosition(mEntityToFollow.position.X,mEntityToFollow.position.Y);
			ObjectRegistry.physicsSystem.enforceBoundary(this, GameInfo.world.mGameCamBound);
		}
		super.update();
	}
	
	/**
	 * Dereferences the argument at once, so null throws NullPointerException; to stop following,
	 * set mEntityToFollow to null instead.
	 */
	public void setFollow(Entity entity){
		mEntityToFollow = entity;
		setPosition(mEntityToFollow.position.X,mEntityToFollow.position.Y);
	}
	
	/**
	 * The bounding box is half the view in world units, centred on the camera. Example: 800x480 at
	 * GameScale 2 gives left -200, right 200, bottom -120, top 120. It uses the GameScale current
	 * at call time, so call this again after changing the scale.
	 */
	public void setViewSize(int viewWidth, int viewHeight){
		setWidth(viewWidth);
		setHeight(viewHeight);
		collisionManager.bottomBound = (-(float)viewHeight / GameScale) / 2.0f;
		collisionManager.topBound = ((float)viewHeight / GameScale) / 2.0f;
		collisionManager.leftBound = (-(float)viewWidth / GameScale) / 2.0f;
		collisionManager.rightBound = ((float)viewWidth / GameScale) / 2.0f;
		collisionManager.isBoundBoxSet = true;
	}
	
	/**
	 * Reverses getWorldToCam for scroll factor 1. Example: point X 320, halfWidth 240, camera X
	 * 10, GameScale 2 gives (80 + 20) / 2 = 50.
	 */
	public void getCamToWorld(Vector2 point){
		float newX = point.X;
		float newY = point.Y;
		newX = newX - halfWidth;
		newY = newY - halfHeight;
		newX = newX + (position.X * GameScale);
		newY = newY + (position.Y * GameScale);
		newX = newX / GameScale;
		newY = newY / GameScale;
		point.X = newX;
		point.Y = newY;
	}
	
	/**
	 * Menu variant: it flips Y so that world Y grows upward on screen, and it moves the anchor to
	 * the element's corner, on the right side when horzFlip is set. It does no culling.
	 */
	public void processForDrawMenu(RenderElement element) {
		//calculate horizontal flip offset
		float newPosX;
		float newPosY;

		float scaledHalfWidth = element.scaledHalfWidth * GameScale;

		float scaledHalfHeight = element.scaledHalfHeight * GameScale;

		
		//see if there is any change for horizontal scroll factor
		element.position.X = ((element.position.X - position.X) * element.scrollFactor) + position.X;
		element.position.Y = ((element.position.Y - position.Y) * element.scrollFactor) + position.Y;

		if(!element.isScreenSpace){
			//start at camera center
			if(element.horzFlip){
				newPosX = (element.position.X * GameScale) + scaledHalfWidth;
			} else {
				newPosX = (element.position.X * GameScale) - scaledHalfWidth;
			}
			// Negating Y here and then adding the camera's scaled Y, not subtracting it, flips the
			// vertical axis around the view centre.
			newPosY = -(element.position.Y * GameScale) - scaledHalfHeight;
			//offset for screen center
			newPosX = newPosX + halfWidth;
			newPosY = newPosY + halfHeight;
			//offset for position on world
			newPosX = newPosX - (position.X * GameScale);
			newPosY = newPosY + (position.Y * GameScale);

		} else {
			if(element.horzFlip){
				newPosX = element.position.X + scaledHalfWidth;
			} else {
				newPosX = element.position.X - scaledHalfWidth;
			}
			// Screen-space Y is measured from the bottom, so it is mirrored against the view
			// height.
			newPosY = (height - (element.position.Y)) - scaledHalfHeight;
		}
		
		//offset for camera scale
		element.scale = element.scale * GameScale;
		
		element.position.X = newPosX;
		element.position.Y = newPosY;

	}

	//returns true if object is on screen
	public boolean processForDrawGame(RenderElement element) {
		// Game variant: no Y flip and no flip-side anchor. The element is offset by its scaled
		// half size to its corner, and the result is tested against the view.
		float newPosX;
		float newPosY;

		float scaledHalfWidth = element.scaledHalfWidth * GameScale;

		float scaledHalfHeight = element.scaledHalfHeight * GameScale;
		

		//see if there is any offset for horizontal scroll factor
		element.position.X = ((element.position.X - position.X) * element.scrollFactor) + position.X;
		element.position.Y = ((element.position.Y - position.Y) * element.scrollFactor) + position.Y;

		if(!element.isScreenSpace){
			//start at camera center
			newPosX = (element.position.X * GameScale) - scaledHalfWidth;
			newPosY = (element.position.Y * GameScale) - scaledHalfHeight;
			//offset for screen center
			newPosX = newPosX + halfWidth;
			newPosY = newPosY + halfHeight;
			//offset for position on world
			newPosX = newPosX - (position.X * GameScale);
			newPosY = newPosY - (position.Y * GameScale);

		} else {
			newPosX = element.position.X - scaledHalfWidth;
			newPosY = element.position.Y - scaledHalfHeight;
		}
		

		//offset for camera scale
		element.scale = element.scale * GameScale;
		
		element.position.X = newPosX;
		element.position.Y = newPosY;
		
		// Visible unless the element's box lies wholly past an edge. Example: width 800, newPosX
		// -50, scaledHalfWidth 20 gives a right edge of -10 < 0, so it returns false.
		return !(((newPosX + (scaledHalfWidth * 2)) + BufferZoneSize < 0) || 
				((newPosX) - BufferZoneSize  > width) ||
				((newPosY + (scaledHalfHeight * 2)) + BufferZoneSize < 0) ||
				((newPosY) - BufferZoneSize > height));
	}

	@Override
	public void collidedBy(Entity entity, byte collisionType) {
	}

	public void recycle() {
		super.recycle();
	}
}
