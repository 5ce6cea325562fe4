/*
 * Places successive spawns diagonally across the world bounds. Each call adds width divided by
 * population and height divided by population to a remembered offset and wraps it with modulo.
 * With width 1000 and population 4, X offsets run 0, 250, 500, 750, then back to 0.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Utility.Vector2;

public class AttrSetterPosEvenlySpacedInBound extends AttrSetterDrawableObj {
  /**
   * Population must be positive, because both step sizes divide by it.
   */
  private int mPopulation = 0;
  /**
   * The offsets persist across calls and keep growing; only the modulo keeps each placement inside
   * the bounds.
   */
  private Vector2 last;

  public AttrSetterPosEvenlySpacedInBound(int population) {
    mPopulation = population;
    last = new Vector2();
    last.X = 0;
    last.Y = 0;
  }

  @Override
  public void setAttribute(DrawableObject entity) {

    // ---------------------------------------spawn evenly across the bounds
    float gameWidth = GameInfo.world.mWidth;
    float gameHeight = GameInfo.world.mHeight;

    float incrementWidthBy = gameWidth / mPopulation;
    float incrementHeightBy = gameHeight / mPopulation;
    // bound index 0 is the left edge, 3 the bottom edge
    entity.position.X =
        (float) GameInfo.world.mGameBound[0]
            + (last.X %
            gameWidth);
    last.X += incrementWidthBy;
    entity.position.Y =
        (float) GameInfo.world.mGameBound[3] + (last.Y % gameHeight);
    last.Y += incrementHeightBy;
  }

}
