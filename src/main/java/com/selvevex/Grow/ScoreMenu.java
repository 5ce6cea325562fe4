/*
 * Shows the adventure-mode scores and stars of worlds 1 to 5, read from GameInfo.database, and
 * offers forms that write to that store. onCreate fills the static view fields, draws the listing
 * once and hooks up three buttons, all handled by onClick. After an update or unlock, the listing
 * is rebuilt so the change shows at once. The item button adds the unlocked items under the
 * listing.
 */
package com.selvevex.Grow;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvevex.Grow.Game.GameInfo;

import java.util.HashMap;

public class ScoreMenu extends Activity implements View.OnClickListener {
	
	private static TextView output;
	private static EditText modeInput;
	private static EditText worldInput;
	private static EditText levelInput;
	private static EditText scoreInput;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scoremenu);
		
		output = (TextView) findViewById(R.id.out_text);
		// Runs before the input fields are found, which works because outputData touches only
		// output.
		outputData();
		
		View updateButton = findViewById(R.id.update_button);
		updateButton.setOnClickListener(this);
		
		View unlockButton = findViewById(R.id.unlock_button);
		unlockButton.setOnClickListener(this);
		
		View unlockItemButton = findViewById(R.id.item_unlock_button);
		unlockItemButton.setOnClickListener(this);
		
		modeInput = (EditText)findViewById(R.id.mode_input);
		worldInput = (EditText)findViewById(R.id.world_input);
		levelInput = (EditText)findViewById(R.id.level_input);
		scoreInput = (EditText)findViewById(R.id.score_input);
	}
	
	public void outputData(){
		outputData("");
	}
	
	public void outputData(String out){
		StringBuilder sb = new StringBuilder();
		// Worlds run from 1 to 5 and mode is fixed at 0, so other modes never show here.
		for(int j = 1; j < 6; j++){
			int[] scores = GameInfo.database.getScoresForWorld(0, j);
			int[] stars = GameInfo.database.getStarsForWorld(0, j);
			sb.append("\nAdventure World"+j+": "+GameInfo.database.getLevelCount(0,j)+" levels\n");
			// Index 0 is skipped, so level numbers match array positions. The stars array is read
			// with the same i, so it must be at least as long as scores.
			for(int i = 1; i < scores.length; i++){
				sb.append("level:"+i+" score:"+scores[i]+" stars:"+stars[i]+"\n");
			}
		}
		
		// With the no-argument form this adds only two blank lines after the listing.
		sb.append("\n" + out + "\n");
		output.setText(sb.toString());
	}

	public void onClick(View v){
		// Each button parses only the fields it uses; an empty or non-numeric field it needs
		// is reported in the output text.
		int mode, world, level, score;
		
		try {
			switch(v.getId()){
			case R.id.update_button:
				mode = readInt(modeInput);
				world = readInt(worldInput);
				level = readInt(levelInput);
				score = readInt(scoreInput);
				Log.d("GameData", "mode:"+mode+" level:"+level+" score:"+score);
				GameInfo.database.updateHighScore(mode, world, level, score);
				outputData();
				break;
			case R.id.unlock_button:
				mode = readInt(modeInput);
				world = readInt(worldInput);
				level = readInt(levelInput);
				GameInfo.database.unlockLevel(mode, world, level);
				outputData();
				break;
			case R.id.item_unlock_button:
				world = readInt(worldInput);
				level = readInt(levelInput);
				// Each map is read by its "type" and "item" keys. A missing key prints as "null"
				// through string concatenation.
				HashMap<String, String>[] items = GameInfo.database.getItemsToUnlock(world, level);
				String out = "Items Unlocked:\n";
				for(HashMap<String, String> item : items){
					out = out + "type:"+item.get("type")+" item:"+item.get("item")+"\n";
				}
				// The item list goes under the score listing, which is redrawn and not replaced.
				outputData(out);
				break;
			}
		} catch (NumberFormatException e) {
			outputData("Please enter whole numbers in the needed fields.");
		}
	}
	
	private static int readInt(EditText input){
		// new Integer(String) throws NumberFormatException on empty text, spaces or decimals, such
		// as "2.5". onClick catches it and shows the prompt.
		return new Integer(input.getText().toString());
	}

	/**
	 * Called as part of the activity lifecycle when the user no longer needs
	 * the activity.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
