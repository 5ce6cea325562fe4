/*
 * Runs the main menu. Radio buttons store the chosen game mode, world and level in static fields,
 * and the Start button reads a difficulty number and launches GrowActivity with all four values as
 * intent extras. onCreate creates the shared GameInfo.database if needed and opens it, and
 * onDestroy closes it. The remaining buttons either open a sub-menu activity or call a database
 * maintenance method directly. The selections are static, so they keep their last values across
 * new instances of this activity for the life of the process.
 */
package com.selvevex.Grow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.selvevex.Grow.Database.GrowDatabase;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.Grow.Utility.DebugLog;

public class MainMenuActivity extends Activity implements View.OnClickListener
{
	Button startButton;
	Button menuButton;


	/**
	 * 0 means Adventure and 1 means Survival, as set by mode_listener. world and level hold
	 * whatever number was last parsed from a radio label.
	 */
	public static int mode = 0;
	public static int world = 1;
	public static int level = 1;

	/**
	 * Both mode radio buttons share this listener, so the mode is chosen by comparing the exact
	 * label text. A label that matches neither string leaves the mode as it was.
	 */
	View.OnClickListener mode_listener = new View.OnClickListener() {
		public void onClick(View v) {
			// pick the game mode from the radio button's label
			RadioButton rb = (RadioButton) v;
			String mode = rb.getText().toString();

			if (mode.equals("Adventure"))
			{
				MainMenuActivity.mode = 0;
			}
			if (mode.equals("Survival"))
			{
				MainMenuActivity.mode = 1;
			}
		}
	};

	View.OnClickListener world_listener = new View.OnClickListener() {
		public void onClick(View v) {
			// the radio button's label is the world number
			RadioButton rb = (RadioButton) v;
			String label = rb.getText().toString();
			// The label must be a plain decimal integer. For example, "3" gives world 3, but a
			// label such as "World 3" would throw NumberFormatException out of the click handler.
			MainMenuActivity.world = new Integer(label);

		}
	};

	View.OnClickListener level_listener = new View.OnClickListener() {
		public void onClick(View v) {
			// the radio button's label is the level number
			RadioButton rb = (RadioButton) v;
			String label = rb.getText().toString();
			// Same parsing rule as the world listener. A label of "10" sets level 10.
			MainMenuActivity.level = new Integer(label);

		}
	};

	/**
	 * Opens GrowMenuActivity with no extras. None of the menu selections are passed to it.
	 */
	private View.OnClickListener growMenuButtonListner = new View.OnClickListener() {
		public void onClick(View v) {
			Intent i = new Intent(v.getContext(), GrowMenuActivity.class);
			startActivity(i);
		}
	};

	private View.OnClickListener startButtonListener = new View.OnClickListener() {
		public void onClick(View v) {

			// An empty or non-numeric difficulty field is flagged on the input and the game
			// is not started.
			try
			{
				// Parsed with Float rules, so "1.5" gives 1.5f and "2" gives 2.0f. The value is
				// stored in the listener's own field before the extras are built.
				difficulty = new Float(difficultyInput.getText().toString());
			}
			catch (NumberFormatException e)
			{
				difficultyInput.setError("Enter a number");
				return;
			}

			// The extras carry the current static selections. For example, Survival, world 2,
			// level 5 and difficulty 1.5 give mode=1, world=2, level=5 and difficulty=1.5f.
			// FLAG_ACTIVITY_SINGLE_TOP reuses a GrowActivity already at the top of the task
			// instead of stacking a second one.
			Intent i = new Intent(v.getContext(), GrowActivity.class);
			i.putExtra("mode", mode);
			i.putExtra("world", world);
			i.putExtra("level", level);
			i.putExtra("difficulty", difficulty);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivityForResult(i, 0);

		}

		// Holds the last successfully parsed difficulty. After a parse failure the old value
		// stays, but the early return keeps it out of any intent.
		float difficulty;
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// set view to main menu
		setContentView(R.layout.main);

		// get the start button
		startButton = (Button) this.findViewById(R.id.startButton);
		menuButton = (Button) this.findViewById(R.id.menuButton);

		// add a click listener to the button
		if (startButton != null)
			startButton.setOnClickListener(startButtonListener);
		if (menuButton != null)
			menuButton.setOnClickListener(growMenuButtonListner);

		difficultyInput = (EditText) this.findViewById(R.id.difficulty_input);

		//create database
		if (GameInfo.database == null)
		{
			GameInfo.database = new GrowDatabase(this);
			GameInfo.database.open();
		}
		else
		{
			GameInfo.database.open();
		}

		//build menu
		//add listners
		View button;

		// All seven buttons use this activity as their listener, and onClick tells them apart by
		// view id.
		button = findViewById(com.selvevex.Grow.R.id.score_button);
		button.setOnClickListener(this);
		button = findViewById(com.selvevex.Grow.R.id.shop_button);
		button.setOnClickListener(this);
		button = findViewById(com.selvevex.Grow.R.id.server_button);
		button.setOnClickListener(this);
		button = findViewById(com.selvevex.Grow.R.id.player_button);
		button.setOnClickListener(this);
		button = findViewById(com.selvevex.Grow.R.id.reset_button);
		button.setOnClickListener(this);
		button = findViewById(com.selvevex.Grow.R.id.update_button);
		button.setOnClickListener(this);
		button = findViewById(com.selvevex.Grow.R.id.unlock_button);
		button.setOnClickListener(this);

		RadioButton radio_adventure = (RadioButton) findViewById(R.id.radio_adventure);
		RadioButton radio_survival = (RadioButton) findViewById(R.id.radio_survival);
		RadioButton world1 = (RadioButton) findViewById(R.id.world1);
		RadioButton world2 = (RadioButton) findViewById(R.id.world2);
		RadioButton world3 = (RadioButton) findViewById(R.id.world3);
		RadioButton world4 = (RadioButton) findViewById(R.id.world4);
		RadioButton world5 = (RadioButton) findViewById(R.id.world5);
		RadioButton world6 = (RadioButton) findViewById(R.id.world6);
		RadioButton world7 = (RadioButton) findViewById(R.id.world7);
		RadioButton world8 = (RadioButton) findViewById(R.id.world8);
		RadioButton level1 = (RadioButton) findViewById(R.id.level1);
		RadioButton level2 = (RadioButton) findViewById(R.id.level2);
		RadioButton level3 = (RadioButton) findViewById(R.id.level3);
		RadioButton level4 = (RadioButton) findViewById(R.id.level4);
		RadioButton level5 = (RadioButton) findViewById(R.id.level5);
		RadioButton level6 = (RadioButton) findViewById(R.id.level6);
		RadioButton level7 = (RadioButton) findViewById(R.id.level7);
		RadioButton level8 = (RadioButton) findViewById(R.id.level8);
		RadioButton level9 = (RadioButton) findViewById(R.id.level9);
		RadioButton level10 = (RadioButton) findViewById(R.id.level10);

		// Each group shares one listener that reads the button label, so the labels themselves
		// decide the stored values.
		radio_adventure.setOnClickListener(mode_listener);
		radio_survival.setOnClickListener(mode_listener);
		world1.setOnClickListener(world_listener);
		world2.setOnClickListener(world_listener);
		world3.setOnClickListener(world_listener);
		world4.setOnClickListener(world_listener);
		world5.setOnClickListener(world_listener);
		world6.setOnClickListener(world_listener);
		world7.setOnClickListener(world_listener);
		world8.setOnClickListener(world_listener);
		level1.setOnClickListener(level_listener);
		level2.setOnClickListener(level_listener);
		level3.setOnClickListener(level_listener);
		level4.setOnClickListener(level_listener);
		level5.setOnClickListener(level_listener);
		level6.setOnClickListener(level_listener);
		level7.setOnClickListener(level_listener);
		level8.setOnClickListener(level_listener);
		level9.setOnClickListener(level_listener);
		level10.setOnClickListener(level_listener);
	}


	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onStop()
	{

		super.onStop();
	}

	@Override
	protected void onPause()
	{
		DebugLog.e("MenuActivity", "onPause");

		super.onPause();

	}

	@Override
	protected void onResume()
	{
		DebugLog.e("MenuActivity", "onResume");
		super.onResume();

	}

	@Override
	protected void onDestroy()
	{
		// Closes the shared database that the next onCreate reopens through the else branch.
		GameInfo.database.close();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult
			(int requestCode, int resultCode, Intent intent)
	{

		// The result of the GrowActivity started with request code 0 is not examined.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Static, so it refers to the field view from the most recently created instance of this
	 * activity.
	 */
	private static EditText difficultyInput;

	@Override
	public void onClick(View v) {
		Intent i;
		// The reset, update and unlock cases act on the database immediately and stay on this
		// screen. The other cases start a new activity.
		switch(v.getId())
		{
			case R.id.score_button:
				i = new Intent(this, ScoreMenu.class);
				startActivity(i);
				break;
			case R.id.server_button:
				i = new Intent(this, ServerMenu.class);
				startActivity(i);
				break;
			case R.id.shop_button:
				i = new Intent(this, ShopMenu.class);
				startActivity(i);
				break;
			case R.id.player_button:
				i = new Intent(this, PlayerMenu.class);
				startActivity(i);
				break;
			case R.id.reset_button:
				GameInfo.database.resetAllData();
				break;
			case R.id.update_button:
				GameInfo.database.updateDatabase();
				break;
			case R.id.unlock_button:
				GameInfo.database.unlockAll();
				break;
		}
	}
}
