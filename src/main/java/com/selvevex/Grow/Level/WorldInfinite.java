/*
 * Provides base behaviour for levels whose boundary follows the camera along one or both axes, as
 * chosen by isInfiniteHori and isInfiniteVert. update recentres the boundary on the camera before
 * the base update, and reset puts those axes back to 0. Spawn placement starts inside the
 * boundary, then moves objects ahead of the player's travel, and power-ups use the same placement.
 * setPosOutsideCam puts an object at the boundary edge the player is heading toward, or near the
 * camera when both axes are infinite.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Utility;

/**
 * Base class for levels with infinite horizontal and / or vertical
 */
public abstract class WorldInfinite extends World {

	@Override
	public void update() {
		// Update the boundary position
		Entity cam = ObjectRegistry.camera;

		// This runs before super.update, so the base update already sees the moved boundary.
		if (isInfiniteHori) {
			this.setBoundaryCenterPosition(cam.position.X, boundaryPosY);
		}

		if (isInfiniteVert) {
			this.setBoundaryCenterPosition(boundaryPosX, cam.position.Y);
		}

		super.update();
	}

	@Override
	public void reset() {
		if (isInfiniteHori) {
			this.setBoundaryCenterPosition(0, boundaryPosY);
		}

		if (isInfiniteVert) {
			this.setBoundaryCenterPosition(boundaryPosX, 0);
		}

		super.reset();
	}

	@Override
	public void setSpawnPosition(DrawableObject object) {
		super.setPosInBound(object);

		Entity player = GameInfo.player;
		Entity cam = ObjectRegistry.camera;

		// Modify the x position for horizontal boundaries
		if (isInfiniteHori && player.velocityX != 0) {
			// On a moving axis the point is one game size ahead of the camera in the direction of
			// travel, then pulled 50 to 100 back toward it. For example, gameWidth 480 and camera
			// x 100 give 580 and a pick in 480..530 when moving right, or -380 and a pick in
			// -330..-280 when moving left. A still axis keeps the in-bound position.
			float posX = Math.signum(player.velocityX)
					* ObjectRegistry.contextParameters.gameWidth + cam.position.X;
			posX = Utility.getRandomFloat(player.velocityX > 0 ? posX - 100
					: posX + 50, player.velocityX > 0 ? posX - 50 : posX + 100);

			object.position.X = posX;
		}

		// Modify the y position for vertical boundaries
		if (isInfiniteVert && player.velocityY != 0) {
			float posY = Math.signum(player.velocityY)
					* ObjectRegistry.contextParameters.gameHeight + cam.position.Y;
			posY = Utility.getRandomFloat(player.velocityY > 0 ? posY - 100
					: posY + 50, player.velocityY > 0 ? posY - 50 : posY + 100);

			object.position.Y = posY;
		}
	}

	/**
	 * Sets the position of an object such that it is technically outside the
	 * bounding region of the camera
	 */
	public void setPosOutsideCam(DrawableObject object) {
		Entity player = GameInfo.player;
		Entity cam = ObjectRegistry.camera;

		// Half sizes and the boundary half extents are divided by scrollFactor, so it must be
		// non-zero; a factor of 0.5 doubles them.
		float scrollFactor = object.scrollFactor;
		float objHalfWidth = object.getScaledHalfWidth() / scrollFactor;
		float objHalfHeight = object.getScaledHalfHeight() / scrollFactor;

		float gameWidth = ObjectRegistry.contextParameters.gameWidth * 0.85f;
		float gameHeight = ObjectRegistry.contextParameters.gameHeight * 0.85f;

		float gameWidthHalf = mWidth / 2.0f / scrollFactor;
		float gameHeightHalf = mHeight / 2.0f / scrollFactor;

		float posX = 0;
		float posY = 0;

		// With one infinite axis, the object sits at the boundary edge on the side the player is
		// moving toward, inset by its half size. Zero velocity picks the negative edge, and the
		// other axis stays at 0.
		if (isInfiniteHori) {
			if (player.velocityX > 0) {
				posX = boundaryPosX + gameWidthHalf - objHalfWidth;
			} else {
				posX = boundaryPosX - gameWidthHalf + objHalfWidth;
			}
		}

		if (isInfiniteVert) {
			if (player.velocityY > 0) {
				posY = boundaryPosY + gameHeightHalf - objHalfHeight;
			} else {
				posY = boundaryPosY - gameHeightHalf + objHalfHeight;
			}
		}

		if (isInfiniteHori && isInfiniteVert) {
			// With both axes infinite, the single-axis results are replaced. A moving player gets
			// a point 0.85 of the game size along the unit velocity from the camera, jittered by
			// half that size either way; velocity (3, 4) gives unit (0.6, 0.8).
			float unitMag = (float) Math.sqrt(player.velocityX * player.velocityX + player.velocityY * player.velocityY);

			if (unitMag != 0) {
				float vecX = player.velocityX / unitMag;
				float vecY = player.velocityY / unitMag;

				posX = gameWidth * vecX + cam.position.X;
				posY = gameHeight * vecY + cam.position.Y;

				// Random offset
				posX = Utility.getRandomFloat(posX - gameWidth / 2.0f, gameWidth / 2.0f + posX);
				posY = Utility.getRandomFloat(posY - gameHeight / 2.0f, gameHeight / 2.0f + posY);
			} else {
				// Set the Y location as the current Y
				posY = Utility.getRandomFloat(cam.position.Y - ObjectRegistry.contextParameters.halfViewHeight + objHalfHeight, cam.position.Y
						+ ObjectRegistry.contextParameters.halfViewHeight - objHalfHeight);

				// A still player gets a Y inside the view and an X on a randomly chosen side,
				// between that side's mGameBound entry and the view edge pushed out by half the
				// object.
				if (Utility.tossCoin()) {
					posX = Utility.getRandomFloat(mGameBound[0] - objHalfWidth, cam.position.X
							- ObjectRegistry.contextParameters.halfViewWidth - objHalfWidth);
				} else {
					posX = Utility.getRandomFloat(cam.position.X + ObjectRegistry.contextParameters.halfViewWidth + objHalfWidth, mGameBound[1]
							+ objHalfWidth);
				}
			}
		}

		object.setPosition(posX, posY);
	}

	@Override
	public void setPowerUpSpawnPosition(DrawableObject object) {
		setSpawnPosition(object);
	}
}
