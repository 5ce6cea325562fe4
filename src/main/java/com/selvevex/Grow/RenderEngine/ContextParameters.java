/*
 * Holds the shared screen and game sizes, scale factors, the Android context and renderer
 * capability flags, with a 480 by 320 base view size.
 */
package com.selvevex.Grow.RenderEngine;

import android.content.Context;

public class ContextParameters {
	public int gameWidth, gameHeight, viewWidth, viewHeight, viewHeightInGame, viewWidthInGame;
	public float viewScaleX, viewScaleY, densityScale, halfViewWidth, halfViewHeight, gameScale, density;
	public Context context;
	public boolean supportsVBOs, supportsDrawTexture;
	public static int baseViewWidth = 480;
	public static int baseViewHeight = 320;
}
