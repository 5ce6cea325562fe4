/*
 * Builds and runs a shop screen that lists shop items from the game database in a horizontal
 * slider, shows the player's coin count, and buys an item through a confirm dialog. updateValues
 * recycles and rebuilds every drawable from the database, and activate calls it each time the
 * screen is shown. The back button, buy button, slider and dialog buttons report to doScreenAction
 * through ScreenActionCallback with an action code: -1 back, 0 selection changed, 1 buy pressed, 2
 * purchase confirmed, 3 dialog closed. While mConfirmDialog is set, update runs only the three
 * dialog buttons, so the rest of the screen ignores input until the dialog closes.
 */
package com.selvevex.Grow.Screens;

import android.graphics.Color;
import android.graphics.Paint;

import com.selvevex.Grow.Callbacks.ScreenActionCallback;
import com.selvevex.Grow.Callbacks.SliderListCallback;
import com.selvevex.Grow.Effects.FadeEffect;
import com.selvevex.Grow.Entity.EnvironmentObject;
import com.selvevex.Grow.Entity.UIObject;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;
import com.selvevex.Grow.RenderEngine.DrawableNumber;
import com.selvevex.Grow.RenderEngine.DrawableText;
import com.selvevex.Grow.UI.ButtonCallback;
import com.selvevex.Grow.UI.SliderItemShop;
import com.selvevex.Grow.UI.SliderListHorUI;

import java.util.HashMap;

public class MenuScreenShop extends Screen {
	public UIObject blackScreen;
	public UIObject coinIcon;
	private UIObject coinCount;
	/**
	 * Coin count cached by recalcCoins from the database; action 1 compares it with the item price
	 * to choose which dialog to show.
	 */
	private int mCoins = 0;
	public SliderListHorUI mList;
	private ButtonCallback buyButton;
	private UIObject itemTitle;
	private UIObject itemDescription;

	private UIObject mConfirmText;
	private ButtonCallback mConfirmBuyButton;
	private ButtonCallback mConfirmCancelButton;
	private ButtonCallback mConfirmOKButton;

	/**
	 * Slider position kept across rebuilds: saved from mList in activate and deactivate, and
	 * restored by moveToIndex at the end of updateValues, because each rebuild creates a new list.
	 */
	private int currentIndex = 0;
	private UIObject diagPanel;
	private UIObject fgBlackScreen;

	/**
	 * Layout bounds are computed once in the constructor from position, so moving the screen later
	 * does not move the layout. Example: halfViewWidth 400, gameScale 2 and position.X 800 give
	 * left 600 and right 1000.
	 */
	private float halfViewWidth;
	private float halfViewHeight;
	private float gameScale;
	private float gameLeftPos;
	private float gameRightPos;
	private float gameTopPos;
	private float gameBotPos;

	/**
	 * True while the confirm dialog is open; update then runs only the dialog buttons.
	 */
	private boolean mConfirmDialog;

	public MenuScreenShop() {
		// The screen sits one view width to the right of the origin, and the bounds below are
		// derived from this position.
		position.X = ObjectRegistry.contextParameters.viewWidthInGame;
		position.Y = 0;
		this.setBlocking(true);

		halfViewWidth = ObjectRegistry.contextParameters.halfViewWidth;
		halfViewHeight = ObjectRegistry.contextParameters.halfViewHeight;

		gameScale = ObjectRegistry.contextParameters.gameScale;

		gameLeftPos = position.X - halfViewWidth / gameScale;
		gameRightPos = position.X + halfViewWidth / gameScale;
		// Top is position.Y plus the half height, so larger Y is higher on screen here, and bottom
		// is the smaller value.
		gameTopPos = position.Y + halfViewHeight / gameScale;
		gameBotPos = position.Y - halfViewHeight / gameScale;

		mConfirmDialog = false;
	}

	@Override
	public void activate() {
		// Runs before the active check, so every activate rebuilds all objects even when already
		// active. The rebuild replaces blackScreen with a fully transparent one, which is why the
		// else branch must set its opacity again.
		updateValues();

		if (mIsActive == false) {
			mIsActive = true;
			ObjectRegistry.screenManager.addToUILayer(this);

			// Pooled fade takes the new backdrop from opacity 0 to 0.6 over 200 time units.
			FadeEffect fe = ObjectRegistry.superPool.effectFadePool.get();
			fe.setEndOpacity(0.6f);
			fe.setTimeToFinish(200);

			blackScreen.opacity = 0f;
			blackScreen.addEffect(fe);
			recalcCoins();
		} else {
			// Make it show
			blackScreen.opacity = 0.6f;
		}

		if (mList != null) {
			// Reads back the index that moveToIndex just set from the saved currentIndex.
			currentIndex = mList.getCurrentIndex();
		}
	}

	/**
	 * Needs coinCount, so it must run after updateValues has built it. The stat is cast to int,
	 * dropping any fraction.
	 */
	public void recalcCoins() {
		mCoins = (int) GameInfo.database
				.getPlayerStat("coins");
		DrawableNumber img = (DrawableNumber) coinCount.getImage();
		img.setNumber(mCoins);

		// The number is right-aligned, so its left edge moves as digits are added. The icon is
		// placed with its right edge 5 units left of that edge; for example, a number starting at
		// x 900 puts the icon's centre at 895 minus its half width.
		float xPos = img.getStartingXPosition(coinCount.position.X,
				coinCount.imageScale.getEffectValue(), coinCount.getWidth());
		coinIcon.setPosition(xPos - coinIcon.getScaledHalfWidth() - 5,
				coinCount.position.Y);

	}

	@Override
	public void deactivate() {
		if (mIsActive == true) {

			// Saved before removal so the next rebuild can restore the slider position.
			currentIndex = mList.getCurrentIndex();

			mIsActive = false;
			ObjectRegistry.screenManager.removeFromUILayer(this);

			// Fades the backdrop out to opacity 0 over 200 time units.
			FadeEffect fe = ObjectRegistry.superPool.effectFadePool.get();
			fe.setEndOpacity(0);
			fe.setTimeToFinish(200);
			blackScreen.addEffect(fe);
		}
	}

	@Override
	public void update() {
		// Only the dialog buttons get updates here, so the list, back and buy buttons cannot be
		// pressed under the dialog.
		if (mConfirmDialog) {
			mConfirmCancelButton.update();
			mConfirmBuyButton.update();
			mConfirmOKButton.update();
		} else {
			drawableObjectList.update();

			// Keeps the buy button and description hidden until an item is selected; action 0
			// shows them again.
			if (mList.selectedItem == null) {
				buyButton.opacity = 0;
				buyButton.isPressable = false;
				itemDescription.opacity = 0;
			}
		}
	}

	@Override
	public void scheduleForDraw() {
		drawableObjectList.scheduleForDraw();
	}

	@Override
	public void preloadTextures() {

	}

	public void updateValues() {
		// Recycles the previous objects before every rebuild, so references such as coinCount,
		// mList and the dialog widgets always point at the newest objects.
		drawableObjectList.recycle();

		DrawableImage img;

		// Black Screen
		// ===
		blackScreen = new UIObject();
		img = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.panel_black);
		blackScreen.setImage(img);
		blackScreen.position.X = halfViewWidth;
		// Screen-space overlay centred horizontally and scaled up by an extra 2 so it covers the
		// view.
		blackScreen.imageScale.setAdditionalValue(2f);
		blackScreen.isScreenSpace = true;
		blackScreen.opacity = 0f;
		drawableObjectList.add(blackScreen);

		// Top Panel
		// ===
		EnvironmentObject newObj;
		newObj = new EnvironmentObject();
		img = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_toppanel);
		newObj.setImage(img);
		newObj.imageScale.setBaseValue(1.5f);
		newObj.scrollFactor = 1f;
		newObj.opacity = 1f;
		// Centre is left edge plus half width, so the panel's left edge lines up with the screen's
		// left bound; its top sits 20 units above the top bound.
		newObj.position.X = gameLeftPos + newObj.getScaledHalfWidth();
		newObj.position.Y = gameTopPos - newObj.getScaledHalfHeight() + 20;
		drawableObjectList.add(newObj);

		// bottom Panel
		// ===
		newObj = new EnvironmentObject();
		img = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_botpanel);
		newObj.setImage(img);
		newObj.imageScale.setBaseValue(1.5f);
		newObj.scrollFactor = 1f;
		newObj.opacity = 1f;
		newObj.position.X = gameLeftPos + newObj.getScaledHalfWidth();
		newObj.position.Y = gameBotPos + 30;
		drawableObjectList.add(newObj);

		// Coins
		// ===
		coinIcon = new UIObject();
		img = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_coin);
		coinIcon.setImage(img);
		coinIcon.imageScale.setBaseValue(0.8f);
		// Initial spot only; recalcCoins below moves the icon next to the number.
		coinIcon.setPosition(gameRightPos - coinIcon.getScaledHalfWidth(),
				gameTopPos - coinIcon.getScaledHalfHeight() * 1.5f);
		coinIcon.isScreenSpace = false;
		drawableObjectList.add(coinIcon);

		coinCount = new UIObject();
		DrawableNumber numberDraw = new DrawableNumber();
		// recalcCoins below replaces this value with the stored coin count.
		numberDraw.setNumber(10);
		numberDraw.showComma = true;
		numberDraw.setAlignment(DrawableNumber.AlignRight);
		numberDraw.setStyle(DrawableNumber.StyleBlack);
		coinCount.imageScale.setBaseValue(0.7f);
		coinCount.setImage(numberDraw);
		coinCount.isScreenSpace = false;
		// Right-aligned 10 units in from the right bound, on the same row as the icon.
		coinCount.setPosition(gameRightPos - 10, coinIcon.position.Y);
		coinCount.opacity = 1f;
		drawableObjectList.add(coinCount);

		recalcCoins();

		// Back
		// ===
		ButtonCallback btn = new ButtonCallback();
		// Four image states indexed by button state; here states 0 and 1 show the up image and
		// states 2 and 3 the down image.
		DrawableImage[] imgs = new DrawableImage[4];
		imgs[0] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_button_menu_back_up);
		imgs[1] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_button_menu_back_up);
		imgs[2] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_button_menu_back_down);
		imgs[3] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_button_menu_back_down);

		btn.imageScale.setBaseValue(0.4f);
		btn.setButtonImageState(imgs);
		// Action -1 pops this screen.
		btn.setCallback(new ScreenActionCallback(this, -1));
		btn.isScreenSpace = false;
		btn.opacity = 1f;
		btn.setPosition(gameLeftPos + btn.getScaledHalfWidth(), gameBotPos
				+ btn.getScaledHalfHeight() - 5);
		btn.isPressable = true;
		drawableObjectList.add(btn);

		// Buy
		// ===
		buyButton = new ButtonCallback();
		// For the buy button, state 0 shows the inactive image and state 1 the normal one; action
		// 0 switches between them.
		imgs = new DrawableImage[4];
		imgs[0] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_buy_inactive);
		imgs[1] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_buy_up);
		imgs[2] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_buy_down);
		imgs[3] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_buy_down);

		buyButton.imageScale.setBaseValue(0.8f);
		buyButton.setButtonImageState(imgs);
		buyButton.setCallback(new ScreenActionCallback(this, 1));
		buyButton.isScreenSpace = false;
		// Hidden and not pressable until action 0 reports a selection it can buy or show as
		// locked.
		buyButton.opacity = 0f;
		buyButton.setPosition(gameRightPos - buyButton.getScaledHalfWidth()
				- 10, gameBotPos + buyButton.getScaledHalfHeight() + 5);
		buyButton.isPressable = false;
		buyButton.setButtonState((byte) 0);
		drawableObjectList.add(buyButton);

		// List & Items
		// ===
		mList = new SliderListHorUI();
		mList.setPosition(position.X, 40);
		mList.dragScale = 1.8f;
		mList.spacing = 0;
		mList.setHeight(200);
		mList.setCallback(new ScreenActionCallback(this, 0));
		mList.enableCurrentIndexSelection = false;
		mList.enableVelocity = true;
		mList.enableFlickNext = false;
		mList.enableSnapToIndex = false;
		mList.enableCenterZoom = false;
		SliderItemShop item;

		// Each row maps column names to strings. price and resourceID go through new Integer, so a
		// missing or non-numeric value throws NumberFormatException, and a missing isUnlocked or
		// isBought throws NullPointerException.
		HashMap<String, String>[] allItems = GameInfo.database
				.getAllShopItems();
		HashMap<String, String> row;
		for (int i = 0; i < allItems.length; i++) {
			row = allItems[i];
			item = new SliderItemShop();
			imgs = new DrawableImage[4];
			imgs[0] = ObjectRegistry.drawableImageLibrary
					.getNewImage(R.drawable.ui_shop_itemcontainer_inactive);
			imgs[1] = ObjectRegistry.drawableImageLibrary
					.getNewImage(R.drawable.ui_shop_itemcontainer_ready);
			imgs[2] = ObjectRegistry.drawableImageLibrary
					.getNewImage(R.drawable.ui_shop_itemcontainer_selected);
			imgs[3] = ObjectRegistry.drawableImageLibrary
					.getNewImage(R.drawable.ui_shop_itemcontainer_selected);

			item.imageScale.setBaseValue(0.667f);
			item.setButtonImageState(imgs);
			// Item taps go through SliderListCallback to mList, whose own callback reports action
			// 0 to this screen.
			item.setCallback(new SliderListCallback(mList, item));
			item.isScreenSpace = false;
			item.opacity = 1f;
			item.isPressable = true;
			item.setPrice(new Integer(row.get("price")));
			item.itemDescrip = row.get("description");
			item.itemTitle = row.get("title");
			item.setItemImage(ObjectRegistry.drawableImageLibrary
					.getNewImage(new Integer(row.get("resourceID"))));
			item.uniqueKey = row.get("uniqueKey");
			item.playSound = false;
			item.mActivateOnOnlyUp = true;

			// The locked check wins: an item with isUnlocked "0" is LOCKED whatever isBought says.
			// If neither branch matches, setItemStatus is not called and the item keeps the status
			// SliderItemShop gives it.
			if (row.get("isUnlocked").equalsIgnoreCase("0")) {
				item.setItemStatus(SliderItemShop.LOCKED);
				item.setButtonState((byte) 0);
			} else if (row.get("isBought").equalsIgnoreCase("1")) {
				item.setItemStatus(SliderItemShop.BOUGHT);
			}

			mList.add(item);
		}
		// The list is added as one drawable; its items are updated and drawn through it.
		drawableObjectList.add(mList);

		// Shop Title
		// ===
		newObj = new EnvironmentObject();
		img = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_text_shop);
		newObj.setImage(img);
		newObj.imageScale.setBaseValue(0.667f);
		newObj.scrollFactor = 1f;
		newObj.opacity = 1f;
		newObj.position.X = gameLeftPos + newObj.getScaledHalfWidth() * 0.8f
				+ 15;
		newObj.position.Y = gameTopPos - newObj.getScaledHalfHeight() * 0.8f
				- 5;
		drawableObjectList.add(newObj);

		// Item Title
		// ===
		itemTitle = new UIObject();
		DrawableText dt = new DrawableText();
		itemTitle.imageScale.setBaseValue(22);
		itemTitle.setImage(dt);
		itemTitle.isScreenSpace = false;
		itemTitle.opacity = 0;
		itemTitle.setPosition(gameLeftPos + 5, gameBotPos + 90);
		drawableObjectList.add(itemTitle);

		// Item Description
		// ===
		itemDescription = new UIObject();
		dt = new DrawableText();
		// Wraps at 8 when gameScale is exactly 1, otherwise at 10. Line spacing scales with
		// gameScale: for example, 2 gives 33.2.
		if (ObjectRegistry.contextParameters.gameScale == 1)
			dt.setLineWidth(8);
		else
			dt.setLineWidth(10);
		dt.setLineSpacing(16.6f * gameScale);
		dt.setStrokeWidth(1);

		// Text size 15.
		itemDescription.imageScale.setBaseValue(5 * 3f);
		itemDescription.setImage(dt);
		itemDescription.isScreenSpace = false;
		itemDescription.opacity = 0;
		itemDescription.setPosition(gameLeftPos + 5, gameBotPos + 70);
		drawableObjectList.add(itemDescription);

		// foregound black screen
		// ===
		fgBlackScreen = new UIObject();
		img = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.panel_black);
		fgBlackScreen.setImage(img);
		fgBlackScreen.position.X = halfViewWidth;
		fgBlackScreen.imageScale.setAdditionalValue(2f);
		fgBlackScreen.isScreenSpace = true;
		fgBlackScreen.opacity = 0f;
		drawableObjectList.add(fgBlackScreen);

		// Dialog panel
		// ===
		diagPanel = new UIObject();
		img = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_diagpanel);
		diagPanel.setImage(img);
		diagPanel.imageScale.setBaseValue(1);
		diagPanel.scrollFactor = 1f;
		diagPanel.opacity = 0f;
		// Dialog centred on the screen's own position, with its buttons 50 units below and its
		// text 50 above.
		diagPanel.position.X = position.X;
		diagPanel.position.Y = position.Y;
		drawableObjectList.add(diagPanel);

		// Dialog Buttons
		// ===
		mConfirmBuyButton = new ButtonCallback();
		imgs = new DrawableImage[4];
		imgs[0] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_confirmbuy_up);
		imgs[1] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_confirmbuy_up);
		imgs[2] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_confirmbuy_up);
		imgs[3] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_confirmbuy_up);

		mConfirmBuyButton.imageScale.setBaseValue(0.5f);
		mConfirmBuyButton.setButtonImageState(imgs);
		mConfirmBuyButton.setCallback(new ScreenActionCallback(this, 2));
		mConfirmBuyButton.isScreenSpace = false;
		mConfirmBuyButton.opacity = 0f;
		mConfirmBuyButton.setPosition(position.X + 100, position.Y - 50);
		mConfirmBuyButton.isPressable = false;
		mConfirmBuyButton.setButtonState((byte) 1);
		mConfirmBuyButton.playSound = false;
		drawableObjectList.add(mConfirmBuyButton);

		mConfirmCancelButton = new ButtonCallback();
		imgs = new DrawableImage[4];
		imgs[0] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_confirmcancel_up);
		imgs[1] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_confirmcancel_up);
		imgs[2] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_confirmcancel_up);
		imgs[3] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_confirmcancel_up);

		mConfirmCancelButton.imageScale.setBaseValue(0.5f);
		mConfirmCancelButton.setButtonImageState(imgs);
		mConfirmCancelButton.setCallback(new ScreenActionCallback(this, 3));
		mConfirmCancelButton.isScreenSpace = false;
		mConfirmCancelButton.opacity = 0f;
		mConfirmCancelButton.setPosition(position.X - 100, position.Y - 50);
		mConfirmCancelButton.isPressable = false;
		mConfirmCancelButton.setButtonState((byte) 1);
		drawableObjectList.add(mConfirmCancelButton);

		mConfirmOKButton = new ButtonCallback();
		imgs = new DrawableImage[4];
		imgs[0] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_confirmok_up);
		imgs[1] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_confirmok_up);
		imgs[2] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_confirmok_up);
		imgs[3] = ObjectRegistry.drawableImageLibrary
				.getNewImage(R.drawable.ui_shop_confirmok_up);

		mConfirmOKButton.imageScale.setBaseValue(0.5f);
		mConfirmOKButton.setButtonImageState(imgs);
		mConfirmOKButton.setCallback(new ScreenActionCallback(this, 3));
		mConfirmOKButton.isScreenSpace = false;
		mConfirmOKButton.opacity = 0f;
		mConfirmOKButton.setPosition(position.X, position.Y - 50);
		mConfirmOKButton.isPressable = false;
		mConfirmOKButton.setButtonState((byte) 1);
		drawableObjectList.add(mConfirmOKButton);

		// Confirm text
		// ===
		mConfirmText = new UIObject();
		DrawableText mConfirmTextImg = new DrawableText();
		mConfirmTextImg.setColor(Color.WHITE);
		mConfirmTextImg.setLineWidth(6);
		mConfirmTextImg.setLineSpacing(40);
		mConfirmTextImg.setAlignment(Paint.Align.CENTER);
		mConfirmText.imageScale.setBaseValue(20);
		mConfirmText.setImage(mConfirmTextImg);
		mConfirmText.isScreenSpace = false;
		mConfirmText.opacity = 0;
		mConfirmText.setPosition(position.X, position.Y + 50);
		drawableObjectList.add(mConfirmText);

		// Restores the saved slider position on the rebuilt list.
		mList.moveToIndex(currentIndex);
	}

	@Override
	public void allocate() {
		updateValues();
	}

	@Override
	public void reset() {

	}

	@Override
	public void doScreenAction(int action) {
		switch (action) {
		case -1:
			// Back!
			ObjectRegistry.mainMenuThread.popScreen();
			break;
		// Casts selectedItem without a null check, so this expects the slider to have a selection
		// when it fires. Locked items show the inactive buy image but cannot be pressed, bought
		// items hide the button, and available items show the normal image and allow pressing.
		case 0: {
			// Selected a different item
			SliderItemShop sis = (SliderItemShop) mList.selectedItem;

			byte status = sis.getItemStatus();

			if (status == SliderItemShop.LOCKED) {
				buyButton.setButtonState((byte) 0);
				buyButton.opacity = 1f;
				buyButton.isPressable = false;
			} else if (status == SliderItemShop.BOUGHT) {
				buyButton.opacity = 0;
				buyButton.isPressable = false;
			} else if (status == SliderItemShop.AVAILABLE) {
				buyButton.setButtonState((byte) 1);
				buyButton.isPressable = true;
				buyButton.opacity = 1f;
				buyButton.isPressable = true;
			}

			// The title is shown here, but update never hides it again, unlike the description.
			itemDescription.opacity = 1f;
			itemTitle.opacity = 1f;
			((DrawableText) itemDescription.getImage())
					.setText(sis.itemDescrip);
			((DrawableText) itemTitle.getImage()).setText(sis.itemTitle);
			break;
		}
		case 1: {
			SliderItemShop sis = (SliderItemShop) mList.selectedItem;

			int price = sis.getPrice();

			// Example: with 120 coins, a price of 100 offers buy and cancel, while a price of 150
			// offers only OK.
			if (mCoins >= price) {
				((DrawableText) mConfirmText.getImage())
						.setText("Are you sure you want to buy \""
								+ sis.itemTitle + "\" for " + price + " coins?");

				mConfirmBuyButton.opacity = 1f;
				mConfirmCancelButton.opacity = 1f;
				mConfirmBuyButton.isPressable = true;
				mConfirmCancelButton.isPressable = true;
			} else {
				((DrawableText) mConfirmText.getImage())
						.setText("You do not have enough coins to buy, \""
								+ sis.itemTitle + "\"");

				mConfirmOKButton.opacity = 1f;
				mConfirmOKButton.isPressable = true;
			}

			// From here update runs only the dialog buttons until action 3 clears the flag.
			mConfirmDialog = true;
			diagPanel.opacity = 1f;
			fgBlackScreen.opacity = 0.5f;
			mConfirmText.opacity = 1f;

			break;
		}
		case 2: {
			// Buy it!
			SliderItemShop sis = (SliderItemShop) mList.selectedItem;

			// Makes no coin check of its own; mConfirmBuyButton is only made pressable in action 1
			// when mCoins covers the price. recalcCoins then rereads the new total from the
			// database.
			GameInfo.database.subCoins(sis.getPrice());
			GameInfo.database.buyItem(sis.uniqueKey);
			sis.setItemStatus(SliderItemShop.BOUGHT);
			buyButton.setButtonState((byte) 0);
			buyButton.opacity = 0f;
			buyButton.isPressable = false;
			recalcCoins();
			ObjectRegistry.soundSystem.play(
					ObjectRegistry.soundLibrary.getSound(R.raw.cashregister),
					false);
		}
		// falls through to close the dialog
		case 3:
			// Closing resets every dialog widget to hidden and not pressable; action 2 also
			// reaches this through the fall-through.
			mConfirmDialog = false;
			mConfirmCancelButton.isPressable = false;
			mConfirmBuyButton.isPressable = false;
			mConfirmOKButton.isPressable = false;
			mConfirmOKButton.opacity = 0;
			mConfirmCancelButton.opacity = 0;
			mConfirmBuyButton.opacity = 0;
			diagPanel.opacity = 0;
			fgBlackScreen.opacity = 0;
			mConfirmText.opacity = 0;
			((DrawableText) mConfirmText.getImage()).setText("");
			break;
		}

	}

	@Override
	public boolean doBackButton() {
		// When the dialog is open (fgBlackScreen dimmed), back closes it and returns false;
		// otherwise it returns true and changes nothing.
		boolean result = true;
		if (fgBlackScreen.opacity > 0) {
			result = false;
			doScreenAction(3);
		}
		return result;
	}

}
