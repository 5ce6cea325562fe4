/*
 * Gives a spawned entity its drawable and two collision circles, all described by an ImagePackage.
 * The drawable is an animation or a still image, both taken as recyclable objects from the
 * registry libraries. The head circle is registered as an attack volume, and the body circle as an
 * ordinary collision volume.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Physics.CircleCollision;
import com.selvevex.Grow.RenderEngine.Drawable;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;

public class AttrSetterEntityImage extends AttrSetterEntity {
  public ImagePackage imagePackage;

  public AttrSetterEntityImage(ImagePackage imagePackage) {
    this.imagePackage = imagePackage;

  }

  @Override
  public void setAttribute(Entity entity) {
    Drawable image;
    if (imagePackage.isAnimation) {
      DrawableAnimation animation =
          ObjectRegistry.animationLibrary.getAnimationRecyclable(imagePackage.imageResource);

      // Every animated package gets the same playback: it loops in reverse and has a frame time of
      // 700.
      animation.isLoopReverse = true;
      animation.setTimePerFrame(700);
      image = animation;
    } else {
      image = ObjectRegistry.drawableImageLibrary.getRecyclableImage(imagePackage.imageResource);
    }

    entity.setImage(image);
    CircleCollision head = ObjectRegistry.superPool.circleCollisionPool.get();
    CircleCollision body = ObjectRegistry.superPool.circleCollisionPool.get();
    // Both circles come from the shared pool and are tied to this entity with the package's X, Y
    // and Z values before they are registered.
    head.init(entity, imagePackage.head.X, imagePackage.head.Y, imagePackage.head.Z);
    body.init(entity, imagePackage.body.X, imagePackage.body.Y, imagePackage.body.Z);
    entity.collisionManager.addAttackVolume(head);
    entity.collisionManager.add(body);
  }
}
