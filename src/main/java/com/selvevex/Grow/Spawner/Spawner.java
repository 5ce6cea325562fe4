/*
 * Makes entities from a pool and tracks how many it has out. init runs the prefill conditions in a
 * loop and makes a prefill entity each round until one fails; update checks the normal conditions
 * once per call and makes at most one entity. Each entity gets the global setters, then the
 * prefill-only or normal-only setters, gets this spawner as its owner, and is added to the entity
 * manager.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.LinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;
import com.selvevex.Grow.Utility.MyObjectPoolWrapper;

public class Spawner<T>
{
	/**
	 * inGameCount rises per spawn and falls in notifyRecycle, and spawnCount only rises until
	 * reset. killCount is zeroed by reset but not raised here. populationPrefill is raised by
	 * prefill limit conditions and not cleared by reset.
	 */
	public int
		inGameCount 		= 0,
		spawnCount 			= 0,
		killCount			= 0,
		populationPrefill 	= 0;
	public boolean
		isSpecial 			= false;

	/**
	 * Set by adding any prefill setter or condition; not read in this class.
	 */
	protected
	boolean mIsPrefill = false;
	private
	MyObjectPoolWrapper<T> mCustomPool;
	protected
	LinkedList<AttrSetterDrawableObj> mAttributeSetterGlobal;
	protected
	LinkedList<AttrSetterDrawableObj> mAttributeSetterOnlyPrefill;
	protected
	LinkedList<AttrSetterDrawableObj> mAttributeSetterOnlyNormal;
	protected
	LinkedList<SpawnCondition> mSpawnConditionNormal;
	protected
	LinkedList<SpawnCondition> mSpawnConditionPrefill;

	public Spawner(final MyObjectPoolWrapper<T> customPool)
	{
		mCustomPool = customPool;
		mAttributeSetterGlobal = new LinkedList<>(15);
		mAttributeSetterOnlyPrefill = new LinkedList<>(5);
		mAttributeSetterOnlyNormal = new LinkedList<>(15);
		mSpawnConditionNormal = new LinkedList<>(5);
		mSpawnConditionPrefill = new LinkedList<>(5);
	}

	public
	void addAttributeGlobal(final AttrSetterDrawableObj attr)
	{
		if(attr != null)
		{
			// Binds the setter to this spawner before storing it; a null argument is ignored.
			attr.setSpawner(this);
			mAttributeSetterGlobal.add(attr);
		}
	}

	public
	void addAttributePrefill(final AttrSetterDrawableObj attr)
	{
		if(attr != null)
		{
			attr.setSpawner(this);
			mAttributeSetterOnlyPrefill.add(attr);
			mIsPrefill = true;
		}
	}

	public
	void addAttributeNormal(final AttrSetterDrawableObj attr)
	{
		if(attr != null)
		{
			attr.setSpawner(this);
			mAttributeSetterOnlyNormal.add(attr);
		}
	}

	public
	void addSpawnConditionPrefill(final SpawnCondition spawnCondition)
	{
		// spawnCondition must not be null here. It is bound with isPrefill true, which lets
		// SpawnConditionLimit add to populationPrefill.
		mIsPrefill = true;
		spawnCondition.setSpawner(this, true);
		mSpawnConditionPrefill.add(spawnCondition);
	}

	public
	void addSpawnConditionNormal(final SpawnCondition spawnCondition)
	{
		// Bound with isPrefill false, so prefill-only side effects in setSpawner do not run.
		spawnCondition.setSpawner(this, false);
		mSpawnConditionNormal.add(spawnCondition);
	}

	public
	void allocate()
	{
	}

	public
	void init()
	{
		// With no prefill conditions, the loop body runs once, spawns nothing and ends.
		boolean condition = mSpawnConditionPrefill.getRoot() == null ? false : true;

		// keep prefilling until any prefill condition fails
		do
		{
			// Every condition is checked each round, even after one fails.
			for(
				LinkedListNode walker = mSpawnConditionPrefill.getRoot();
				walker != null;
				walker = walker.Next)
			{
				final SpawnCondition spawnCondition = (SpawnCondition)walker.object;
				final boolean result = spawnCondition.checkCondition();
				// Once false, condition stays false, and the do-while ends after this round
				// without spawning.
				condition = condition && result ? true : false ;
			}

			if(condition)
			{
				// Prefill entities get the prefill-only setters rather than the normal ones.
				final DrawableObject obj = (DrawableObject)prefill();
				ObjectRegistry.entityManager.add(obj);
			}
		}while(condition);
	}

	public
	void update()
	{
		LinkedListNode walker;

		walker = mSpawnConditionNormal.getRoot();
		// An empty normal list means update never spawns.
		boolean condition = (walker == null ? false : true);
		for(; walker != null; walker = walker.Next)
		{
			final SpawnCondition spawnCondition = (SpawnCondition)walker.object;
			final boolean result = spawnCondition.checkCondition();
			condition = condition && result ? true : false ;
		}

		if(condition)
		{
			final DrawableObject obj = (DrawableObject)spawn();
			ObjectRegistry.entityManager.add(obj);
		}
	}

	public
	void reset()
	{
		// Resets normal conditions, then prefill ones; populationPrefill and isSpecial are left as
		// they are.
		for(
			LinkedListNode walker = mSpawnConditionNormal.getRoot();
			walker != null;
			walker = walker.Next)
		{
			final SpawnCondition spawnCondition = (SpawnCondition)walker.object;
			spawnCondition.reset();
		}

		for(
			LinkedListNode walker = mSpawnConditionPrefill.getRoot();
			walker != null;
			walker = walker.Next)
		{
			final SpawnCondition spawnCondition = (SpawnCondition)walker.object;
			spawnCondition.reset();
		}
		inGameCount 		= 0;
		spawnCount 			= 0;
		killCount			= 0;
	}

	public
	void notifyRecycle()
	{
		// Lowers only the live count; spawnCount keeps its total.
		inGameCount--;
	}

	public
	T prefill()
	{
		// The pool object is cast to DrawableObject, so T must be a DrawableObject type or these
		// casts fail at runtime.
		final T obj = mCustomPool.get();

		for(
			LinkedListNode walker = mAttributeSetterGlobal.getRoot();
			walker != null;
			walker = walker.Next)
		{
			final AttrSetterDrawableObj attr = (AttrSetterDrawableObj)walker.object;
			attr.setAttribute((DrawableObject)obj);
		}

		for(
			LinkedListNode walker = mAttributeSetterOnlyPrefill.getRoot();
			walker != null;
			walker = walker.Next)
		{
			final AttrSetterDrawableObj attr = (AttrSetterDrawableObj)walker.object;
			attr.setAttribute((DrawableObject)obj);
		}
		((DrawableObject)obj).mSpawner = this;
		// Both counters rise per entity, so SpawnConditionPopulation sees it as live and
		// SpawnConditionLimit sees a change.
		inGameCount++;
		spawnCount++;
		return obj;
	}

	public
	T spawn()
	{
		// Same steps as prefill, but with the normal-only setters.
		final T obj = mCustomPool.get();

		for(
			LinkedListNode walker = mAttributeSetterGlobal.getRoot();
			walker != null;
			walker = walker.Next)
		{
			final AttrSetterDrawableObj attr = (AttrSetterDrawableObj)walker.object;
			attr.setAttribute((DrawableObject)obj);
		}

		for(
			LinkedListNode walker = mAttributeSetterOnlyNormal.getRoot();
			walker != null;
			walker = walker.Next)
		{
			final AttrSetterDrawableObj attr = (AttrSetterDrawableObj)walker.object;
			attr.setAttribute((DrawableObject)obj);
		}
		((DrawableObject)obj).mSpawner = this;
		inGameCount++;
		spawnCount++;
		return obj;
	}
}
