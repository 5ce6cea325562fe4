package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.Entity.EnvironmentalEntity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.RenderEngine.Drawable;

/**
 * Static helpers that place motionless scenery from pooled objects.
 */
public class EnvironmentSpawner 
{
	/**
	 * Spawns a fixed Entity (which never moves)
	 * @param image - Image to be used
	 * @param posX - Position x
	 * @param posY - Position y
	 * @param posZ - z index position
	 * @param scrollFactor - Scrollfactor
	 * @param scale - Scale of image
	 * @param opacity - Opacity of image
	 * @return - Entity spawned
	 */
	public static Entity spawnFixedEntity(Drawable image, float posX, float posY, float posZ, float scrollFactor, float scale, float opacity) 
	{
		// Create the object
		Entity envObj = spawnEntity(image);
		// Overrides the spawnEntity defaults; scrollFactor here replaces the 1.0 set there.
		envObj.setPosition(posX, posY);
		envObj.posZ = posZ;
		envObj.scrollFactor = scrollFactor;
		envObj.entityScale.setBaseValue(scale);
		envObj.imageScale.setBaseValue(scale);
		envObj.opacity = opacity;
		
		ObjectRegistry.entityManager.add(envObj);

		return envObj;
	}
	
	/**
	 * Spawns a fixed EnviromentObject (which never moves and is not in the collision list)
	 * @param image - Image to be used
	 * @param posX - Position x
	 * @param posY - Position y
	 * @param posZ - z index position
	 * @param scrollFactor - Scrollfactor
	 * @param scale - Scale of image
	 * @param opacity - Opacity of image
	 * @return - Env Object spawned
	 */
	public static EnvironmentObject spawnFixedObject(Drawable image, float posX, float posY, float posZ, float scrollFactor, float scale, float opacity)
	{
		// Create the object
		EnvironmentObject envObj = spawnObject(image);
		envObj.setPosition(posX, posY);
		envObj.posZ = posZ;
		envObj.scrollFactor = scrollFactor;
		// Unlike spawnFixedEntity, only image scale is set; entityScale keeps whatever the pooled
		// object held.
		envObj.imageScale.setBaseValue(scale);
		envObj.opacity = opacity;
		envObj.isInCollisionList = false;
		
		ObjectRegistry.entityManager.add(envObj);

		return envObj;
	}
	
	private static Entity spawnEntity(Drawable image)
	{
		EnvironmentalEntity envObj = ObjectRegistry.superPool.environmentalPool.get();
		envObj.setImage(image);

		envObj.mIsCollidable = false;
		envObj.isInCollisionList = false;
		
		envObj.scrollFactor = 1.0f;
		
		envObj.velocityX = 0f;
		envObj.velocityY = 0f;
		// High friction keeps the entity at rest even if some force reaches it.
		envObj.frictionX.setBaseValue(10f);
		envObj.frictionY.setBaseValue(10f);
		envObj.isEnvironmentSpace = true;
		
		return envObj;
	}
	
	private static EnvironmentObject spawnObject(Drawable image)
	{
		EnvironmentObject envObj = ObjectRegistry.superPool.environmentObjectPool.get();
		envObj.setImage(image);
		envObj.isInCollisionList = false;
		envObj.scrollFactor = 1.0f;
		envObj.isEnvironmentSpace = true;
		
		return envObj;
	}
}
