/*
 * Holds the effects running on one owner: add settles the new effect's duplicate policy against
 * running effects of the same type before activating and storing it, and update ticks each stored
 * effect.
 */
package com.selvevex.Grow.Effects;

import com.selvevex.Grow.Affects.Affect;
import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Utility.BaseObjectLinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;

public class EffectManager
{
	public BaseObjectLinkedList poolableObjects;
	protected DrawableObject mOwner;

	public EffectManager(DrawableObject owner)
	{
		poolableObjects = new BaseObjectLinkedList();
		mOwner = owner;
	}

	public EffectManager(DrawableObject owner, int size)
	{
		poolableObjects = new BaseObjectLinkedList(size);
		mOwner = owner;
	}

	public BaseObject add(Effect effect)
	{
		// The field is set directly, so subclass setOwner overrides are not run here.
		effect.mOwner = mOwner;

		if (effect.onDuplicateType != Affect.Multiple)
		{
			LinkedListNode walker = poolableObjects.getRoot();
			while (walker != null)
			{
				Effect effectW = (Effect) walker.object;
				// Advancing before any removal keeps the traversal valid after the match is
				// removed.
				LinkedListNode toRemove = walker;
				walker = walker.Next;

				if (effectW.getAffectType() == effect.getAffectType())
				{
					// Extend restarts the running effect and drops the new one; Replace ends and
					// removes the running one, stops the scan and falls through to add the new
					// one; Return drops the new one and yields null.
					if (effect.onDuplicateType == Affect.Extend)
					{
						effectW.activate();
						effect.recycle();
						return effectW;
					}
					else if (effect.onDuplicateType == Affect.Replace)
					{
						effectW.deactivate();

						poolableObjects.remove(toRemove);
						effectW.recycle();
						walker = null;
					}
					else if (effect.onDuplicateType == Affect.Return)
					{
						effect.recycle();
						return null;
					}
				}
			}
		}

		effect.activate();
		poolableObjects.add(effect);

		return effect;
	}

	public int getCount()
	{
		return poolableObjects.getCount();
	}

	public void update()
	{
		LinkedListNode walker = poolableObjects.getRoot();
		while (walker != null)
		{
			Effect effect = (Effect) walker.object;
			effect.update();
			walker = walker.Next;
		}
	}

	public void remove(Effect effect)
	{
		poolableObjects.remove(effect);
	}

	public void recycle()
	{
		poolableObjects.recycle();
	}

}
