/*
 * A horizontal carousel: items sit in a row, and a touch whose origin Y falls inside the slider's
 * vertical band drags them all sideways together. After release, the items either glide by a
 * decaying velocity, snap so the current item sits at the slider's X, or are pulled back when the
 * row is past an end. Each update tracks the current node, adjusts pressable and selected flags on
 * ButtonUI items, fades items far from center, then updates each item. The callback fires when the
 * current node changes while current-index selection is enabled, and from doActionCallback.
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

public class SliderListHorUI extends UIObject {
	/**
	 * Items in insertion order; every positional loop shifts all of them by the same amount, so
	 * their spacing is preserved.
	 */
	private BaseObjectLinkedList mList;
	/**
	 * Holds the node of the current item, not a number; null until the first add.
	 */
	private LinkedListNode mCurrentIndex;
	public float dragScale = 1f;
	public float spacing = 20f;
	
	/**
	 * Elapsed time since the flick reference was last re-anchored; on release it is the divisor
	 * for swipe speed.
	 */
	private Timer mTouchDownTimer = new Timer();
	/**
	 * Touch-down X; dragging starts only once the pointer is more than 10 units from it.
	 */
	private float mOriginPointX;
	/**
	 * Reference X for measuring flick distance, re-anchored periodically while held.
	 */
	private float mFlickPosX;
	private Vector2 mPointer = new Vector2();
	/**
	 * Pointer X at the last applied drag step.
	 */
	private float mMovingPosX;
		
	public BaseObject selectedItem = null;

	/**
	 * Shift added to every item each frame when enableVelocity is set; on each timer50 tick it is
	 * multiplied by 0.9 and zeroed below 0.5.
	 */
	private float mVelocity = 0;
	public float speedMulti = 60f;
	public float speedMax = 80f;
	public float initialOffeset = 0;
	private boolean disableButton = false;
	/**
	 * Scaled distance used both as the minimum swipe length and as the offset at which the current
	 * item stops being selectable.
	 */
	public float moveBuffer = 20f * ObjectRegistry.contextParameters.gameScale;
	
	public GenericCallback mCallBack;
	
	public boolean enableHighlightCurrentIndex = false;
	public boolean enableFlickNext = true;
	public boolean enableVelocity;
	public boolean enableCurrentIndexSelection = true;
	public boolean enableSnapToIndex = true;
	public boolean enableCallbackOnCurrentIndexChange = false;
	public boolean enableCenterZoom = false;
			
	public SliderListHorUI(){
		mList = new BaseObjectLinkedList(128);
	}
		
	public void setCallback(GenericCallback callback) {
		mCallBack = callback;
	}
	
	/**
	 * Linear walk from the root; returns null for a negative or out-of-range index.
	 */
	public DrawableObject get(int index){
		LinkedListNode temp = mList.getRoot();
		DrawableObject workingObj = null;
		int count = 0;
		while(temp != null){
			workingObj = (DrawableObject)temp.object;
			if(count == index)
				return workingObj;
			temp = temp.Next;
			count++;
		}
		return null;
	}
		
	/**
	 * Places each new item spacing units past the last item's right edge: last at X 100 with half
	 * width 30, new half width 20 and spacing 20 gives X 170. Only the first item gets
	 * initialOffeset on Y.
	 */
	public void add(DrawableObject toAdd){
		LinkedListNode temp = mList.getEndNode();
		if(temp != null){
			DrawableObject last = (DrawableObject)temp.object;
			toAdd.setPosition(last.position.X + last.getScaledHalfWidth() + (toAdd.getScaledHalfWidth() + spacing), position.Y); 
		} else {
			toAdd.setPosition(position.X , position.Y + initialOffeset); 
		}
		
		if(toAdd instanceof ButtonUI){
			ButtonUI button = (ButtonUI)toAdd;
			if(enableCurrentIndexSelection)
				button.isPressable = false;
			else
				button.isPressable = true;
			button.setButtonState((byte) 1);
		}
		
		mList.add(toAdd);
		
		// The first item added becomes current, with the callback cleared so adding does not fire
		// it.
		if(mCurrentIndex == null){
			GenericCallback previousCallback = mCallBack;
			mCallBack = null;
			setCurrentIndex(mList.getRoot());
			mCallBack = previousCallback;
		}			
	}
		
	/**
	 * Needs at least one item, since mCurrentIndex is null before the first add.
	 */
	public int getCurrentIndex(){
		return mList.findIndexOf(mCurrentIndex.object);
	}

	/**
	 * Makes the item at index current without firing the callback, makes other buttons
	 * unpressable, then shifts the row so that item lands at the slider's X. An out-of-range index
	 * moves nothing.
	 */
	public void moveToIndex(int index){
		DrawableObject indexItem = null;
		int counter = 0;
		LinkedListNode temp = mList.getRoot();
		while(temp != null){
			if(counter == index){
				indexItem = (DrawableObject)temp.object;			
				selectedItem = indexItem;
				mCurrentIndex = temp;

				if(selectedItem instanceof SliderItemShop){
					SliderItemShop item = (SliderItemShop)selectedItem;
					item.onButtonPressReady();
				} 
			} else if(temp.object instanceof ButtonUI){
				ButtonUI button = (ButtonUI)temp.object;
				button.isPressable = false;
			}
			temp = temp.Next;
			counter++;
		}
		
		if(indexItem != null){
			float deltaDist = position.X - indexItem.position.X;
			temp = mList.getRoot();
			while(temp != null){
				DrawableObject workingObj = (DrawableObject)temp.object;
				workingObj.position.X += deltaDist;
				temp = temp.Next;
			}
		}
	}
	
	/**
	 * Within 20 units the item jumps exactly to center; otherwise it closes a third of the gap per
	 * timer50 tick. A gap of 90 shrinks to 60, 40, 26.7, 17.8, then snaps.
	 */
	private void snapItemToIndex(){
		if(mCurrentIndex != null){
			DrawableObject workingObj = (DrawableObject)mCurrentIndex.object;
			float increment = 0;
			if(workingObj != null){
				float deltaX = position.X - workingObj.position.X;
				if(Math.abs(deltaX) < 20)
					increment = deltaX;
				else if(ObjectRegistry.timeSystem.timer50.isTimeUp())
					increment = deltaX / 3;
			}			
			if(increment != 0){
				LinkedListNode temp = mList.getRoot();
				while(temp != null){
					DrawableObject item = (DrawableObject)temp.object;
					item.position.X += increment;
					temp = temp.Next;
				}
			}
		}
	}
	
	/**
	 * Returns true only when the nearest node differs from the current one; on a tie the strict
	 * comparison keeps the earlier node.
	 */
	private boolean updateCurrentIndex(){
		//- Pick the item closest to the slider's center.
		float minDistance = Float.MAX_VALUE;
		LinkedListNode tempIndex = null;
		LinkedListNode temp = mList.getRoot();
		while(temp != null){
			DrawableObject workingObj = (DrawableObject)temp.object;			
			float tempDist = Math.abs(workingObj.position.X - position.X);
			if(tempDist < minDistance){
				minDistance = tempDist;
				tempIndex = temp;
			}
			
			temp = temp.Next;
		}
		
		boolean returnValue = true;		
		if(tempIndex == mCurrentIndex){
			returnValue = false;
		} else {
			setCurrentIndex(tempIndex);
		}
		
		return returnValue;
	}
	
	/**
	 * The callback fires only while current-index selection is enabled.
	 */
	private void setCurrentIndex(LinkedListNode newIndex){
		mCurrentIndex = newIndex;
		if(enableCurrentIndexSelection)
			if(mCallBack != null)
				mCallBack.doCallback();
	}
	
	/**
	 * The movement since the last step is divided by the camera's scale and multiplied by
	 * dragScale. mMovingPosX is not advanced inside the 10-unit dead zone, so the first real step
	 * includes that movement.
	 */
	private void updateItemPositions(TouchInput pointer){
		float bufferZone = pointer.X - mOriginPointX;
		float deltaX = pointer.X - mMovingPosX;
		
		if(Math.abs(bufferZone) > 10){
			mMovingPosX = pointer.X;			
			float scaledDelta = deltaX / ObjectRegistry.camera.GameScale;
			LinkedListNode temp = mList.getRoot();
			while(temp != null){
				DrawableObject workingObj = (DrawableObject)temp.object;
				workingObj.position.X += dragScale * scaledDelta;
				temp = temp.Next;
			}
		}
	}
		
	@Override
	public void update(){			
		TouchInput pointer = null;
		boolean touchControlEngaged = false;		
		Object[] pointers = ObjectRegistry.inputSystem.pointers.getArray();
		
		// The selection flag may be cleared for the rest of this frame below and is restored at
		// the end.
		boolean tempEnableCurrentIndexSelection = enableCurrentIndexSelection;
		
		//- Find my ouwn pointer.
		for(int i = 0; i < 2 ; i++){
			TouchInput temp = (TouchInput)pointers[i];	
			float originY = temp.getOrginY();
			
			mPointer.X = 0;
			mPointer.Y = originY;
			if(!isScreenSpace)
				ObjectRegistry.camera.getCamToWorld(mPointer);
			if(mPointer.Y >= position.Y - getHalfHeight() && mPointer.Y <= position.Y + getHalfHeight()){
				pointer = temp;
				break;
			}
		}
		
		//- First touch, assign value.
		if(pointer != null){
			if(pointer.IsDown && pointer.isFirst){
				mMovingPosX = pointer.getOrginX();
				mOriginPointX =  pointer.getOrginX();
				mFlickPosX = pointer.getOrginX();
				mTouchDownTimer.reset();
			}
			
			if(pointer.IsDown){
				mVelocity = 0;
				updateItemPositions(pointer);
				touchControlEngaged = true;
				
				mTouchDownTimer.update();
				float deltaX = pointer.X - mFlickPosX;
				
				// While held, the flick reference re-anchors every 300 ms if the pointer moved
				// less than 90, or every 400 ms when flick-next is off, so only recent motion
				// counts as a flick.
				if(enableFlickNext && (Math.abs(deltaX) < 90) && mTouchDownTimer.getElapsed() > 300){
					mTouchDownTimer.reset();
					mFlickPosX = pointer.X;					
				} else if(!enableFlickNext && mTouchDownTimer.getElapsed() > 400){
					mTouchDownTimer.reset();
					mFlickPosX = pointer.X;
				}
			} else {
				//- Release event.
				
				if(pointer.IsDown == false && !pointer.isConsumed){
					float deltaX = pointer.X - mFlickPosX;
					
					//- Amount of time pointer held before released.					
					float time = mTouchDownTimer.getElapsed() + 1;
					float speed = Math.abs(deltaX / time);
					
					// updateCurrentIndex always runs first. If it moved the selection, or
					// flick-next is off, a fast drag may start velocity: speed 0.4 gives min(60 ×
					// 0.4, 80) = 24 in the drag's direction.
					if(updateCurrentIndex() || !enableFlickNext){
						if(enableVelocity){
							if(speed >= 0.1f && Math.abs(deltaX) > moveBuffer && time > 70){
								mVelocity = Math.min(speedMulti * speed, speedMax) * Math.signum(deltaX);
							}							
						} else {
							mVelocity = 0;
						}
						
						mTouchDownTimer.reset();
						mFlickPosX = pointer.X;
					} else {
						//quick swipe.
						if(mCurrentIndex != null && speed > 0.25f && time < 300 && Math.abs(deltaX) > moveBuffer){
							if(deltaX < 0){
								if(mCurrentIndex.Next != null)
									setCurrentIndex(mCurrentIndex.Next);
							}
							else if(deltaX > 0){
								if(mCurrentIndex.Prev != null)
									setCurrentIndex(mCurrentIndex.Prev);
							}
						}						
					}					
				}
			}		
		}

		//- Contain object in place. Adjust x position to fit the list.
		if(touchControlEngaged == false){
			if(enableSnapToIndex){
				snapItemToIndex();
			} else {
				snapToEnds();
			}
		}
		
		//- Make sure untouchable if not the current index.
		if(enableCurrentIndexSelection && mCurrentIndex != null){
			DrawableObject obj = (DrawableObject)mCurrentIndex.object;
			
			//- Disable if position > left/right buffer zone.
			float distX = Math.abs(position.X - obj.position.X);
			if(distX > moveBuffer){
				disableButton = true;
				enableCurrentIndexSelection = false;
				
				if(mCurrentIndex.object instanceof ButtonUI){
					ButtonUI button = (ButtonUI)mCurrentIndex.object;
					button.setButtonState(button.DefaultState);
					button.isSelected = false;
					button.isPressable = false;
				}
			}
		}

		// Each button's pressable flag is saved before the overrides below and restored after its
		// update, so the overrides last only during that update.
		boolean isPressable;
		
		//- Updating each item's position.
		float gameScale = ObjectRegistry.contextParameters.gameScale;
		// Items beyond half the view width plus 64 are hidden.
		float opacyDist = ObjectRegistry.contextParameters.halfViewWidth / gameScale + 64;
		LinkedListNode temp = mList.getRoot();
		while(temp != null){
			DrawableObject obj = (DrawableObject)temp.object;
			float dist = Math.abs(position.X - obj.position.X);
			isPressable = false;
			
			//- Apply velocity.
			if(enableVelocity == true){
				if(mVelocity != 0){ 					
					obj.position.X +=  mVelocity;
				}
			}			
			
			//- Overload button and disable if tapped before reach current index.
			if(obj instanceof ButtonUI){ 
				ButtonUI button = (ButtonUI)obj;				
				isPressable = button.isPressable;
				
				if(disableButton || (enableCurrentIndexSelection && mCurrentIndex != temp)){
					button.isPressable = false;
					button.isSelected = false;
				} else if(enableCurrentIndexSelection && mCurrentIndex == temp){
					if(button.mCurrentState != ButtonUI.PRESSED){
						button.setButtonState(button.DefaultState);
						isPressable = button.isPressable;
					}
				} else if(!enableCurrentIndexSelection){
					button.isPressable = true;
				}
			} 
			
			if(enableCenterZoom){
				// Extra scale is 0.15 at center, 0.075 at distance 65, 0 at 130, and bottoms out
				// at -0.15 from 260.
				float scale = Math.max(-1, 1 - (dist / 130f)) * 0.15f;
				obj.imageScale.setAdditionalValue(scale);						
			}
			obj.opacity = dist > opacyDist ? 0:1;
			
			obj.update();		
			
			temp = temp.Next;
			
			if(obj instanceof ButtonUI){ 
				ButtonUI button = (ButtonUI)obj;				
				button.isPressable = isPressable;	
			}
		}
		
		if(enableVelocity){
			if(mVelocity != 0)
				if(ObjectRegistry.timeSystem.timer50.isTimeUp()){
					mVelocity *= 0.9f;
					if(Math.abs(mVelocity) < 0.5f)
						mVelocity = 0;
				}
		}
		
		if(enableCurrentIndexSelection && mCurrentIndex != null && (mCurrentIndex.object instanceof ButtonUI)){
			ButtonUI button = (ButtonUI)mCurrentIndex.object;
			button.isSelected = true;
		}
		
		// Marking the pointer consumed makes a release run the release branch once.
		if(pointer != null){
			pointer.isFirst = false;
			pointer.isConsumed = true;
			
			if(pointer.IsDown == false)
				disableButton = false;
		}
		
		enableCurrentIndexSelection = tempEnableCurrentIndexSelection;
	}	
	
	/**
	 * Needs a non-empty list. It sets the current node directly, so no callback fires, then snaps
	 * that end item back to center.
	 */
	private void snapToEnds(){
		//- Try to trap items inside ends of slider.
		LinkedListNode temp = mList.getRoot();
		LinkedListNode end = mList.getEndNode();
		DrawableObject workingObj = (DrawableObject)temp.object;
		if(workingObj.position.X > position.X){
			mCurrentIndex = temp;
			mVelocity = 0;
			
			snapItemToIndex();
		} else {
			workingObj = (DrawableObject)end.object;
			if(workingObj.position.X < position.X){
				mCurrentIndex = end;
				mVelocity = 0;
				snapItemToIndex();
			}
		}
	}
		
	@Override
	public void scheduleForDraw() {		
		LinkedListNode temp = mList.getRoot();
		while(temp != null){
			DrawableObject obj = (DrawableObject)temp.object;			
			obj.scheduleForDraw();
			temp = temp.Next;
		}
	}
	
	/**
	 * Marks only the given item as selected among buttons and fires the callback whatever the
	 * selection flag says.
	 */
	public void doActionCallback(BaseObject item){
		selectedItem = item;
		
		LinkedListNode temp = mList.getRoot();
		while(temp != null){
			DrawableObject obj = (DrawableObject)temp.object;
			if(obj instanceof ButtonUI){
				ButtonUI button = (ButtonUI)obj;
				button.isSelected = false;
			}
			temp = temp.Next;
		}
		
		if(selectedItem instanceof ButtonUI){
			ButtonUI obj = (ButtonUI)selectedItem;
			obj.isSelected = true;
		}
		
		if(mCallBack != null)
			mCallBack.doCallback();
	}
	
}
