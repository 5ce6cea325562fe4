/*
 * Turns a spawned entity into a floating power-up bubble. It sets the bubble's image, movement AI,
 * spawn position, random fixed force, size, collision circle and translucency. It then picks one
 * type code from the configured list and builds a pooled PowerUpItem that carries the matching
 * affect, icon, timer and level from GameInfo. The item is attached to the bubble last, once it is
 * fully set up.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.AI.AIAction;
import com.selvevex.Grow.Affects.EnsnarePowerUpAffect;
import com.selvevex.Grow.Affects.GhostPowerUpAffect;
import com.selvevex.Grow.Affects.GrowPowerUpAffect;
import com.selvevex.Grow.Affects.LurePowerUpAffect;
import com.selvevex.Grow.Affects.SpeedPowerUpAffect;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.ItemBubbleEntity;
import com.selvevex.Grow.Entity.ItemEntity;
import com.selvevex.Grow.Entity.PowerUpItem;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Physics.CircleCollision;
import com.selvevex.Grow.R;
import com.selvevex.Grow.Utility.Utility;

import java.util.ArrayList;

public class AttrSetterEntityPowerUp extends AttrSetterEntity {
  /**
   * These are the type codes that powerUpArray holds. The switch maps each one to its own affect
   * pool and icon, with STUN mapping to the ensnare affect.
   */
  public static final int GROW = 0;
  public static final int LURE = 1;
  public static final int SPEED = 2;
  public static final int GHOST = 3;
  public static final int STUN = 4;
  public static final float GROWTH_SCALE = 0.2f;
  private ArrayList<Integer> powerUpArray = null;

  public AttrSetterEntityPowerUp(ArrayList<Integer> powerUpArray) {
    this.powerUpArray = powerUpArray;
  }

  @Override
  public void setAttribute(Entity entity) {
    // The entity must be an ItemBubbleEntity. Any other type throws ClassCastException here,
    // before anything is changed.
    ItemBubbleEntity bubble = (ItemBubbleEntity) entity;

    // set image
    bubble.setImage(ObjectRegistry.drawableImageLibrary
        .getRecyclableImage(R.drawable.bubble_80));
    // set AI
    AIAction bubbleAction = ObjectRegistry.superPool.actionBubbleMovementPool.get();
    bubble.addAIAction(bubbleAction);
    // set position
    GameInfo.world.setPowerUpSpawnPosition(bubble);
    // set speed
    bubble.minForce.setBaseValue(Utility.getRandomFloat(10, 29));
    // The max force copies the freshly drawn min force, so each bubble moves with one fixed force
    // drawn by getRandomFloat(10, 29).
    bubble.maxForce.setBaseValue(bubble.minForce.getBase());
    bubble.frictionX.setBaseValue(0.015f);
    bubble.frictionY.setBaseValue(0.015f);
    // set size
    bubble.entityScale.setBaseValue(0.667f);
    bubble.imageScale.setBaseValue(0.667f);
    // set collision
    CircleCollision body = ObjectRegistry.superPool.circleCollisionPool.get();
    body.init(bubble, 0, 0, 28);
    bubble.collisionManager.add(body);

    // set image opacity
    bubble.opacity = 0.7f;
    bubble.isScreenSpace = false;

    // set power
    int powerUpType =
        powerUpArray.get(
            Utility.getRandomInt(
            0, powerUpArray.size())).intValue();

    PowerUpItem power = ObjectRegistry.superPool.powerUpItemPool.get();
    power.setItemState(ItemEntity.ACTIVE);
    // The item is fully opaque, while its bubble stays at 0.7 opacity.
    power.opacity = 1.0f;
    power.isScreenSpace = false;
    
    // A code outside 0 to 4 matches no case, so the item is attached with no affect set here.
    switch (powerUpType) {
      case GROW:
        GrowPowerUpAffect growPower = ObjectRegistry.superPool.affectGrowPowerUpPool.get();
        power.setAffect(growPower, ObjectRegistry.drawableImageLibrary
            .getRecyclableImage(R.drawable.powerup_icon_grow));
        growPower.setTimeToFinish(GameInfo.GrowPowerUpTimer);
        // Only GROW also sets a growth scale, the shared GROWTH_SCALE of 0.2.
        growPower.setGrowthScale(GROWTH_SCALE);
        growPower.level = GameInfo.GrowLevel;
        break;
      case LURE:
        LurePowerUpAffect lurePower = ObjectRegistry.superPool.affectLurePowerUpPool.get();
        power.setAffect(lurePower, ObjectRegistry.drawableImageLibrary
            .getRecyclableImage(R.drawable.powerup_icon_lure));
        lurePower.setTimeToFinish(GameInfo.LurePowerUpTimer);
        lurePower.level = GameInfo.LureLevel;
        break;
      case SPEED:
        SpeedPowerUpAffect speedPower = ObjectRegistry.superPool.affectSpeedPowerUpPool.get();
        power.setAffect(speedPower, ObjectRegistry.drawableImageLibrary
            .getRecyclableImage(R.drawable.powerup_icon_speed));
        speedPower.setTimeToFinish(GameInfo.SpeedPowerUpTimer);
        speedPower.level = GameInfo.SpeedLevel;
        break;
      case GHOST:
        GhostPowerUpAffect ghostPower = ObjectRegistry.superPool.affectGhostPowerUpPool.get();
        power.setAffect(ghostPower, ObjectRegistry.drawableImageLibrary
            .getRecyclableImage(R.drawable.powerup_icon_ghost));
        ghostPower.setTimeToFinish(GameInfo.GhostPowerUpTimer);
        ghostPower.level = GameInfo.GhostLevel;
        break;
      case STUN:
        EnsnarePowerUpAffect ensnarePower = ObjectRegistry.superPool.affectEnsnarePowerUpPool.get();
        power.setAffect(ensnarePower, ObjectRegistry.drawableImageLibrary
            .getRecyclableImage(R.drawable.powerup_icon_stun));
        ensnarePower.setTimeToFinish(GameInfo.StunPowerUpTimer);
        ensnarePower.level = GameInfo.StunLevel;
        
        break;
    }
    bubble.setItem(power);
  }
}
