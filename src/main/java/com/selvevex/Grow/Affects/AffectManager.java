/*
 * Keeps one entity's list of affects, stamping the owner onto each added affect and applying its
 * duplicate rule before activating it. update ticks every listed affect once per call,
 * deactivatePowerUps ends those flagged as power-ups, and recycle releases the list.
 */
package com.selvevex.Grow.Affects;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Utility.BaseObjectLinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;

public class AffectManager {

    public BaseObjectLinkedList poolableObjects;

    protected Entity mOwner;

    public AffectManager(Entity owner){
        poolableObjects = new BaseObjectLinkedList();

        mOwner = owner;
    }

    public AffectManager(Entity owner, int maxCount) {
        poolableObjects = new BaseObjectLinkedList(maxCount);

        mOwner = owner;
    }

    /**
     * Returns the affect now in effect: the existing one on Extend, null on Return when an active
     * one of the same type exists, otherwise the new one.
     */
    public BaseObject add(Affect obj) {
        obj.mOwner = mOwner;

        // Multiple skips the scan, so several affects of the same type can run side by side.
        if (obj.onDuplicateType == Affect.Multiple) {
            obj.activate();
            poolableObjects.add(obj);
            return obj;
        }

        Affect b;
        // first update the current list
        // also keep track of affect if duplicate type of replace

        LinkedListNode walker = poolableObjects.getRoot();
        LinkedListNode toRemove;
        while(walker != null) {
            b = (Affect) walker.object;
            toRemove = walker;
            walker = walker.Next;

            // Only active matches count; an inactive one of the same type is passed over.
            if (b.getAffectType() == obj.getAffectType() && b.isActive()) {
                if (obj.onDuplicateType == Affect.Extend) {
                    b.activate();
                    obj.recycle();
                    return b;
                } else if (obj.onDuplicateType == Affect.Replace) {
                    b.deactivate();
                    poolableObjects.remove(toRemove);
                    b.recycle();
                    // Ends the scan after swapping out the first match, so the new affect is added
                    // below.
                    walker = null;
                } else if (obj.onDuplicateType == Affect.Return) {
                    obj.recycle();
                    return null;
                }
            }
        }

        obj.activate();
        poolableObjects.add(obj);

        return obj;
    }

    public void update() {
        LinkedListNode walker = poolableObjects.getRoot();
        Affect a;
        while(walker != null) {
            a = (Affect) walker.object;

            // The walker advances first because an affect whose time is up deactivates itself in
            // update, which removes its node from the list.
            walker = walker.Next;

            a.update();
        }
    }

    public void deactivatePowerUps(){
        LinkedListNode walker = poolableObjects.getRoot();
        Affect a;
        while(walker != null) {
            a = (Affect) walker.object;

            // Advances before deactivating for the same reason as in update.
            walker = walker.Next;

            if (a.isPowerUp){
                a.deactivate();
            }
        }
    }
    public boolean remove(Affect obj) {
        return poolableObjects.remove(obj);
    }

    public void recycle() {

        poolableObjects.recycle();
    }
}
