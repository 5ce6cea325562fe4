/*
 * Gives each enemy the shared static Entity.LeaderCounter as its leaderID and then increments it,
 * so successive calls hand out consecutive IDs.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.EnemyEntity;
import com.selvevex.Grow.Entity.Entity;

public class AttrSetterEntitySetLeaderTag extends AttrSetterEntity{

  @Override
  public void setAttribute(Entity entity) {
    ((EnemyEntity)entity).leaderID = Entity.LeaderCounter;
    Entity.LeaderCounter++;
  }

}
