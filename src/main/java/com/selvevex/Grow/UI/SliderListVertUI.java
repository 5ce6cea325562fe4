/*
 * Keeps a vertical scrolling list of drawable items whose current entry is the item nearest the
 * list's own Y position. Items are stacked downward by add, then moved together by touch drags, by
 * an optional flick velocity and by snapping, so their spacing stays the same. update reads the
 * first two pointers each frame. While a pointer is down, the items follow it. On release, the
 * current entry is picked again, or a quick swipe steps one item. With no pointer down, the
 * current item eases back onto the center, or the list snaps back at its ends. Items far from the
 * center are hidden by setting their opacity to zero.
 */
package com.selvevex.Grow.UI;

import com.selvevex.Grow.BaseObject;
import com.selvevex.Grow.Callbacks.GenericCallback;
import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Input.TouchInput;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.Utility.BaseObjectLinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;
import com.selvevex.Grow.Utility.Timer;
import com.selvevex.Grow.Utility.Vector2;

public class SliderListVertUI extends UIObject {

	/**
	 * Node of the item nearest position.Y, which is the current entry; null until the first add.
	 */
	private LinkedListNode mCurrentIndex;

	private BaseObjectLinkedList mList;
	private Timer mTouchDownTimer;
	private Vector2 mPointer;

	public float initialOffset;
	public float opacyDist;
	public float dragScale;
	public float spacing;

	/**
	 * Pointer Y at touch-down; dragging only starts once the pointer is more than 10 from here.
	 */
	private float mOriginPointY;
	/**
	 * Pointer Y last applied to the item positions, so each drag step moves items only by the new
	 * motion.
	 */
	private float mMovingPosY;
	/**
	 * Baseline Y for measuring release speed; it is moved forward while the pointer lingers, so
	 * only recent motion counts.
	 */
	private float mFlickPosY;
	public BaseObject selectedItem;

	/**
	 * Offset added to every item's Y each update; it decays after a flick.
	 */
	private float mVelocity;
	public float speedMulti;
	public float speedMax;

	public float moveBuffer;
	
	
	public boolean enableFlickNext;
	public boolean enableVelocity;
	public boolean enableCurrentIndexSelection;
	public boolean enableSnapToIndex;
	public boolean enableCallbackOnCurrentIndexChange;
	
	public GenericCallback mCallBack;


	public SliderListVertUI() {
		super();
		float gameScale = ObjectRegistry.contextParameters.gameScale;

		initialOffset = 0;
		// Half the view height in game units plus a 64 margin; items farther than this from the
		// center get opacity 0.
		opacyDist = ObjectRegistry.contextParameters.halfViewHeight / gameScale + 64;
		dragScale = 1f;
		spacing = 20;

		mList = new BaseObjectLinkedList(128);
		mTouchDownTimer = new Timer();
		mPointer = new Vector2();
		selectedItem = null;

		mVelocity = 0;
		speedMulti = 100f;
		speedMax = 70;
		moveBuffer = ObjectRegistry.contextParameters.gameScale * 20;

		enableFlickNext = true;
		enableCurrentIndexSelection = true;
		enableSnapToIndex = true;
		enableCallbackOnCurrentIndexChange = false;

	}

	public void setCallback(GenericCallback genericCallback) {
		mCallBack = genericCallback;
	}

	/**
	 * Walks the list from the root, so the cost grows with the index; any index past the end, or a
	 * negative one, returns null.
	 */
	public DrawableObject get(int index) {
		DrawableObject workingObj;
		LinkedListNode walker;

		int count = 0;
		walker = mList.getRoot();
		while (walker != null) {
			workingObj = (DrawableObject) walker.object;
			if (count == index) {
				return workingObj;
			} else {
				walker = walker.Next;
			}
			count++;
		}

		return null;
	}

	public void add(DrawableObject toAdd) {
		LinkedListNode end = mList.getEndNode();
		if (end != null) {
			DrawableObject obj = (DrawableObject) end.object;
			// Places the new item's center below the last item so that the gap between their edges
			// equals spacing. Example: last at Y 100 with half height 10, new half height 10 and
			// spacing 20 gives 100 - 10 - 30 = 60.
			toAdd.setPosition(position.X, obj.position.Y - obj.getScaledHalfHeight() - (toAdd.getScaledHalfHeight() + spacing));
		} else {
			toAdd.setPosition(position.X, position.Y + initialOffset);
		}

		if (toAdd instanceof ButtonUI) {
			ButtonUI button = (ButtonUI) toAdd;
			// With index selection on, buttons are chosen by scrolling to them rather than by
			// pressing.
			if (enableCurrentIndexSelection)
			{
				button.isPressable = false;
			}
			else
			{
				button.isPressable = true;
			}
			button.setButtonState((byte) 1);
		}

		mList.add(toAdd);
		
		if (mCurrentIndex == null)
		{
			// The first item added becomes current. The callback is nulled around the call so that
			// setting up the list does not fire it.
			GenericCallback previousCallback = mCallBack;
			
			// select the first item without notifying the callback
			mCallBack = null;
			setCurrentIndex((mList.getRoot()));
			
			mCallBack = previousCallback;
		}
	}

	public int getCurrentIndex() {
		return mList.findIndexOf(mCurrentIndex.object);
	}

	public void snapItemToIndex() {
		// Moves all items so the current item reaches the center. Gaps under 20 close at once;
		// larger ones shrink by a third on each timer50 tick. Example: 90 takes 30, then 60 takes
		// 20, then 40 takes 13.3, and so on until under 20 is left.
		if (mCurrentIndex != null) {
			DrawableObject workingObj = (DrawableObject) mCurrentIndex.object;
			float increment = 0;
			if (workingObj != null) {
				float deltaY = position.Y - workingObj.position.Y;
				if (Math.abs(deltaY) < 20f) {
					increment = deltaY;
				} else if (ObjectRegistry.timeSystem.timer50.isTimeUp()) {
					increment = deltaY / 3;
				}
			}

			if (increment != 0) {
				LinkedListNode walker;
				walker = mList.getRoot();
				while (walker != null) {
					DrawableObject item = ((DrawableObject) walker.object);

					item.position.Y += increment;

					walker = walker.Next;
				}
			}
		}
	}

	public boolean updateCurrentIndex() {
		float minDistance = Float.MAX_VALUE;
		LinkedListNode tempIndex = null;
		LinkedListNode walker;
		float tempDist;
		DrawableObject workingObj;

		walker = mList.getRoot();
		while (walker != null) {

			workingObj = (DrawableObject) walker.object;
			tempDist = Math.abs(workingObj.position.Y - position.Y);
			// Strict comparison, so on equal distances the earlier node wins.
			if (tempDist < minDistance) {
				minDistance = tempDist;
				tempIndex = walker;
			}
			walker = walker.Next;
		}

		if (tempIndex == mCurrentIndex) {
			return false;
		} else {
			setCurrentIndex(tempIndex);
			return true;
		}
	}

	private void setCurrentIndex(LinkedListNode i) {
		mCurrentIndex = i;
		// The callback fires only in index-selection mode; snapToEnds sets mCurrentIndex directly
		// and does not fire it.
		if (enableCurrentIndexSelection && mCallBack != null)
		{
			mCallBack.doCallback();
		}
	}

	public void updateItemPositions(TouchInput pointer) {
		// Drag is ignored until the pointer leaves a 10-unit band around the touch-down point. The
		// first applied step then covers all the motion since touch-down, because mMovingPosY
		// still equals the origin.
		float bufferZone = pointer.Y - mOriginPointY;
		float deltaY = pointer.Y - mMovingPosY;

		if (Math.abs(bufferZone) > 10) {
			mMovingPosY = pointer.Y;
			// Divides by the camera scale to turn screen-space pointer motion into item-position
			// units.
			float scaledDelta = deltaY / ObjectRegistry.camera.GameScale;
			LinkedListNode walker;
			walker = mList.getRoot();
			while (walker != null) {

				DrawableObject workingObj = ((DrawableObject) walker.object);

				workingObj.position.Y += dragScale * scaledDelta;

				walker = walker.Next;
			}
		}
	}

	public void update() {
		float deltaY;
		TouchInput pointer;

		boolean touchControlEngaged = false;

		LinkedListNode walker;

		boolean isPressedIntialTap;

		final float FLICK_BUFFER = 90;

		float speed;
		float dist;

		// Dynamic List Input
		{
			Object[] pointers = ObjectRegistry.inputSystem.pointers.getArray();

			// only the first two pointers are handled
			for (int p = 0; p < 2; p++) {
				pointer = ((TouchInput) pointers[p]);

				mPointer.X = pointer.getOrginX();
				mPointer.Y = pointer.getOrginY();
				if (!isScreenSpace)
					ObjectRegistry.camera.getCamToWorld(mPointer);

				isPressedIntialTap = pointer.IsDown && pointer.isFirst;

				if (isPressedIntialTap) {
					mMovingPosY = pointer.getOrginY();
					mOriginPointY = pointer.getOrginY();
					mFlickPosY = pointer.getOrginY();
					// Clearing isFirst makes this touch-down setup run once per press.
					pointer.isFirst = false;
					mTouchDownTimer.reset();
				}

				if (pointer.IsDown) {
					// Holding a pointer stops any flick motion that is still running.
					mVelocity = 0;
					updateItemPositions(pointer);
					touchControlEngaged = true;
					mTouchDownTimer.update();

					deltaY = pointer.Y - mFlickPosY;

					// Re-anchors the flick baseline when the pointer has barely moved, within 90,
					// for over 300 ms. With flick-next off, it re-anchors every 400 ms instead.
					if (enableFlickNext && Math.abs(deltaY) < FLICK_BUFFER && mTouchDownTimer.getElapsed() > 300) {
						mTouchDownTimer.reset();
						mFlickPosY = pointer.Y;
					} else if (!enableFlickNext && mTouchDownTimer.getElapsed() > 400) {
						mTouchDownTimer.reset();
						mFlickPosY = pointer.Y;
					}

					dist = Math.abs(pointer.Y - mOriginPointY);
					// Once the drag is longer than moveBuffer, buttons are made unpressable and
					// reset, so a scroll does not end as a press.
					if (dist > moveBuffer) {
						walker = mList.getRoot();

						while (walker != null) {
							DrawableObject obj = (DrawableObject) walker.object;

							obj.update();

							if (obj instanceof ButtonUI) {
								ButtonUI button = (ButtonUI) obj;
								button.isPressable = false;
								button.setButtonState(button.DefaultState);
							}

							walker = walker.Next;
						}
					} else {
						walker = mList.getRoot();
						while (walker != null) {
							DrawableObject obj = (DrawableObject) walker.object;

							obj.update();

							walker = walker.Next;
						}
					}

				} else {
					if (!pointer.isConsumed) {

						walker = mList.getRoot();
						while (walker != null) {
							DrawableObject obj = (DrawableObject) walker.object;

							if (obj instanceof ButtonUI) {
								ButtonUI button = (ButtonUI) obj;
								button.isSelected = false;
							}

							obj.update();

							if (obj instanceof ButtonUI) {
								ButtonUI button = (ButtonUI) obj;
								if (enableCurrentIndexSelection)
								{
									button.isPressable = false;
								}
								else
								{
									button.isPressable = true;
								}
							}

							walker = walker.Next;
						}

						// Marking the pointer consumed makes the release logic below run once per
						// release.
						pointer.isConsumed = true;

						deltaY = pointer.Y - mFlickPosY;
						// Adding 1 keeps the division nonzero. Example: a deltaY of 150 over 99 ms
						// gives a speed of 150 / 100 = 1.5 units per ms.
						float time = (float) mTouchDownTimer.getElapsed() + 1;
						speed = Math.abs(deltaY / time);

						boolean indexUpdated = updateCurrentIndex();

						if (indexUpdated || !enableFlickNext) {

							// alternate input, acceleration

							if (enableVelocity)
							{
								if (speed >= 0.1f) {
									// Flick
	
									mVelocity = Math.min(speedMulti * speed, speedMax) * Math.signum(deltaY);
	
								}
							}
							else
							{
								mVelocity = 0;
							}

							mTouchDownTimer.reset();
							mFlickPosY = pointer.Y;

						} else {

							// The nearest item did not change, so a short, fast swipe longer than
							// moveBuffer steps one node. A positive deltaY goes to Next, a
							// negative one to Prev, and nothing happens at either end.
							if (speed > 0.25f && time < 300 && Math.abs(deltaY) > moveBuffer) {
								if (deltaY > 0) {
									if (mCurrentIndex.Next != null) {
										setCurrentIndex(mCurrentIndex.Next);
									}
								} else if (deltaY < 0) {
									if (mCurrentIndex.Prev != null) {
										setCurrentIndex(mCurrentIndex.Prev);
									}
								}
							}
						}
					}
				}
			}

			// Snapping runs only on frames where neither of the two pointers is down.
			if (!touchControlEngaged) {
				if (enableSnapToIndex)
				{
					snapItemToIndex();
				}
				else
				{
					snapToEnds();
				}

				if (mCurrentIndex != null && mCurrentIndex.object instanceof ButtonUI) {
					ButtonUI button = (ButtonUI) mCurrentIndex.object;
					button.setButtonState(button.DefaultState);
				}
			}
		}

		walker = mList.getRoot();
		while (walker != null) {

			DrawableObject obj = (DrawableObject) walker.object;

			if (enableVelocity)
			{
				obj.position.Y += mVelocity;
			}

			if (obj instanceof ButtonUI) {
				ButtonUI button = (ButtonUI) obj;
				button.isSelected = false;
			}

			// Visibility is all or nothing: opacity is 1 inside opacyDist of the center and 0
			// beyond it.
			obj.opacity = ((dist = Math.abs(this.position.Y - obj.position.Y)) > opacyDist) ? 0 : 1;

			walker = walker.Next;
		}

		if (enableVelocity)
		{
			if (mVelocity != 0 && ObjectRegistry.timeSystem.timer50.isTimeUp()) {
				// Decays by 10% on each timer50 tick and stops below 0.5. Example: from 70 it
				// takes about 47 ticks to stop.
				mVelocity *= 0.9f;
				if (Math.abs(mVelocity) < 0.5f) {
					mVelocity = 0;
				}
			}
		}

		if (enableCurrentIndexSelection && mCurrentIndex.object instanceof ButtonUI) {
			ButtonUI button = (ButtonUI) mCurrentIndex.object;
			button.isSelected = true;
		}
	}

	public void snapToEnds() {
		LinkedListNode start = mList.getRoot();
		LinkedListNode end = mList.getEndNode();

		// If the first item has moved below the center, the list was pulled past its start, so the
		// first item becomes current and snaps in. The mirror case applies to the last item.
		if (((DrawableObject) start.object).position.Y < position.Y) {
			mCurrentIndex = start;
			mVelocity = 0;
			snapItemToIndex();
		}
		else if (((DrawableObject) end.object).position.Y > position.Y) {
			mCurrentIndex = end;
			mVelocity = 0;
			snapItemToIndex();
		}

	}

	/**
	 * Only the items are scheduled; the slider itself draws nothing.
	 */
	public void scheduleForDraw() {
		LinkedListNode walker;
		walker = mList.getRoot();
		while (walker != null) {
			((DrawableObject) walker.object).scheduleForDraw();
			walker = walker.Next;
		}
	}

	/**
	 * Makes obj the only selected button and records it as selectedItem. It then fires the
	 * callback whatever the index-selection setting.
	 */
	public void doActionCallback(BaseObject obj) {
		selectedItem = obj;

		{
			LinkedListNode walker = mList.getRoot();
			while (walker != null) {
				DrawableObject drawable = (DrawableObject) walker.object;

				if (drawable instanceof ButtonUI) {
					ButtonUI button = (ButtonUI) drawable;
					button.isSelected = false;
				}

				walker = walker.Next;
			}

			if (selectedItem instanceof ButtonUI) {
				ButtonUI button = (ButtonUI) selectedItem;
				button.isSelected = true;
			}

		}

		if (mCallBack != null)
		{
			mCallBack.doCallback();
		}

	}
}
