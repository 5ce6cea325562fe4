/*
 * Queries and submits online high scores for one world at a time, through GameInfo.database.
 * onCreate adds an ad view through AdYouMi.add and fills the name field from the stored player
 * info under "name". Each button click parses the world number first, then calls the server, and
 * the HighScores result is shown by outputData. A null result is shown as a connection problem,
 * and a bad world number gets a prompt with no server call.
 */
package com.selvevex.Grow;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvevex.Grow.Database.HighScores;
import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.common.AdYouMi;

import java.util.ArrayList;

public class ServerMenu extends Activity implements View.OnClickListener {
	
	private static TextView output;
	private static EditText worldInput;
	private static EditText nameInput;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.servermenu);
		
		output = (TextView) findViewById(R.id.out_text);
		
		AdYouMi.add(this);
		
		View submitButton = findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);
		
		View getButton = findViewById(R.id.get_button);
		getButton.setOnClickListener(this);
		
		worldInput = (EditText)findViewById(R.id.world_input);
		nameInput = (EditText)findViewById(R.id.name_input);
		
		// The name is fetched here only for the log line; it is fetched again to fill the field.
		String name = GameInfo.database.getPlayerInfo("name");
		Log.d("ServerMenu", "name:"+name);
		nameInput.setText(GameInfo.database.getPlayerInfo("name"));
	}
	
	public void outputData(String out){
		output.setText("\n" + out + "\n");
	}
	
	public void outputData(HighScores highScores){
		StringBuilder sb = new StringBuilder();
		
		// Null is treated as a failed server call for both get and submit.
		if(highScores == null){
			sb.append("We're having trouble talking to our server, please make sure that you are connected to the internet.");
		}else{
			sb.append("PlayerID:" + highScores.playerID + "\n");
			sb.append("Rank:" + highScores.rank);
			sb.append(" Name:" + highScores.name);
			sb.append(" Score:" + highScores.score + "\n");
	
			sb.append("\nTop Ten\n");
			int i = 1;
			// Each top-ten entry is read at positions 0 and 1, and entries are numbered from 1 in
			// list order.
			for(ArrayList<String> score: highScores.topTen){
				sb.append(i+". "+score.get(0)+" "+score.get(1)+"\n");
				i++;
			}
		}
		output.setText(sb.toString());
	}

	public void onClick(View v){
		// The world is parsed for either button, so an empty or non-numeric field stops
		// here before any server call.
		int world;
		try {
			world = new Integer(worldInput.getText().toString());
		} catch (NumberFormatException e) {
			outputData("Please enter a world number.");
			return;
		}
		// The name is read for both buttons but used only by submit.
		String name = nameInput.getText().toString();
		HighScores highScores;
		
		switch(v.getId()){
		case R.id.get_button:
			highScores = GameInfo.database.getHighScoresFromServer(world);
			outputData(highScores);
			break;
		case R.id.submit_button:
			// The submitted name is the field text as typed, which may differ from the stored
			// player name.
			highScores = GameInfo.database.submitHighScoreToServer(world, name);
			outputData(highScores);
			break;
		}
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
