/*
 * Groups UI elements so that fading the group fades all of them. Each update copies the group's
 * opacity onto every element. scheduleForDraw draws the elements but not the group itself.
 */
package com.selvevex.Grow.Entity;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.Utility.BaseObjectLinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;

/*
 * Only changes the opacity of all group elements, not their place in the world.
 */
public class UIObjectGroupOpacity extends UIObject
{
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

	public UIObjectGroupOpacity()
	{
		elements = new BaseObjectLinkedList(10);
	}

	public void addElement(UIObject element)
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

			// Removes the first element with the same mID; an element that is absent leaves the
			// list unchanged.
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
		// Opacity is read after the group's own update, so the elements receive the value that
		// update leaves.
		super.update();

		LinkedListNode walker = elements.getRoot();
		LinkedListNode next;

		while (walker != null)
		{
			UIObjectTriplet element = (UIObjectTriplet) walker.object;
			next = walker.Next;

			// Each element's own update is not called here. Only its opacity is overwritten, so
			// any opacity it sets itself is replaced every frame.
			element.object.opacity = this.opacity;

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
