/*
 * Builds a menu screen that offers seven habitat worlds in a horizontal slider, with a back button
 * and a title image. Each call to activate rebuilds everything through allocate. currentIndex
 * carries the slider position across these rebuilds: activate and deactivate read it from the old
 * list, and allocate restores it. Plaques for worlds with no recorded score are shown locked, and
 * the others get their habitat art. The callback for each plaque carries its world number into
 * doScreenAction, which stores the world and opens the level menu; the back button's -1 pops this
 * screen.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Callbacks.ScreenActionCallback;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.GrowMainMenu.MainMenuThread;
import com.selvevex.Grow.GrowMenuActivity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.UI.ButtonCallback;
import com.selvevex.Grow.UI.SliderItemHabitatPlaque;
import com.selvevex.Grow.UI.SliderListHorUI;

public class MenuScreenAdventureWorld extends Screen {

	public SliderListHorUI mList;
	public int currentIndex = 0;
	
	public MenuScreenAdventureWorld() {
		// The screen's centre starts one view width to the right. allocate places every item
		// relative to position.X, so all of them move with it.
		position.X = ObjectRegistry.contextParameters.viewWidthInGame;
		position.Y = 0.0f;
		this.setBlocking(true);
	}
	
	@Override
	public void activate() {
		if (!mIsActive)
		{
			mIsActive = true;
			ObjectRegistry.screenManager.addToUILayer(this);
			System.gc();
		}
		
		// This index is read from the old list before allocate replaces it. On the first
		// activation mList is null, so the index saved at the last deactivate, or 0, is used
		// instead.
		if (mList != null)
		{
			currentIndex = mList.getCurrentIndex();
		}
		
		allocate();
	}

	@Override
	public void deactivate() {
		if(mIsActive)
		{
			mIsActive = false;
			ObjectRegistry.screenManager.removeFromUILayer(this);
			// Saves the slider position so the next activate can restore it.
			currentIndex = mList.getCurrentIndex();
		}		
	}

	@Override
	public void update() {
		drawableObjectList.update();		
	}

	@Override
	public void scheduleForDraw() {
		drawableObjectList.scheduleForDraw();
	}

	@Override
	public void preloadTextures() {
	}

	@Override
	public void allocate() {
		ButtonCallback button;
		DrawableImage[] mStateImages;
		
		// allocate runs on every activation, so the objects built by earlier calls are recycled
		// before the list is built again.
		drawableObjectList.recycle();
				
		// Entry i-1 in this array and in habitatText belongs to world i in the loop below.
		DrawableImage[] habitatImages = {
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_1),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_2),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_3),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_4),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_5),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_6),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_7),
		};
		
		DrawableImage[] habitatText = {
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_1),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_2),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_3),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_4),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_5),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_6),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_7),
		};
		
		// This is the left edge of the view, because position.X is its centre. For example, with
		// position.X 800 and a view width of 800 it is 400.
		float gameLeftPos = position.X - ObjectRegistry.contextParameters.viewWidthInGame/2;
		
		//BACK--------------------------------------------------------------------------
		button = new ButtonCallback();
		// There are four button state images: the first two are the up image and the last two are
		// the down image.
		mStateImages = new DrawableImage[] {
	    		ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_up),
	    		ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_up),
	    		ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_down),
	    		ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_down)
		};
		button.imageScale.setBaseValue(0.4f);
		button.setButtonImageState(mStateImages);
		// Command -1 is handled as "back" in doScreenAction.
		button.setCallback(new ScreenActionCallback(this,-1));
		button.isScreenSpace = false;
		button.opacity = 1;
		button.isPressable = true;
		button.setButtonState((byte) 1);
		// Places the button 5 units in from the left edge, with its bottom edge 5 units below
		// -gameHeight/2, shifted by position.Y.
		button.setPosition(
				gameLeftPos+button.getScaledHalfWidth()+5,
				-ObjectRegistry.contextParameters.gameHeight/2 + button.getScaledHalfHeight()-5 + position.Y);
		drawableObjectList.add(button);						
		//------------------------------------------------------------------------------
		
		mList = new SliderListHorUI();
        mList.setPosition(position.X,0);
        mList.dragScale = 1.0f;
        // The height scales with the game, so a gameScale of 1.5 gives 225.
        mList.setHeight((int) (150 * ObjectRegistry.contextParameters.gameScale));
        mList.enableFlickNext = true;
        mList.enableCurrentIndexSelection = true;
        mList.enableHighlightCurrentIndex = true;
        mList.enableCenterZoom = true;
        mList.spacing = 50;
        
        SliderItemHabitatPlaque sli;

		// The loop runs over worlds 1 to 7. Each i becomes the command sent when that plaque's
		// callback fires.
		for(int i=1;i<=7;i++)
		{
			sli = new SliderItemHabitatPlaque();
			mStateImages = new DrawableImage[] {
		    		ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_locked),
		    		ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_ready),
		    		ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_selected),
		    		ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_pressed)
			};
			sli.imageScale.setBaseValue(0.6667f);
			sli.setButtonImageState(mStateImages);
			sli.setCallback(new ScreenActionCallback(this,i));
			sli.isScreenSpace = false;
			sli.opacity = 1;
			sli.isPressable = false;
			
			mList.add(sli);
			
			// worlds without a recorded score stay locked
			if (GameInfo.database.getScore(0, i, 1) == -1)
			{
				// Locked plaques are set to state 0, and DefaultState is also 0 so they return to
				// the locked image. They also get no habitat image or text.
				sli.setButtonState((byte) 0);
				sli.DefaultState = 0;
			}
			else
			{	
				sli.setHabitatText(habitatText[i-1]);
				sli.setHabitatImage(habitatImages[i-1]);
			}
		}
		
		drawableObjectList.add(mList);
		
        // This is called only after all seven items are added, so an index from 0 to 6 refers to
        // an existing plaque.
        mList.moveToIndex(currentIndex);
				
		EnvironmentObject envObj = new EnvironmentObject();
		DrawableImage bitmap = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_text_adventure);
		
		envObj.setImage(bitmap);
		envObj.imageScale.setBaseValue(0.667f);
		envObj.scrollFactor = 1;
		envObj.opacity = 1;
		// Aligns the title image's left side 7 units past the view's left edge.
		envObj.position.X = position.X 
				- ObjectRegistry.contextParameters.viewWidthInGame/2
				+ envObj.getScaledHalfWidth()-7;
		
		// Puts the title's top edge on the top of the game area.
		envObj.position.Y = ObjectRegistry.contextParameters.gameHeight/2.0f - envObj.getScaledHalfHeight();
        
		drawableObjectList.add(envObj);
		
	}

	@Override
	public void reset() {
	}

	@Override
	public void doScreenAction(int command)
	{
		switch (command)
		{
			case -1:
				ObjectRegistry.mainMenuThread.popScreen();
				break;
			// Any command other than -1 is a world number from 1 to 7, set when the plaques were
			// created.
			default:
				GrowMenuActivity.World = command;
				ObjectRegistry.mainMenuThread.selectScreen(MainMenuThread.ADVENTURE_LEVEL_MENU);	
				break;
		}
	}

}
