/*
 * Declares how drawables and render elements are queued for drawing, how a render element is
 * obtained for an image, and how the queue is swapped to a renderer with a camera.
 */
package com.selvevex.Grow.RenderEngine;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.CameraEntity;

public abstract class RenderSystem {
	
	public abstract void scheduleForDraw(DrawableObject d);
	public abstract void swap(Renderer rnd, CameraEntity cam);
	public abstract RenderElement getRenderElement(DrawableImage img, DrawableObject d);
	public abstract void scheduleForDraw(RenderElement e);
	
}//abstract class RenderSystem
