/*
 * add() records each element's position at that moment as its offset, so elements should be placed
 * relative to the group before they are added. Each update moves the group first, then sets every
 * element to the group position plus its offset and updates it. Drawing schedules the elements
 * only, never the group's own image.
 */
package com.selvevex.Grow.Entity;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.Utility.BaseObjectLinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;

/*
 * A UIObject that contains other UIObjects.
 * Elements are updated to remain at a fixed offset
 * from the position of the master element.
 */
public class UIObjectGroupMove extends UIObject
{
	/**
	 * Holds one element and its offset; instances are made with new in add().
	 */
	private class UIObjectTriplet extends BaseObject
	{
		public float PosX;
		public float PosY;
		public UIObject object;

		@Override
		public void reset()
		{
			// DO NOT USE THIS FUNCTION
		}
	}

	private BaseObjectLinkedList elements;

	public UIObjectGroupMove()
	{
		elements = new BaseObjectLinkedList(20);
	}

	public void add(UIObject element)
	{
		UIObjectTriplet toAdd = new UIObjectTriplet();
		toAdd.PosX = element.position.X;
		toAdd.PosY = element.position.Y;
		toAdd.object = element;

		elements.add(toAdd);
	}

	public void removeElement(UIObject element)
	{
		LinkedListNode walker = elements.getRoot();
		LinkedListNode next;

		while (walker != null)
		{
			UIObjectTriplet walkerElement = (UIObjectTriplet) walker.object;
			next = walker.Next;

			// Matches by mID and removes only the first match; an element that is absent leaves
			// the list unchanged.
			if (walkerElement.object.mID == element.mID)
			{
				elements.remove(walker);
				break;
			}

			walker = next;
		}
	}

	@Override
	public void update()
	{
		// The group's own update runs first so offsets apply to its current position; an offset of
		// (10, -5) with the group at (100, 200) puts the element at (110, 195).
		super.update();

		LinkedListNode walker = elements.getRoot();
		LinkedListNode next;
		
		while (walker != null)
		{
			UIObjectTriplet element = (UIObjectTriplet) walker.object;
			next = walker.Next;

			element.object.position.X = element.PosX + this.position.X;
			element.object.position.Y = element.PosY + this.position.Y;
			element.object.update();

			walker = next;
		}
	}

	@Override
	public void scheduleForDraw()
	{
		LinkedListNode walker = elements.getRoot();
		LinkedListNode next;

		while (walker != null)
		{
			UIObjectTriplet element = (UIObjectTriplet) walker.object;
			next = walker.Next;
			
			element.object.scheduleForDraw();

			walker = next;
		}
	}
}
