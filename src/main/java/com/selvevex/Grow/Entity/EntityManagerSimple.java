package com.selvevex.Grow.Entity;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Utility.BaseObjectLinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;
import com.selvevex.Grow.Utility.ObjectManager;

/**
 * The Simple Entity Manager is for those managers that simply need a valid manager to add objects to
 * and does not care to see if things are right etc.
 */
public class EntityManagerSimple extends ObjectManager {
	private static final int MAX_DEFAULT = 100;
	public BaseObjectLinkedList environmentList;

	public EntityManagerSimple() {
		this.environmentList = new BaseObjectLinkedList(MAX_DEFAULT);
	}
	
	public EntityManagerSimple(int size) {
		this.environmentList = new BaseObjectLinkedList(size);
	}

	public void update() {
		// Each object is read and the cursor advanced before update() runs, so an update that
		// removes or recycles its own node does not break the walk.
		LinkedListNode currentNode = this.environmentList.getRoot();
		while (currentNode != null) {
			DrawableObject environment = (DrawableObject) currentNode.object;
			currentNode = currentNode.Next;
			environment.update();
		}
	}

	public void scheduleForDraw() {
		// Same order as update(): the next node is taken before the call so the loop survives list
		// changes made during drawing.
		LinkedListNode currentNode = this.environmentList.getRoot();
		while (currentNode != null) {
			DrawableObject environment = (DrawableObject) currentNode.object;
			currentNode = currentNode.Next;
			environment.scheduleForDraw();
		}
	}

    /*
    From BaseObject 
     */
	public void recycle() {
		this.environmentList.recycle();
	}
	
	/*
	From ObjectManager
	 */
	
	public void add(BaseObject object) {
		// The owner is set before insertion; remove() only clears it when the list actually held
		// the object, so a double remove leaves a re-added owner alone.
		object.mManager = this;
		this.environmentList.add(object);
	}
	
	public void remove(BaseObject object) {
		if (this.environmentList.remove(object)) {
			object.mManager = null;
		}
	}
}
