/*
 * Shows the panel for a failed level in adventure mode. allocate must run first: it builds a panel
 * group centred on the screen, and its buttons call back into this screen with action codes.
 * activate adds the gold collected this run to the database and shows the stored high score. It
 * also sets the next-level button from the unlock state, hides the HUD, player and win screens,
 * and pushes this screen onto the UI layer. The restart, resume, menu and next-level handlers each
 * guard on mPauseState so a repeated press runs its step once.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.Callbacks.ScreenActionCallback;
import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Entity.UIObjectGroupMove;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.GrowActivity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.DrawableNumber;
import com.selvevex.Grow.UI.ButtonCallback;

public class GameScreenAdventureFail extends ActionScreen {
    /**
     * The buttons are kept as fields so the action handlers can make them unpressable while their
     * action runs.
     */
    private ButtonCallback mReplayButton;
    private ButtonCallback mMenuButton;
    private ButtonCallback mNextButton;

    /**
     * Every panel element is placed relative to this group's centre, which allocate puts at the
     * middle of the view, so child positions are offsets from the screen centre.
     */
    public UIObjectGroupMove mPanelGroup;

    public UIObject failText;

    /**
     * A disabled-style image placed exactly over the next button; activate shows it only when a
     * next level exists but is still locked.
     */
    public UIObject nextLevelLock;

    public UIObject hudPanel;
    /**
     * Not added to the group in allocate; activate positions it from the panel size and adds it
     * there.
     */
    public UIObject highscore;
    public UIObject highscoreLabel;

    /**
     * worldNumber and levelNumber get their values once in allocate; activate does not refresh
     * them.
     */
    public UIObject worldText;
    public UIObject worldNumber;
    public UIObject levelNumber;

    public UIObject blackScreen;

    public GameScreenAdventureFail() {
        super();

        // setBlocking(true) is set here, so it applies from construction on.
        mIsNextLevel = false;
        setBlocking(true);
    }

    @Override
    public void activate() {
        float gameScale = ObjectRegistry.contextParameters.gameScale;

        // The gold is credited each time activate runs.
        GameInfo.database.addCoins(GameInfo.currentGoldCount);

        DrawableNumber num = (DrawableNumber) highscore.getImage();
        // The high score is read for the current mode, world and level, so the number is fresh on
        // every activation.
        num.setNumber(GameInfo.database.getScore(GameInfo.gameMode, GameInfo.worldNumber, GameInfo.levelNumber));

        // Puts the number near the panel's corner; with a scaled half width of 200, half height of
        // 120 and gameScale 1 it lands at (180, 90).
        highscore.setPosition((hudPanel.getScaledHalfWidth() - 20) * gameScale,
                             (hudPanel.getScaledHalfHeight() - 30) * gameScale);

        // Removing before adding keeps exactly one entry in the group when activate runs again,
        // and puts the number at the end of the group's list.
        mPanelGroup.removeElement(highscore);
        mPanelGroup.add(highscore);

        // The number is right-aligned, so its left edge depends on how many digits it has; the
        // label goes 55 scaled units left of that edge and stays clear of long scores.
        highscoreLabel.setPosition(
                num.getStartingXPosition(highscore.position.X, highscore.imageScale.getEffectValue() * gameScale, highscore.getWidth()) - 55 * gameScale,
                highscore.position.Y);

        mPanelGroup.removeElement(highscoreLabel);
        mPanelGroup.add(highscoreLabel);

        // Clears any pause state left from an earlier restart, menu or next-level action, so their
        // guards accept a new press.
        mPauseState = NOTHING;

        mReplayButton.isPressable = true;
        mMenuButton.isPressable = true;

        // The foreground fade layer starts fully transparent each time the panel opens.
        blackScreenFG.opacity = 0.0f;
        // There are three cases: no next level hides the button; a locked next level shows the
        // button unpressable with the lock over it; an unlocked next level shows it pressable with
        // the lock hidden.
        if (isNextLevelExists()) {
            if (!isNextLevelUnlocked()) {
                mNextButton.isPressable = false;
                mNextButton.opacity = 1;

                nextLevelLock.opacity = 1;
            }
            else {
                mNextButton.isPressable = true;
                mNextButton.opacity = 1;

                nextLevelLock.opacity = 0;
            }
        }
        else {
            mNextButton.isPressable = false;
            mNextButton.opacity = 0;

            nextLevelLock.opacity = 0;
        }

        // The gameplay overlays are taken off screen so that only this panel takes input while it
        // is shown.
        ObjectRegistry.hudScreen.deactivate();
        GameInfo.gameThread.mPlayerScreen.deactivate();
        GameInfo.gameThread.mWinScreen.deactivate();

        ObjectRegistry.screenManager.addToUILayer(this);

        // doRestart clears this flag so the panel stops drawing while it stays on the UI layer.
        mDrawScreen = true;
    }

    @Override
    public void deactivate() {
        mIsActive = false;
        ObjectRegistry.screenManager.removeFromUILayer(this);
    }

    @Override
    public void scheduleForDraw() {
        // Only the panel group and the fade layer are drawn, and only while mDrawScreen is set.
        if (mDrawScreen) {
            mPanelGroup.scheduleForDraw();
            blackScreenFG.scheduleForDraw();
        }
    }

    @Override
    public void update() {
        // The base update runs first, then the group updates its children, including the buttons.
        super.update();

        mPanelGroup.update();
    }

    @Override
    public void preloadTextures() {
        // These textures match the images that allocate requests, so they are allocated ahead of
        // building the panel.
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_replayb_down);
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_replayb_up);

        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_menub_up);
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_menub_down);

        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_nextb_up);
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_nextb_down);
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_button_nextb_disabled);

        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.panel_winlose);

        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_text_highscore);

        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_text_level_failed);
        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_text_habitat);

        ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.panel_black);
    }

    @Override
    public void allocate() {
        // The base allocation runs first because this method goes on to use inherited members such
        // as the fade layer.
        super.allocate();

        float gameScale = ObjectRegistry.contextParameters.gameScale;
        int viewWidth = ObjectRegistry.contextParameters.viewWidth;
        int viewHeight = ObjectRegistry.contextParameters.viewHeight;
        float halfViewWidth = ObjectRegistry.contextParameters.halfViewWidth;
        float halfViewHeight = ObjectRegistry.contextParameters.halfViewHeight;

        DrawableImage drawableImage;

        blackScreen = new UIObject();
        drawableImage = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_black);
        drawableImage.setWidthHeight(viewWidth, viewHeight);
        blackScreen.position.X = halfViewWidth;
        blackScreen.position.Y = halfViewHeight;
        blackScreen.setImage(drawableImage);
        blackScreen.isScreenSpace = true;
        blackScreen.opacity = 0;

        // The panel group is at the view centre, so every child position below is an offset from
        // it, scaled by gameScale.
        mPanelGroup = new UIObjectGroupMove();
        mPanelGroup.isScreenSpace = true;
        mPanelGroup.position.X = halfViewWidth;
        mPanelGroup.position.Y = halfViewHeight;

        hudPanel = new UIObject();
        drawableImage = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.panel_winlose);
        hudPanel.setImage(drawableImage);
        // The panel is drawn at 90% scale, and later positions use its scaled half sizes to stay
        // inside its edges.
        hudPanel.imageScale.setBaseValue(0.9f);
        hudPanel.setPosition( 0, 0 );
        hudPanel.isScreenSpace = true;
        hudPanel.opacity = 1;

        mPanelGroup.add(hudPanel);

        DrawableImage[] drawables;

        mNextButton = new ButtonCallback();
        drawables = new DrawableImage[] {
                ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_nextb_up),
                ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_nextb_up),
                ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_nextb_down),
                ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_nextb_down),
        };
        mNextButton.setButtonImageState( drawables );
        // The next button sits 20 scaled units in from the panel's right edge, on the opposite
        // side of the centre from the fail text; the other buttons are placed leftward from it.
        mNextButton.setPosition((hudPanel.getScaledHalfWidth() - mNextButton.getScaledHalfWidth() - 20)*gameScale,
                                -((hudPanel.getHalfHeight() - mNextButton.getScaledHalfHeight()*2 - 5)*gameScale));
        mNextButton.isScreenSpace = true;
        // Each button passes its own action code (4 next, 3 menu, 2 replay) back to this screen;
        // the restart fade uses code 1.
        mNextButton.setCallback(new ScreenActionCallback(this, 4) );
        mNextButton.opacity = 1;
        mNextButton.isPressable = true;

        mPanelGroup.add(mNextButton);

        nextLevelLock = new UIObject();
        drawableImage = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_nextb_disabled);
        nextLevelLock.setPosition(mNextButton.position.X, mNextButton.position.Y);
        nextLevelLock.setImage(drawableImage);
        nextLevelLock.imageScale.setBaseValue(1.0f);
        nextLevelLock.isScreenSpace = true;
        nextLevelLock.opacity = 0;

        mPanelGroup.add(nextLevelLock);

        mMenuButton = new ButtonCallback();
        drawables = new DrawableImage[] {
                ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menub_up),
                ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menub_up),
                ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menub_down),
                ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_menub_down),
        };
        mMenuButton.setButtonImageState( drawables );
        // The menu button sits one button width plus 20 to the left of the next button; with next
        // at x 150, a half width of 40 and gameScale 1 it is at 50.
        mMenuButton.setPosition( mNextButton.position.X - (mMenuButton.getHalfWidth() * 2 + 20)*gameScale, mNextButton.position.Y);
        mMenuButton.isScreenSpace = true;
        mMenuButton.setCallback(new ScreenActionCallback(this, 3) );
        mMenuButton.opacity = 1;
        mMenuButton.isPressable = true;

        mPanelGroup.add(mMenuButton);

        mReplayButton = new ButtonCallback();
        drawables = new DrawableImage[] {
                ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_replayb_up),
                ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_replayb_up),
                ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_replayb_down),
                ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_button_replayb_down),
        };
        mReplayButton.setButtonImageState( drawables );
        // The replay button is placed the same way, left of the menu button, on the same row.
        mReplayButton.setPosition( mMenuButton.position.X - (mReplayButton.getHalfWidth() * 2 + 20)*gameScale, mNextButton.position.Y);
        mReplayButton.isScreenSpace = true;
        mReplayButton.setCallback(new ScreenActionCallback(this, 2) );
        mReplayButton.opacity = 1;
        mReplayButton.isPressable = true;

        mPanelGroup.add(mReplayButton);

        failText = new UIObject();
        drawableImage = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_level_failed);
        failText.imageScale.setBaseValue(1);
        failText.setImage(drawableImage);
        // The text is raised by its own full scaled height above the panel centre.
        failText.setPosition(0, failText.getScaledHalfHeight()*2*gameScale);
        failText.isScreenSpace = true;
        failText.opacity = 1;

        mPanelGroup.add(failText);

        highscore = new UIObject();
        // The digit images come from a shared pool, not the image library.
        DrawableNumber number = ObjectRegistry.superPool.drawableNumberPool.get();
        number.showComma = true;
        number.setAlignment(DrawableNumber.AlignRight);
        number.setStyle(DrawableNumber.StyleBlack);
        highscore.imageScale.setBaseValue(0.6f);
        highscore.setImage(number);
        highscore.isScreenSpace = true;
        highscore.opacity = 1;

        highscoreLabel = new UIObject();
        drawableImage = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_highscore);
        highscoreLabel.imageScale.setBaseValue(0.7f);
        highscoreLabel.setImage(drawableImage);
        highscoreLabel.isScreenSpace = true;
        highscoreLabel.opacity = 1;

        worldText = new UIObject();
        drawableImage = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.ui_text_habitat);
        worldText.imageScale.setBaseValue(0.7f);
        worldText.setImage(drawableImage);
        worldText.setPosition(-(hudPanel.getScaledHalfWidth() - 50)*gameScale, (hudPanel.getScaledHalfHeight() - 30)*gameScale);
        worldText.isScreenSpace = true;
        worldText.opacity = 1;

        mPanelGroup.add(worldText);

        worldNumber = new UIObject();
        number = ObjectRegistry.superPool.drawableNumberPool.get();
        number.setAlignment(DrawableNumber.AlignLeft);
        number.setStyle(DrawableNumber.StyleBlack);
        // The number is read when allocate runs, so it shows the world as it was then.
        number.setNumber(GameInfo.worldNumber);
        worldNumber.imageScale.setBaseValue(0.7f);
        worldNumber.setImage(number);
        worldNumber.setPosition(worldText.position.X + 35*gameScale, worldText.position.Y);
        worldNumber.isScreenSpace = true;
        worldNumber.opacity = 1;

        mPanelGroup.add(worldNumber);

        levelNumber = new UIObject();
        number = ObjectRegistry.superPool.drawableNumberPool.get();
        number.setAlignment(DrawableNumber.AlignLeft);
        number.showPlusMinus = DrawableNumber.ShowMinus;
        number.setStyle(DrawableNumber.StyleBlack);
        number.setNumber(GameInfo.levelNumber);
        levelNumber.imageScale.setBaseValue(0.7f);
        levelNumber.setImage(number);
        levelNumber.setPosition(worldNumber.position.X + 15*gameScale, worldText.position.Y);
        levelNumber.isScreenSpace = true;
        levelNumber.opacity = 1;

        mPanelGroup.add(levelNumber);
    }

    @Override
    public void doRestart(){
        // The guard keeps a second press from starting another fade or activating the screens
        // again.
        if (mPauseState != RESTART) {
            mReplayButton.isPressable = false;
            mPauseState = RESTART;

            // The fade on the foreground layer ends at opacity 0 after 300 time units, then calls
            // back with action code 1.
            FadeEffect fe = ObjectRegistry.superPool.effectFadePool.get();
            fe.setCallback(new ScreenActionCallback(this, 1));
            fe.setEndOpacity(0.f);
            fe.setTimeToFinish(300);
            blackScreenFG.addEffect(fe);

            // Gameplay input and the HUD come back before the fade ends, while this panel only
            // stops drawing and stays on the UI layer until doResume removes it.
            GameInfo.gameThread.mPlayerScreen.activate();
            ObjectRegistry.hudScreen.activate();

            mDrawScreen = false;
        }
    }

    @Override
    public void doResume() {
        // Resets the state and clears the fade so the next activation starts clean, then removes
        // the screen from the layer and passes RESUME2 on.
        mPauseState = NOTHING;
        blackScreenFG.opacity = 0.f;

        deactivate();
        doScreenAction(RESUME2);
    }

    @Override
    public void reset() {

    }

    @Override
    public void doMenu() {
        if (mPauseState != MENU) {
            mMenuButton.isPressable = false;
            // The transition timer restarts before the activity is asked to finish.
            mTransitionTimer.reset();
            mPauseState = MENU;

            GrowActivity.doFinish();
        }
    }

    @Override
    public void doNextLevel() {
        if (mPauseState != NEXTLEVEL) {
            // Disabling the button and setting the state first keeps a repeat press from loading
            // the level twice.
            mNextButton.isPressable = false;
            mPauseState = NEXTLEVEL;

            // Loads the inherited worldNum and levelNum in the current game mode.
            GameInfo.game.loadWorldLevel(GameInfo.gameMode, worldNum, levelNum);
        }
    }
}
