/*
 * Builds and runs the survival world-select menu: a horizontal slider of seven world plaques, a
 * back button, a high-score button, a title image, the stored score of the centred world, and a
 * black panel used to fade out. allocate creates every element and routes each click through a
 * ScreenActionCallback that calls doScreenAction with a code, so all menu input is handled in that
 * one method. Every position is derived from this screen's position, which sits one view width
 * right of the game origin. currentIndex carries the chosen plaque across deactivate, activate and
 * rebuild, so the slider reopens where it was left.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Callbacks.ScreenActionCallback;
import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.GrowMainMenu.MainMenuThread;
import com.selvevex.Grow.GrowMenuActivity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.DrawableNumber;
import com.selvevex.Grow.UI.ButtonCallback;
import com.selvevex.Grow.UI.SliderItemHabitatPlaque;
import com.selvevex.Grow.UI.SliderListHorUI;

public class MenuScreenSurvivalWorld extends Screen 
{
	/**
	 * Rebuilt by each allocate; doScreenAction reads its current index, so it must exist before
	 * any action runs.
	 */
	private SliderListHorUI     mList; 
	private UIObject  	 		mBlackScreen;
	/**
	 * Slider index kept between activations; index 0 is world 1.
	 */
	public int 			currentIndex = 0;
	
	/**
	 * Shows the score of the world under the slider; action -2 rewrites its number and visibility.
	 */
	private UIObject currentScore;
	
	public MenuScreenSurvivalWorld()
    {
    	// Every element in allocate is placed relative to this, so the whole menu lives one view
    	// width right of the game origin.
    	position.X = ObjectRegistry.contextParameters.viewWidthInGame;
    	position.Y = 0;
    	
    	this.setBlocking(true);
    }
    
	@Override
	public void activate()
	{
	    if (!mIsActive)
	    {
	    	mIsActive = true;
	    	ObjectRegistry.screenManager.addToUILayer(this);
	    }
	   
	    // Reads the old list's index before allocate replaces mList, so the rebuilt slider opens
	    // on the same plaque.
	    if (mList!=null)
	    	currentIndex = mList.getCurrentIndex();
	    
	    this.reset();
	    
	    this.allocate();
	    
	    System.gc();
	}
	
	@Override
	public void deactivate()
	{
	    if (mIsActive)
	    {
	    	// Saved here so a later activate, and the allocate it runs, can restore the slider
	    	// position.
	    	currentIndex = mList.getCurrentIndex();
	    	
	    	mIsActive = false;
	    	ObjectRegistry.screenManager.removeFromUILayer(this);
	    }
	}

	@Override
	public void update() 
	{
	    drawableObjectList.update();
	}
	
	@Override
    public void scheduleForDraw()
	{
	    drawableObjectList.scheduleForDraw();
    }
	
	@Override
    public void preloadTextures()
	{
  
    }
	
	@Override
	public void allocate()
	{
	    // Discards the elements of any earlier build before new ones are added.
	    drawableObjectList.recycle();
	    
	    // Left and right edges of this screen's view; with viewWidthInGame 800 and position.X 800
	    // they are 400 and 1200.
	    float gameLeftPos = this.position.X -(ObjectRegistry.contextParameters.viewWidthInGame/2);
	    float gameRightPos = this.position.X + (ObjectRegistry.contextParameters.viewWidthInGame/2);
	    
	    ButtonCallback button = new ButtonCallback();
        DrawableImage[] mStateImages;
	    mStateImages = new DrawableImage[4];
    	mStateImages[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_up);
    	mStateImages[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_up);
    	mStateImages[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_down);
    	mStateImages[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_down);
	    button.imageScale.setBaseValue(.4f);
	    button.setButtonImageState(mStateImages);
	    // Action -1 pops this screen from the menu thread.
	    button.setCallback(new ScreenActionCallback(this,-1));
	    button.isScreenSpace = false;
	    button.opacity = 1.0f;
	    button.isPressable = true;
	    button.setButtonState((byte) 1);
	    // Bottom-left corner: left edge 5 units inside the view's left edge, bottom edge 5 units
	    // below -gameHeight/2 plus position.Y.
	    button.setPosition(gameLeftPos + button.getScaledHalfWidth() + 5,-ObjectRegistry.contextParameters.gameHeight/2 + button.getScaledHalfHeight() - 5 + this.position.Y);
	    drawableObjectList.add(button);
	    
	    button = new ButtonCallback();	    
	    mStateImages = new DrawableImage[4];
	    mStateImages[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_highscore_up);
	    mStateImages[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_highscore_up);
	    mStateImages[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_highscore_down);
	    mStateImages[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_highscore_down);
	    button.imageScale.setBaseValue(.8f);
	    button.setButtonImageState(mStateImages);
	    // Action -3 opens the leaderboard for the centred world.
	    button.setCallback(new ScreenActionCallback(this,-3));
	    button.isScreenSpace = false;
	    button.opacity = 1.0f;
	    button.isPressable = true;
	    button.setButtonState((byte) 1);
	    // Mirror of the back button, in the bottom-right corner.
	    button.setPosition(gameRightPos - button.getScaledHalfWidth() - 5,-ObjectRegistry.contextParameters.gameHeight/2 + button.getScaledHalfHeight() - 5 + this.position.Y);
	    drawableObjectList.add(button);
	    
	    mList = new SliderListHorUI();
	    
	    mList.setPosition(position.X,0);
	    
	    mList.dragScale = 1.0f;
	    
	    mList.setHeight((int)(135*ObjectRegistry.contextParameters.gameScale));
        
	    mList.enableCallbackOnCurrentIndexChange = true;
        mList.enableFlickNext = true;
        mList.enableHighlightCurrentIndex = true;
        // With the index-change callback enabled, sliding to a new plaque sends action -2, which
        // refreshes the score display.
        mList.setCallback(new ScreenActionCallback(this,-2));
        mList.enableCenterZoom = true;
        mList.spacing = 50;
	    
        DrawableImage mImage[] = new DrawableImage[7];
        mImage[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_1);
        mImage[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_2);
        mImage[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_3);
        mImage[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_4);
        mImage[4] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_5);
        mImage[5] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_6);
        mImage[6] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_7);
        
        DrawableImage mText[] = new DrawableImage[7];
        mText[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_1);
        mText[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_2);
        mText[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_3);
        mText[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_4);
        mText[4] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_5);
        mText[5] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_6);
        mText[6] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_7);
	    
        // Builds worlds 1 to 7; the counter is both the plaque's action code and, minus one, the
        // index into mImage and mText, so plaque 3 sends action 3 and uses entry [2].
        for (int i=1;i<8;i++)
        {
            SliderItemHabitatPlaque plaque = new SliderItemHabitatPlaque(); 
            
            mStateImages = new DrawableImage[4];
          	mStateImages[0] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_locked);
        	mStateImages[1] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_ready);
    	    mStateImages[2] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_selected);
    	    mStateImages[3] = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_pressed);
    	    plaque.imageScale.setBaseValue(.6667f);
    	    plaque.setButtonImageState(mStateImages);
            plaque.setCallback(new ScreenActionCallback(this,i));
            plaque.isScreenSpace = false;
            plaque.opacity = 1.0f;
            plaque.isPressable = true;
            mList.add(plaque);
            // a world stays locked until it has a score
            if (GameInfo.database.getScore(0,i, 1)==-1)
            {
            	plaque.setButtonState((byte) 0);
            	plaque.DefaultState = 0;
            }
            else
            {
            	// Only unlocked plaques get their world image and caption; locked ones keep just
            	// the state images.
            	plaque.setHabitatText(mText[i-1]);
                plaque.setHabitatImage(mImage[i-1]);
            }
        }
	    
        drawableObjectList.add(mList);
      	// Called after all seven plaques are added, so an index saved before the rebuild can be
      	// reached.
      	mList.moveToIndex(currentIndex);
        
        EnvironmentObject envObj = new EnvironmentObject();
        DrawableImage bitmap = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_text_survival);						  
        envObj.setImage(bitmap);
        envObj.imageScale.setBaseValue(.6667f);
        envObj.scrollFactor = 1.0f;
        envObj.opacity = 1.0f;
        // Title is left-aligned with its left edge 20 units past the view's left edge, and its top
        // is flush with gameHeight/2.
        envObj.position.X = position.X - (ObjectRegistry.contextParameters.viewWidthInGame/2) + envObj.getScaledHalfWidth() - 20;
        envObj.position.Y = ObjectRegistry.contextParameters.gameHeight/2.0f - envObj.getScaledHalfHeight();
        drawableObjectList.add(envObj);
        
        // Uses the slider's index after moveToIndex, so the number matches the plaque being shown.
        int score =GameInfo.database.getScore(1, (mList.getCurrentIndex()+1), 1);
        
        currentScore = new UIObject();
        DrawableNumber number = new DrawableNumber();
        number.setStyle(DrawableNumber.StyleWhite);
        number.setNumber(score);
        number.setAlignment(DrawableNumber.AlignCenter);
    	currentScore.setImage(number);
    	currentScore.imageScale.setBaseValue(.66710f);
    	// Bottom centre, with its bottom edge 12 units above -gameHeight/2 plus position.Y.
    	currentScore.setPosition(position.X,-ObjectRegistry.contextParameters.gameHeight/2 + currentScore.getScaledHalfHeight() + 12 + this.position.Y);
    	currentScore.isScreenSpace = false;
    	// A negative score hides the number instead of showing -1, as action -2 does.
    	currentScore.opacity = score >= 0 ? 1.0f : 0.0f;
    	drawableObjectList.add(currentScore);
    	
	    mBlackScreen = new UIObject();
	    DrawableImage image = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_black);
	    mBlackScreen.setImage(image);
	    // Screen space, so the panel is placed in view coordinates rather than by this screen's
	    // game position; it is invisible until a plaque's fade raises it.
	    mBlackScreen.position.X = ObjectRegistry.contextParameters.halfViewWidth;
	    mBlackScreen.imageScale.setBaseValue(3f);
	    mBlackScreen.isScreenSpace = true;
	    mBlackScreen.opacity = 0.0f;
	    drawableObjectList.add(mBlackScreen);
	}

	@Override
	public void reset() 
	{
		// Hides the fade panel when the screen is shown again, then refreshes the score for the
		// current plaque.
		mBlackScreen.opacity = 0.0f;
		this.doScreenAction(-2);
	}

	@Override
	public void doScreenAction(int pAction) 
	{		
		// Slider index 0 maps to world 1, e.g. index 4 gives world 5.
		int world = (mList.getCurrentIndex()+1);
		
		// Set before every action, including back.
		GrowMenuActivity.Mode = 1;
		
		switch(pAction)
		{
		case -1:
			ObjectRegistry.mainMenuThread.popScreen();
			break;
		case -2:
		{
			// Same lookup as in allocate, keyed on the world under the slider.
			int score = GameInfo.database.getScore(1,(world), 1);
		
			if (score >= 0)
			{
				((DrawableNumber)currentScore.getImage()).setNumber(score);
				currentScore.opacity = 1.0f;
			}
			else
				currentScore.opacity = 0.0f;
		}
			break;
		case -3:

			GrowMenuActivity.World = world;
			// The leaderboard is opened for level 1 of the centred world.
			GrowMenuActivity.Level = 1;
			ObjectRegistry.mainMenuThread.selectScreen(MainMenuThread.LEADERBOARD_MENU); 
			break;
		
		// Reached through the fade effect's callback once the black panel has faded in, not from a
		// button.
		case 0:
			{
			// Kept so that returning to this menu reopens on the same plaque.
			currentIndex = mList.getCurrentIndex();
			ObjectRegistry.growMenuActivity.startGame();
			}
			break;
		default:
			// a world plaque was picked: fade to black, then start the game
			FadeEffect effect = ObjectRegistry.superPool.effectFadePool.get();
			// The fade takes 200 ms to reach opacity 1; its callback's action 0 then starts the
			// game.
			effect.setEndOpacity(1.0f);
			effect.setTimeToFinish(200);
		    effect.setCallback(new ScreenActionCallback(this,0));
		    // Zeroed before the effect is attached, so the panel starts clear whatever its earlier
		    // state.
		    mBlackScreen.opacity = 0.0f;
		    mBlackScreen.addEffect(effect);
			// World comes from the picked plaque's own code, not from the slider index.
			GrowMenuActivity.World = pAction;
			break;
		}
	}
}
