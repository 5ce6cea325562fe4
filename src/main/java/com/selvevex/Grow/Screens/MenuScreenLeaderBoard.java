/*
 * Builds and runs a leaderboard menu screen that shows a world plaque, navigation buttons, a
 * dimming overlay and a dialog panel, and drives them with a small state machine from update()
 * using two flags. If no player name is stored, it waits for the camera to reach the screen and
 * opens a name-entry dialog. Otherwise, and after a name is confirmed, it shows a loading overlay,
 * waits for the timer, submits the score for the current world and fills a vertical slider list
 * with the results. Every button routes to doScreenAction through a numeric id, and that method
 * sets the opacity and pressability that decide which controls are visible and usable.
 */
package com.selvevex.Grow.Screens;

import android.graphics.Color;
import android.graphics.Paint;

import com.selvevex.Grow.Callbacks.ScreenActionCallback;
import com.selvevex.Grow.Database.HighScores;
import com.selvevex.Grow.Entity.EntityManagerSimple;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.GrowMenuActivity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.DrawableText;
import com.selvevex.Grow.UI.ButtonCallback;
import com.selvevex.Grow.UI.SliderItemLeaderBoard;
import com.selvevex.Grow.UI.SliderListVertUI;
import com.selvevex.Grow.Utility.Timer;

import java.util.ArrayList;

public class MenuScreenLeaderBoard extends Screen {
	private ButtonCallback mBackButton;
	private ButtonCallback mEditName;
	private UIObject mLowerBar;
	private UIObject blackScreen;
	private UIObject diagPanel;
	private ButtonCallback mConfirmOKButton;
	private ButtonCallback mCancelButton;
	private UIObject mUsernameText;
	/**
	 * Delay between the first loading frame and the server request; it is reset on activation and
	 * when the name dialog opens.
	 */
	private Timer timer = new Timer(500L);
	private UIObject mLoadingText;
	private ButtonCallback mErrorOKButton;
	/**
	 * While set, and no name dialog is pending, update shows the loading overlay each frame and
	 * fetches scores once the timer expires; it is cleared before fetching so one trigger sends
	 * one request.
	 */
	private boolean showLeaderBoard;
	/**
	 * A request to open the name dialog, held back until the camera's Y equals this screen's Y.
	 */
	private boolean showNameInput;
	/**
	 * Rebuilt on every fetch; the previous list is removed from drawableObjectList before the new
	 * one replaces it.
	 */
	private SliderListVertUI mList;

	public MenuScreenLeaderBoard() {
		
		// The screen sits one full view width and height away from the origin in game space; every
		// child position below is computed from this point, and update compares the camera's Y
		// with it.
		this.position.X = ObjectRegistry.contextParameters.viewWidthInGame;
		this.position.Y = ObjectRegistry.contextParameters.viewHeightInGame;
		
		this.setBlocking(true);

		this.drawableObjectList = new EntityManagerSimple(64);

		showLeaderBoard = true;
		showNameInput = false;
	}

	@Override
	public synchronized void activate() {
		if (!this.mIsActive) {
			this.mIsActive = true;
			ObjectRegistry.screenManager.addToUILayer(this);
		}
		timer.reset();
		showLeaderBoard = false;
		showNameInput = false;
		this.updateValues();
	}

	@Override
	public void deactivate() {
		if (this.mIsActive) {
			this.mIsActive = false;
			ObjectRegistry.screenManager.removeFromUILayer(this);
		}
	}

	@Override
	public synchronized void update() {
		// The buttons are not in drawableObjectList, so each one needs its own update call here.
		this.mErrorOKButton.update();
		this.mConfirmOKButton.update();
		this.mCancelButton.update();
		this.mBackButton.update();
		this.mEditName.update();
		
		this.drawableObjectList.update();
		this.blackScreen.update();
		this.diagPanel.update();
		
		// Exact float equality means the dialog opens only once the camera rests on this screen's
		// Y; case 1 clears showNameInput, so the dialog opens once per request.
		if(ObjectRegistry.camera.position.Y == this.position.Y && showNameInput)
		{
			doScreenAction(1);
		}
		else if(showLeaderBoard && !showNameInput)
		{
			timer.update();
			// Runs every frame while waiting, reapplying the overlay and restoring the
			// "Loading..." text over any earlier error message.
			doScreenAction(2);
			if(showLeaderBoard && timer.isTimeUp())
			{
				// Cleared before fetching; on failure case 3 leaves it false, so the error stays
				// up until the player dismisses it instead of retrying each frame.
				showLeaderBoard = false;
				updateLeaderBoard();
			}
			
		}

	}
	@Override
	public void scheduleForDraw() {
		
		// The list comes first, then the lower bar and navigation buttons, then the overlay, and
		// the dialog parts last, so the dialog is scheduled after everything it dims.
		this.drawableObjectList.scheduleForDraw();
		
		this.mLowerBar.scheduleForDraw();
		this.mBackButton.scheduleForDraw();
		this.mEditName.scheduleForDraw();
		
		this.blackScreen.scheduleForDraw();
		this.diagPanel.scheduleForDraw();
		this.mUsernameText.scheduleForDraw();
		this.mLoadingText.scheduleForDraw();
		this.mConfirmOKButton.scheduleForDraw();
		this.mCancelButton.scheduleForDraw();
		this.mErrorOKButton.scheduleForDraw();
	}
	
	public void preloadTextures() {
	}
	
	public void allocate() {
	}

	public void updateValues()
	{
		this.showLeaderBoard = true;
		
		int world = GrowMenuActivity.World;
		// Horizontal edges of the view around the screen centre; for example, with a view width of
		// 480 and position.X of 480, the left edge is 240 and the right edge is 720.
		float gameLeftPos = this.position.X - ObjectRegistry.contextParameters.viewWidthInGame / 2;
		float gameRightPos = this.position.X + ObjectRegistry.contextParameters.viewWidthInGame / 2;
		
		EnvironmentObject envObj;

		// Clears the previous activation's objects; mList is not re-added here, so no scores show
		// until updateLeaderBoard succeeds again.
		this.drawableObjectList.recycle();


		// One plaque per world, indexed by World minus one, so World must be 1 to 7 or the lookup
		// below throws ArrayIndexOutOfBoundsException.
		DrawableImage[] habitatText = {ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_1),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_2),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_3),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_4),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_5),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_6),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_habitatplaque_txt_7)};
		
		// add world information
		envObj = new EnvironmentObject();
		DrawableImage habitatImage = habitatText[world - 1];
		envObj.setImage(habitatImage);
		envObj.imageScale.setBaseValue(0.435f);
		envObj.scrollFactor = 1;
		envObj.opacity = 1;
		// The plaque is aligned to the left edge; world 3 is pushed further in, so with a scaled
		// half width of 100 it sits 140 from the edge instead of 100.
		envObj.position.X = gameLeftPos + (envObj.getScaledHalfWidth() * (world == 3 ? 1.4f : 1f));
		// Places the plaque against the top vertical edge of the game area, 5 units in.
		envObj.position.Y = ObjectRegistry.contextParameters.gameHeight / 2f - envObj.getScaledHalfHeight() - 5 + this.position.Y;
		this.drawableObjectList.add(envObj);
		
		
		DrawableImage[] mStateImages;
		
		
		
		// Back Button
		mBackButton = new ButtonCallback();
		mStateImages = new DrawableImage[] {
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_down),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menu_back_down) };
		mBackButton.imageScale.setBaseValue(0.4f);
		mBackButton.setButtonImageState(mStateImages);
		// Id -1 maps to the doScreenAction case that pops this screen.
		mBackButton.setCallback(new ScreenActionCallback(this, -1));
		mBackButton.isScreenSpace = false;
		mBackButton.opacity = 1f;
		mBackButton.isPressable = true;
		mBackButton.setButtonState((byte) 1);
		// Bottom-left corner, 5 units in from the left edge, on the vertical edge opposite the
		// plaque.
		mBackButton.setPosition(gameLeftPos + mBackButton.getScaledHalfWidth() + 5, -ObjectRegistry.contextParameters.gameHeight/2
				+ mBackButton.getScaledHalfHeight() - 5 + this.position.Y);

		
		// Edit Name Button
		mEditName = new ButtonCallback();
		mStateImages = new DrawableImage[] {
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_leaderboard_editname_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_leaderboard_editname_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_leaderboard_editname_down),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_leaderboard_editname_down) };
		mEditName.imageScale.setBaseValue(0.8f);
		mEditName.setButtonImageState(mStateImages);
		// Id 1 opens the name dialog directly on press, without waiting for the camera check in
		// update.
		mEditName.setCallback(new ScreenActionCallback(this, 1));
		mEditName.isScreenSpace = false;
		mEditName.opacity = 1f;
		mEditName.isPressable = true;
		mEditName.setButtonState((byte) 1);
		// Mirror of the back button at the bottom-right corner.
		mEditName.setPosition(gameRightPos - mEditName.getScaledHalfWidth() - 5, -ObjectRegistry.contextParameters.gameHeight/2
				+ mEditName.getScaledHalfHeight() - 5 + this.position.Y);

		
		// Add the lower border
		this.mLowerBar = new UIObject();
		DrawableImage image = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_menu_lowerbar);
		this.mLowerBar.setImage(image);
		this.mLowerBar.imageScale.setAdditionalValue(1.112f);
		// Centred horizontally at the bottom edge of the view.
		this.mLowerBar.setPosition(this.position.X, this.position.Y - ObjectRegistry.contextParameters.viewHeightInGame/2);
		this.mLowerBar.isScreenSpace = false;
		this.mLowerBar.opacity = 1;
		
		

		// A full-view dimmer in screen space that stays invisible until a dialog or the loading
		// state sets its opacity to 0.6.
		this.blackScreen = new UIObject();
		image = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_black);
		this.blackScreen.setImage(image);
		this.blackScreen.position.X = ObjectRegistry.contextParameters.halfViewWidth;
		this.blackScreen.imageScale.setAdditionalValue(2);
		this.blackScreen.isScreenSpace = true;
		this.blackScreen.opacity = 0f;
		
		// Centred on the screen; its scaled size sets the positions of the three dialog buttons
		// below, so it must be configured before them.
		this.diagPanel = new UIObject();
		image = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_diagpanel);
		this.diagPanel.setImage(image);
		this.diagPanel.imageScale.setBaseValue(1f);
		this.diagPanel.scrollFactor = 1f;
		this.diagPanel.opacity = 0f;
		this.diagPanel.position.X = this.position.X;
		this.diagPanel.position.Y = this.position.Y;
		
		// Error OK button
		mErrorOKButton = new ButtonCallback();
		mStateImages = new DrawableImage[] {
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_confirmok_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_confirmok_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_confirmok_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_confirmok_up) };
		mErrorOKButton.imageScale.setBaseValue(0.4f);
		mErrorOKButton.setButtonImageState(mStateImages);
		// Id -2 closes the error dialog and then falls through to leaving the screen.
		mErrorOKButton.setCallback(new ScreenActionCallback(this, -2));
		mErrorOKButton.isScreenSpace = false;
		mErrorOKButton.opacity = 0f;
		// Right-aligned inside the panel; with a panel half width of 200 and a button half width
		// of 40, X is position.X + 200 - 80 - 30 = position.X + 90.
		mErrorOKButton.setPosition(this.position.X + this.diagPanel.getScaledHalfWidth() - mErrorOKButton.getScaledHalfWidth() * 2 - 30,
				this.position.Y - this.diagPanel.getScaledHalfHeight() + mErrorOKButton.getScaledHalfHeight() * 2 + 5);
		// The error OK and confirm OK buttons share this slot and image; case 3 enables only the
		// error OK button and case 1 enables only the confirm OK button.
		mErrorOKButton.isPressable = false;
		mErrorOKButton.setButtonState((byte) 1);
		
		// Confirm OK button
		mConfirmOKButton = new ButtonCallback();
		mStateImages = new DrawableImage[] {
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_confirmok_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_confirmok_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_confirmok_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_confirmok_up) };
		mConfirmOKButton.imageScale.setBaseValue(0.4f);
		mConfirmOKButton.setButtonImageState(mStateImages);
		// Id 0 saves the typed name.
		mConfirmOKButton.setCallback(new ScreenActionCallback(this, 0));
		mConfirmOKButton.isScreenSpace = false;
		mConfirmOKButton.opacity = 0f;
		mConfirmOKButton.setPosition(this.position.X + this.diagPanel.getScaledHalfWidth() - mConfirmOKButton.getScaledHalfWidth() * 2 - 30,
				this.position.Y - this.diagPanel.getScaledHalfHeight() + mConfirmOKButton.getScaledHalfHeight() * 2 + 5);
		mConfirmOKButton.isPressable = false;
		mConfirmOKButton.setButtonState((byte) 1);
		
		// Cancel button
		mCancelButton = new ButtonCallback();
		mStateImages = new DrawableImage[] {
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_confirmcancel_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_confirmcancel_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_confirmcancel_up),
				ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_shop_confirmcancel_up) };
		mCancelButton.imageScale.setBaseValue(0.4f);
		mCancelButton.setButtonImageState(mStateImages);
		// Id -3 closes the dialog without saving.
		mCancelButton.setCallback(new ScreenActionCallback(this, -3));
		mCancelButton.isScreenSpace = false;
		mCancelButton.opacity = 0f;
		// Mirror of the OK slot on the left side, at position.X - 90 in the example above.
		mCancelButton.setPosition(this.position.X - this.diagPanel.getScaledHalfWidth() + mCancelButton.getScaledHalfWidth() * 2 + 30,
				this.position.Y - this.diagPanel.getScaledHalfHeight() + mCancelButton.getScaledHalfHeight() * 2 + 5);
		mCancelButton.isPressable = false;
		mCancelButton.setButtonState((byte) 1);
		
		

		// The same text object later shows the connection error: case 3 replaces its text and case
		// 2 restores it.
		this.mLoadingText = new UIObject();
		DrawableText loadingDrawable = new DrawableText();
		loadingDrawable.setColor(Color.WHITE);
		loadingDrawable.setLineWidth(5);
		loadingDrawable.setLineSpacing(40);
		loadingDrawable.setAlignment(Paint.Align.CENTER);
		loadingDrawable.setText("Loading...");
		this.mLoadingText.imageScale.setBaseValue(25f);
		this.mLoadingText.setImage(loadingDrawable);
		this.mLoadingText.isScreenSpace = false;
		this.mLoadingText.opacity = 0f;
		this.mLoadingText.setPosition(this.position.X, this.position.Y + 50);
		this.drawableObjectList.add(this.mLoadingText);

		this.mUsernameText = new UIObject();
		DrawableText usernameDrawable = new DrawableText();
		usernameDrawable.setColor(Color.WHITE);
		usernameDrawable.setLineWidth(5);
		usernameDrawable.setLineSpacing(40);
		usernameDrawable.setAlignment(Paint.Align.CENTER);
		usernameDrawable.setText("Please enter a username.");
		this.mUsernameText.imageScale.setBaseValue(25f);
		this.mUsernameText.setImage(usernameDrawable);
		this.mUsernameText.isScreenSpace = false;
		this.mUsernameText.opacity = 0f;
		this.mUsernameText.setPosition(this.position.X, this.position.Y + 50);
		this.drawableObjectList.add(this.mUsernameText);

		// With no saved name, update opens the name dialog before any leaderboard load, because
		// the loading branch requires showNameInput to be false.
		showNameInput = !GameInfo.database.isNameSet();
		
		this.showLeaderBoard = true;
	}
	
	public void updateLeaderBoard()
	{
		// Scales items relative to a 512-unit width; for example, a view width of 768 gives 1.5.
		float scale = ObjectRegistry.contextParameters.viewWidthInGame/512f;
		int rank = 1;
		int world = GrowMenuActivity.World;
		
		this.drawableObjectList.remove(this.mList);
		this.mList = new SliderListVertUI();
		this.mList.setPosition(this.position.X, this.position.Y);
		this.mList.setHeight(500);
		this.mList.speedMulti = 40f;
		this.mList.speedMax = 50f;
		this.mList.enableVelocity = true;
		this.mList.enableFlickNext = false;
		this.mList.enableCurrentIndexSelection = false;
		this.mList.enableSnapToIndex = false;
		this.mList.spacing = 0;
		this.mList.initialOffset = 100f;

		// Null means no scores were returned, and the else branch shows the error text through
		// case 3.
		HighScores highScores = GameInfo.database.submitHighScoreToServer(world);
		if(highScores != null)
		{
			this.doScreenAction(-3);
			// Case -3 sets showLeaderBoard to true when no name is saved, so it is cleared again
			// here to stop update from fetching on the next frame.
			this.showLeaderBoard = false;
			
			// Add the owner's board first
			SliderItemLeaderBoard ownerItem = new SliderItemLeaderBoard();
			ownerItem.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_leaderboard_ownerpanel));
			ownerItem.yOffset = 10;
			ownerItem.init();
			// The owner's rank comes from the server, unlike the loop counter used for the top-ten
			// rows.
			ownerItem.setRank(highScores.rank);
			ownerItem.setScore(highScores.score);
			ownerItem.setName(highScores.name);
			ownerItem.imageScale.setBaseValue(scale);
			ownerItem.isScreenSpace = false;
			ownerItem.opacity = 1f;
			mList.add(ownerItem);
			
			UIObject topCap = new UIObject();
			topCap.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_leaderboard_hstop));
			topCap.imageScale.setBaseValue(scale);
			topCap.isScreenSpace = false;
			topCap.opacity = 1f;
			mList.add(topCap);

			// Each entry holds the name at index 0 and the score at index 1 as a decimal string;
			// Integer.parseInt throws NumberFormatException on anything else.
			for(ArrayList<String> score : highScores.topTen)
			{
				SliderItemLeaderBoard item = new SliderItemLeaderBoard();
				// Rows alternate by rank: blue for even ranks and white for odd ones, starting
				// with white at rank 1.
				if(rank % 2 == 0) {
					item.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_leaderboard_blue));
				}
				else {
					item.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_leaderboard_white));
				}
				item.imageScale.setBaseValue(scale);
				item.init();
				item.setRank(rank);
				item.setScore(Integer.parseInt(score.get(1)));
				item.setName(score.get((0)));
				item.isScreenSpace = false;
				item.opacity = 1f;
				mList.add(item);
				rank++;
			}

			UIObject bottomCap = new UIObject();
			bottomCap.setImage(ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_leaderboard_hsbot));
			bottomCap.imageScale.setBaseValue(scale);
			bottomCap.isScreenSpace = false;
			bottomCap.opacity = 1f;
			mList.add(bottomCap);

			// The list is added only on success, so a failed fetch leaves no list on screen.
			this.drawableObjectList.add(this.mList);
		}
		else
		{
			this.doScreenAction(3);
		}
	}

	@Override
	public void reset() {
	}

	@Override
	public boolean doBackButton() {
		// Returns true, so that back leaves this screen, unless a dialog is open; then back only
		// closes the dialog.
		boolean result = true;

		if(this.mErrorOKButton.isPressable)
		{
			// Case -2 falls through to popScreen itself, so returning false keeps back handling
			// from leaving a second time.
			doScreenAction(-2);
			result = false;
		}
		else if(this.mConfirmOKButton.isPressable)
		{
			// The name dialog is open, so back only closes it and the screen stays.
			doScreenAction(-3);
			result = false;
		}
		
		return result;
	}

	@Override
	public void doScreenAction(int action) {
		switch (action) {
		// Hides every dialog part and returns input to the navigation buttons.
		case -3:
			this.blackScreen.opacity = 0f;
			this.diagPanel.opacity = 0f;
			this.mConfirmOKButton.opacity = 0f;
			this.mCancelButton.opacity = 0f;
			
			this.mUsernameText.opacity = 0f;
			this.mLoadingText.opacity = 0f;
			this.mErrorOKButton.opacity = 0f;

			this.mErrorOKButton.isPressable = false;
			this.mConfirmOKButton.isPressable = false;
			this.mBackButton.isPressable = true;
			this.mEditName.isPressable = true;
			// Posts to the activity so that it hides its text input field.
			ObjectRegistry.growMenuActivity.disableInputField.sendMessage(ObjectRegistry.growMenuActivity.disableInputField.obtainMessage());

			// If no name is saved, the load path in update restarts; when a name exists, the flag
			// is cleared.
			this.showLeaderBoard = !GameInfo.database.isNameSet();

			break;
		case -2:
			this.blackScreen.opacity = 0f;
			this.diagPanel.opacity = 0f;
			this.mConfirmOKButton.opacity = 0f;
			this.mCancelButton.opacity = 0f;
			
			this.mUsernameText.opacity = 0f;
			this.mLoadingText.opacity = 0f;
			this.mErrorOKButton.opacity = 0f;

			this.mErrorOKButton.isPressable = false;
			this.mConfirmOKButton.isPressable = false;
			this.mBackButton.isPressable = true;
			this.mEditName.isPressable = true;
			ObjectRegistry.growMenuActivity.disableInputField.sendMessage(ObjectRegistry.growMenuActivity.disableInputField.obtainMessage());
		// With no break, case -2 continues into -1, so dismissing the error also leaves the
		// screen.
		case -1:
			ObjectRegistry.mainMenuThread.popScreen();
			break;
		case 0:
			// Reads the activity's input field; storing isNameSet as "1" stops the next activation
			// from prompting again.
			GameInfo.database.updatePlayerInfoTable("name", ObjectRegistry.growMenuActivity.inputField.getText().toString());
			GameInfo.database.updatePlayerInfoTable("isNameSet", "1");
			
			// The overlay is left at 0.6 because the loading state that follows shows it anyway.
			this.diagPanel.opacity = 0f;
			this.mConfirmOKButton.opacity = 0f;

			this.mUsernameText.opacity = 0f;
			this.mCancelButton.opacity = 0f;

			this.mConfirmOKButton.isPressable = false;
			this.mCancelButton.isPressable = false;
			this.mBackButton.isPressable = true;
			this.mEditName.isPressable = true;
			ObjectRegistry.growMenuActivity.disableInputField.sendMessage(ObjectRegistry.growMenuActivity.disableInputField.obtainMessage());

			this.showNameInput = false;
			this.showLeaderBoard = true;
			break;
		case 1:
			this.showLeaderBoard = false;
			this.blackScreen.opacity = 0.6f;
			this.diagPanel.opacity = 1f;
			this.mUsernameText.opacity = 1f;
			this.mConfirmOKButton.opacity = 1f;
			this.mCancelButton.opacity = 1f;
			this.mCancelButton.isPressable = true;
			this.mConfirmOKButton.isPressable = true;
			this.mErrorOKButton.isPressable = false;
			this.mBackButton.isPressable = false;
			this.mEditName.isPressable = false;
			// sendMessage returns true only when the message was queued, and only then is the
			// canvas view put to sleep.
			if(ObjectRegistry.growMenuActivity.showInputField.sendMessage(ObjectRegistry.growMenuActivity.showInputField.obtainMessage()))
			{
				ObjectRegistry.growCanvasView.doForceSleep();
			}
			this.showNameInput = false;
			// Restarts the wait so that, once the dialog closes, the loading branch waits its full
			// period again.
			this.timer.reset();
			break;
		case 2:
			((DrawableText)this.mLoadingText.getImage()).setText("Loading...");
			this.blackScreen.opacity = 0.6f;
			this.mLoadingText.opacity = 1f;
			this.diagPanel.opacity = 1f;
			this.mErrorOKButton.isPressable = false;
			this.mBackButton.isPressable = false;
			this.mEditName.isPressable = false;
			break;
		case 3:
			((DrawableText)this.mLoadingText.getImage()).setText("Please make sure you are connected to the internet.");
			this.mErrorOKButton.opacity = 1f;
			this.mErrorOKButton.isPressable = true;
			break;
		}
	}

}
