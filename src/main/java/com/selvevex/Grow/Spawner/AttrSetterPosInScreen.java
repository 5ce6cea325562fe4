package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.Utility;
import com.selvevex.Grow.Utility.Vector2;

public class AttrSetterPosInScreen extends AttrSetterDrawableObj {
  // flag represents whether the position of the object is at the bottom of the screen
  // true - bottom *false - anywhere in screen
  private boolean isBottom = false;
  private Vector2 pos;

  public AttrSetterPosInScreen() {
    isBottom = false;
    pos = new Vector2();
  }

  public AttrSetterPosInScreen(boolean isBottom) {
    this.isBottom = isBottom;
    pos = new Vector2();
  }

  @Override
  public void setAttribute(DrawableObject entity) {

    // Half the view size either side of the camera gives the visible rectangle.
    float hWidth = (float) ObjectRegistry.contextParameters.viewWidthInGame / 2;
    float hHeight = (float) ObjectRegistry.contextParameters.viewHeightInGame / 2;
    Vector2 camPos = ObjectRegistry.camera.position;

    // bounds of the visible area: left, right, top, bottom
    int[] mGameBound = new int[4];
    mGameBound[0] = (int) (camPos.X - hWidth);
    mGameBound[1] = (int) (camPos.X + hWidth);
    mGameBound[3] = (int) (camPos.Y - hHeight);
    mGameBound[2] = (int) (camPos.Y + hHeight);

    pos.X = Utility.getRandomInt(mGameBound[0], mGameBound[1]);
    // Bottom mode puts the object on the bottom edge of the view instead of a random height.
    if (isBottom) {
      pos.Y = mGameBound[3];
    } else {
      pos.Y = Utility.getRandomInt(mGameBound[3], mGameBound[2]);
    }

    // The point is then pulled inside the world bounds by the object's scaled half width, so a
    // camera near the edge never spawns outside the world.
    GameInfo.world.fixPosInBound(pos, (int) entity.getScaledHalfWidth());
    // pos is reused on every call, so this relies on setPosition reading the values rather than
    // keeping the vector.
    entity.setPosition(pos);
  }
}
