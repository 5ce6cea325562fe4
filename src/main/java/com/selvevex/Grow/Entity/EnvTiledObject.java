/*
 * Tiles one background image across the view with up to four copies that jump next to the camera
 * instead of drawing many tiles. setImage copies this object's image, scroll factor, scale,
 * opacity and position into the copies and caches one tile's size. Then update, on each timer150
 * tick, snaps the center copy to the tile cell holding the camera and puts side, top and corner
 * one tile toward the camera's side. Set scrollFactor, imageScale, opacity and position before
 * setImage, since it copies their values at that moment.
 */
package com.selvevex.Grow.Entity;

import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.RenderEngine.Drawable;

/**
 * One of our environmental object, but uses four images to tile the display in most use cases.
 */
public class EnvTiledObject extends EnvironmentObject {
	/**
	 * Last tile index and camera side that update applied; a change in either triggers moving the
	 * copies.
	 */
	public int currentMultipleX = -1;
	public int currentMultipleY = -1;
	public boolean currentRelX;
	public boolean currentRelY;
	// These are half the width/height, saved to avoid getting it everytime.
	float scaledHalfWidth = 0.0f;
	/**
	 * Stays 0 until setImage runs, so update relies on setImage having been called.
	 */
	float scaledHalfHeight = 0.0f;
	// These are the full width/height, saved to avoid getting it everytime.
	float scaledWidth = 0.0f;
	float scaledHeight = 0.0f;
	// The four environment objects that will represent 
	// one impressive environment object
	public EnvironmentObject image1 = new EnvironmentObject();
	public EnvironmentObject image2 = new EnvironmentObject();
	public EnvironmentObject image3 = new EnvironmentObject();
	public EnvironmentObject image4 = new EnvironmentObject();
	// Choose between the four, possible 
	public EnvironmentObject center;
	public EnvironmentObject side;
	public EnvironmentObject corner;
	public EnvironmentObject top;
	// Tile Horizontally
	public boolean tileHori;
	// Tile Vertically
	public boolean tileVert;

	public EnvTiledObject() {
		this.image1.imageScale = this.imageScale;
		this.image2.imageScale = this.imageScale;
		this.image3.imageScale = this.imageScale;
		this.image4.imageScale = this.imageScale;
		// The role fields alias the four images, so moving center moves image1 and so on.
		this.center = this.image1;
		this.side = this.image2;
		this.corner = this.image3;
		this.top = this.image4;
	}
	
	public void setHeight(int height) {
		this.height = height;
		this.image1.setHeight(this.height);
		this.image2.setHeight(this.height);
		this.image3.setHeight(this.height);
		this.image4.setHeight(this.height);
	}
	
	public void setWidth(int width) {
		this.width = width;
		this.image1.setWidth(this.width);
		this.image2.setWidth(this.width);
		this.image3.setWidth(this.width);
		this.image4.setWidth(this.width);
	}
	
	@Override
	public void setImage(Drawable loadedImage) {
		super.setImage(loadedImage);
		this.image1.setImage(loadedImage);
		this.image2.setImage(loadedImage);
		this.image3.setImage(loadedImage);
		this.image4.setImage(loadedImage);
		this.image1.scrollFactor = this.scrollFactor;
		this.image2.scrollFactor = this.scrollFactor;
		this.image3.scrollFactor = this.scrollFactor;
		this.image4.scrollFactor = this.scrollFactor;
		this.image1.imageScale = this.imageScale;
		this.image2.imageScale = this.imageScale;
		this.image3.imageScale = this.imageScale;
		this.image4.imageScale = this.imageScale;
		this.image1.opacity = this.opacity;
		this.image2.opacity = this.opacity;
		this.image3.opacity = this.opacity;
		this.image4.opacity = this.opacity;
		this.image1.position.X = this.position.X;
		this.image1.position.Y = this.position.Y;
		this.image2.position.X = this.position.X;
		this.image2.position.Y = this.position.Y;
		this.image3.position.X = this.position.X;
		this.image3.position.Y = this.position.Y;
		this.image4.position.X = this.position.X;
		this.image4.position.Y = this.position.Y;
		// Tile size in world units: a scaled half width of 50 with scrollFactor 0.5 gives
		// scaledHalfWidth 100 and scaledWidth 200.
		this.scaledHalfWidth = this.image1.getScaledHalfWidth() / this.scrollFactor;
		this.scaledHalfHeight = this.image1.getScaledHalfHeight() / this.scrollFactor;
		this.scaledWidth = this.scaledHalfWidth * 2.0f;
		this.scaledHeight = this.scaledHalfHeight * 2.0f;
	}

	/**
	 * @param environment
	 * @return returns a negative if to the left, a positive if to the right and a 0 if exactly on.
	 */
	public int checkCamRelativeX(EnvironmentObject environment) {
		final CameraEntity camera = ObjectRegistry.camera;
		// Both sides are truncated to int before subtracting, so differences under one unit read
		// as 0.
		return (int)(camera.position.X*camera.GameScale*environment.scrollFactor) - (int)environment.position.X;
	}
	
	/**
	 * @param environment
	 * @return returns true if the camera position lies within the bounds of the object.
	 */
	public boolean checkCamPosCollision(EnvironmentObject environment) {
		boolean checks = false;
		final CameraEntity camera = ObjectRegistry.camera;
		float camX = camera.position.X*camera.GameScale*environment.scrollFactor;
		float camY = camera.position.Y*camera.GameScale*environment.scrollFactor;
		// The camera point and object centre are scaled by scrollFactor, the half extents by
		// GameScale; the edges count as inside.
		float EnvX1 = (environment.position.X*environment.scrollFactor) + (environment.getScaledHalfWidth()*camera.GameScale);
		float EnvX2 = (environment.position.X*environment.scrollFactor) - (environment.getScaledHalfWidth()*camera.GameScale);
		float EnvY1 = (environment.position.Y*environment.scrollFactor) + (environment.getScaledHalfHeight()*camera.GameScale);
		float EnvY2 = (environment.position.Y*environment.scrollFactor) - (environment.getScaledHalfHeight()*camera.GameScale);
		if (camX <= EnvX1 && camX >= EnvX2) {
			// In between X's
			if (camY <= EnvY1 && camY >= EnvY2) {
				// In between Y's
				checks = true;
			}
		}
		return checks;
	}
	
	public void reset() {
		super.reset();
	}
	
	public void update() {
		super.update();
		if (ObjectRegistry.timeSystem.timer150.isTimeUp()) {
			// Update the environment objects in a timer.
			// It will attempt to move the objects relative to the camera in an intelligent manner.
			final CameraEntity camera = ObjectRegistry.camera;
			float camReal_X = camera.position.X;
			float camReal_Y = camera.position.Y;
			// Cast truncates toward zero: with position.X 0 and scaledWidth 200, camera X 450
			// gives multipleX 2, posX 400 and relX true, so center sits at 400 and side at 600;
			// camera X -150 gives multipleX 0, posX 0 and relX false, so side goes to -200.
			int multipleX = (int)((camReal_X - this.position.X)/this.scaledWidth);
			int multipleY = (int)((camReal_Y - this.position.Y)/this.scaledHeight);
			float posX = (multipleX*this.scaledWidth)+this.position.X;
			float posY = (multipleY*this.scaledHeight)+this.position.Y;
			boolean relX = camReal_X > posX ? true : false;
			boolean relY = camReal_Y > posY ? true : false;
			// Positions are rewritten only when tiling is on and the cell or camera side changed.
			if (this.tileHori && (this.currentMultipleX != multipleX || this.currentRelX != relX)) {
				this.currentMultipleX = multipleX;
				this.currentRelX = relX;
				this.center.position.X = posX;
				this.top.position.X = posX;
				if (relX) {
					this.side.position.X = posX+this.scaledWidth;
				} else {
					this.side.position.X = posX-this.scaledWidth;
				}
				// Corner takes side's X here and top's Y below, filling the diagonal cell nearest
				// the camera.
				this.corner.position.X = this.side.position.X;
			}
			if (this.tileVert && (this.currentMultipleY != multipleY || this.currentRelY != relY)) {
				this.currentMultipleY = multipleY;
				this.currentRelY = relY;
				this.center.position.Y = posY;
				this.side.position.Y = posY;
				if (relY) {
					this.top.position.Y = posY+this.scaledHeight;
				} else {
					this.top.position.Y = posY-this.scaledHeight;
				}
				this.corner.position.Y = this.top.position.Y;
			}
		}
	}

	@Override
	public void setPosition(float posX, float posY) {
		// Both setters also move all four copies to the same point, stacking them until update
		// spreads them out.
		this.setPosX(posX);
		this.setPosY(posY);
	}
	
	public void setPosX(float posX) {
		this.position.X = posX;
		this.image1.position.X = posX;
		this.image2.position.X = posX;
		this.image3.position.X = posX;
		this.image4.position.X = posX;
	}
	
	public void setPosY(float posY) {
		this.position.Y = posY;
		this.image1.position.Y = posY;
		this.image2.position.Y = posY;
		this.image3.position.Y = posY;
		this.image4.position.Y = posY;
	}

	public void scheduleForDraw() {
		// Only the copies are drawn, not this object's own image: center always, side for
		// horizontal tiling, top for vertical, corner only when both are on.
		this.center.scheduleForDraw();
		if (this.tileHori) {
			this.side.scheduleForDraw();
		}
		if (this.tileVert) {
			this.top.scheduleForDraw();
		}
		if (this.tileHori && this.tileVert) {
			this.corner.scheduleForDraw();
		}
	}
}
