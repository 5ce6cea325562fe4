/*
 * Keeps the menu's drawable objects in six lists bucketed by their posZ, so each frame can update
 * them from the lowest band up and schedule them for draw from the highest band down. add and
 * remove pick the list with the same posZ thresholds, so an object has to keep its posZ band
 * between the two calls or its removal looks in a different list. The count field goes up on every
 * add and down on every non-null remove, and recycle clears it along with all six lists.
 */
package com.selvevex.Grow.GrowMainMenu;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Utility.BaseObjectLinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;
import com.selvevex.Grow.Utility.ObjectManager;

public class EntityManagerMenu extends ObjectManager {
	
	
	/**
	 * The six bands, by posZ: below -5, -5 to below 0, 0 to below 5, 5 to below 10, 10 to below
	 * 15, and 15 or more.
	 */
	public BaseObjectLinkedList zList1;
	public BaseObjectLinkedList zList2;
	public BaseObjectLinkedList zList3;
	public BaseObjectLinkedList zList4;
	public BaseObjectLinkedList zList5;
	public BaseObjectLinkedList zList6;
	
	
	/**
	 * Equals adds minus non-null removes since the last recycle; it is not read back from the
	 * lists.
	 */
	public int count = 0;
	
	
	public EntityManagerMenu(){
		// Each band list gets a capacity of 20 by default.
		zList1 = new BaseObjectLinkedList(20);
		zList2 = new BaseObjectLinkedList(20);
		zList3 = new BaseObjectLinkedList(20);
		zList4 = new BaseObjectLinkedList(20);
		zList5 = new BaseObjectLinkedList(20);
		zList6 = new BaseObjectLinkedList(20);
		
	}
	
	
	
	/**
	 * The same size is applied to every one of the six band lists.
	 */
	public EntityManagerMenu(int size){
		zList1 = new BaseObjectLinkedList(size);
		zList2 = new BaseObjectLinkedList(size);
		zList3 = new BaseObjectLinkedList(size);
		zList4 = new BaseObjectLinkedList(size);
		zList5 = new BaseObjectLinkedList(size);
		zList6 = new BaseObjectLinkedList(size);
		
	}
	
	
	/**
	 * Update all objects being managed
	 */
	@Override
	public void update(){

		LinkedListNode walker;
		walker = zList1.getRoot();
		DrawableObject entity;
		// The next node is saved before update() runs, so the walk can continue even if update
		// unlinks the current node.
		while(walker != null){
			entity = (DrawableObject) walker.object;
			walker = walker.Next;
			entity.update();
		}
		walker = zList2.getRoot();
		while(walker != null){
			entity = (DrawableObject) walker.object;
			walker = walker.Next;
			entity.update();
		}

		walker = zList3.getRoot();
		while(walker != null){
			entity = (DrawableObject) walker.object;
			walker = walker.Next;
			entity.update();
		}

		walker = zList4.getRoot();
		while(walker != null){
			entity = (DrawableObject) walker.object;
			walker = walker.Next;
			entity.update();
		}

		walker = zList5.getRoot();
		while(walker != null){
			entity = (DrawableObject) walker.object;
			walker = walker.Next;
			entity.update();
		}

		walker = zList6.getRoot();
		while(walker != null){
			entity = (DrawableObject) walker.object;
			walker = walker.Next;
			entity.update();
		}
	}

	/**
	 * Schedule all objects being managed for draw
	 */
	@Override
	public void scheduleForDraw(){

		LinkedListNode walker;
		// The walk runs in the reverse of update's order, so the band with posZ 15 or more is
		// scheduled first and the band below -5 is scheduled last.
		walker = zList6.getRoot();

		while(walker != null){
			DrawableObject entity = (DrawableObject) walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}
		walker = zList5.getRoot();

		while(walker != null){
			DrawableObject entity = (DrawableObject) walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}
		
		walker = zList4.getRoot();

		while(walker != null){
			DrawableObject entity = (DrawableObject) walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}
		
		walker = zList3.getRoot();

		while(walker != null){
			DrawableObject entity = (DrawableObject) walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}
		walker = zList2.getRoot();

		while(walker != null){
			DrawableObject entity = (DrawableObject) walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}

		walker = zList1.getRoot();

		while(walker != null){
			DrawableObject entity = (DrawableObject) walker.object;
			walker = walker.Next;
			entity.scheduleForDraw();
		}

	}

	/**
	 * Add an object to be managed
	 */
	@Override
	public void add(BaseObject object){
		// Every added object must be a DrawableObject, or the cast throws a ClassCastException
		// after mManager has already been set.
		object.mManager = this;
		DrawableObject obj = (DrawableObject)object;
		// The comparisons are strict, so a boundary value goes to the higher band: posZ -5.0 fails
		// < -5 but passes < 0 and lands in zList2, and posZ 15.0 falls through to zList6.
		if(obj.posZ < -5.0f)
		zList1.add(object);
		else if(obj.posZ < 0.0f)
		zList2.add(object);
		else if(obj.posZ < 5.0f)
		zList3.add(object);
		else if(obj.posZ < 10.0f)
		zList4.add(object);
		else if(obj.posZ < 15.0f)
			zList5.add(object);
		else
		zList6.add(object);
		count++;
	 }

	/**
	 * Remove an object from being managed
	 */
	@Override
	public void remove(BaseObject object){
		// A null object is ignored and leaves count unchanged.
		if(object != null){
			DrawableObject obj = (DrawableObject)object;
			// Uses the same thresholds as add, so the object is found only if its posZ is still in
			// the band it was added under.
			if(obj.posZ < -5.0f)
			zList1.remove(object);
			else if(obj.posZ < 0.0f)
			zList2.remove(object);
			else if(obj.posZ < 5.0f)
			zList3.remove(object);
			else if(obj.posZ < 10.0f)
			zList4.remove(object);
			else if(obj.posZ < 15.0f)
				zList5.remove(object);
			else
			zList6.remove(object);
			count--;
		}
	}

	/**
	 * Remove all managed objects
	 */
	@Override
	public void recycle(){
		// Every band is recycled and the counter is reset, with no per-object work.
		zList1.recycle();
		zList2.recycle();
		zList3.recycle();
		zList4.recycle();
		zList5.recycle();
		zList6.recycle();
		count = 0;
	}
	
	
	
	
	
}
