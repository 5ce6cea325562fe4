/*
 * Abstract callback type with one method, onRendererReady, for subclasses.
 */
package com.selvevex.Grow.Game;

public abstract class RenderPartner
{
	public abstract void onRendererReady();
}
