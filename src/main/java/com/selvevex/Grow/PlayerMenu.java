/*
 * Runs a player-data screen. It lists every row of the PlayerStats and PlayerInfo tables, and it
 * lets the user type a stat name to write a numeric value, read that stat back, or trigger
 * updatePlayerStats. After each action outputData rebuilds the whole text from the database and
 * appends the latest result. The fields are static, so each new instance reassigns them in
 * onCreate.
 */
package com.selvevex.Grow;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvevex.Grow.Game.GameInfo;

public class PlayerMenu extends Activity implements View.OnClickListener
{
	private static TextView output;

	private static EditText statInput;
	private static EditText valueInput;

	/**
	 * Set on each click. Until the first click it is null, so the first render ends with "null:"
	 * because string concatenation turns null into "null".
	 */
	private static String stat;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// make view
		setContentView(R.layout.playermenu);

		output = (TextView) findViewById(R.id.out_text);

		// outputData uses only the database and output, so it can run before the two input fields
		// are looked up.
		outputData("");

		View button = findViewById(R.id.update_button);
		button.setOnClickListener(this);
		button = findViewById(R.id.get_button);
		button.setOnClickListener(this);
		button = findViewById(R.id.update_stats_button);
		button.setOnClickListener(this);

		statInput = (EditText) findViewById(R.id.stat_input);
		valueInput = (EditText) findViewById(R.id.value_input);

	}

	/**
	 * The argument is appended after the stat name at the end of the text. An empty string leaves
	 * just "name:".
	 */
	public void outputData(String outputData)
	{
		StringBuilder outputString;

		Cursor scoreDataCursor = null;

		//add title
		outputString = new StringBuilder();
		outputString.append("Player Stats:\n");

		//add the player stats
		scoreDataCursor =
				GameInfo.database.getAllRowsFromTables("PlayerStats");
		// The cursor starts before the first row, and move(1) advances one row per pass, so the
		// loop visits each row once. Column 1 holds the name and column 2 the value, read as a
		// float here and as a string for PlayerInfo.
		for(int i = 0; i < scoreDataCursor.getCount(); i++)
		{
			if(scoreDataCursor.move(1))
			{
				outputString.append(scoreDataCursor.getString(1) + ": " +
						scoreDataCursor.getFloat(2) + "\n");
			}
		}
		// Closed before the variable is reused for the second query, so neither cursor is left
		// open.
		scoreDataCursor.close();

		//add title
		outputString.append("\nPlayer Info:\n");

		//add the player info
		scoreDataCursor =
				GameInfo.database.getAllRowsFromTables("PlayerInfo");
		for(int i = 0; i < scoreDataCursor.getCount(); i++)
		{
			if(scoreDataCursor.move(1))
			{
				outputString.append(scoreDataCursor.getString(1) + ": " +
						scoreDataCursor.getString(2) + "\n");
			}
		}

		//close cursor
		scoreDataCursor.close();

		//append data grabbed
		outputString.append("\nData Grabbed!\n");
		outputString.append(stat + ":" + outputData);

		output.setText(outputString.toString());
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		// Read before the switch, so every button, including update_stats_button, refreshes the
		// stat name shown in the output.
		stat = statInput.getText().toString();

		switch(v.getId())
		{
			case R.id.update_button:
				// Only Update reads the value field; an empty or non-numeric value is reported in
				// the output text.
				float value;
				try {
					value = new Float(valueInput.getText().toString());
				} catch (NumberFormatException e) {
					outputData("Please enter a number.");
					// Leaves the switch without writing to the database. Only the error message is
					// shown.
					break;
				}
				GameInfo.database.updatePlayerStat(stat, value);
				outputData("");
				break;
			case R.id.get_button:
				// The stat's value is turned into text by concatenation with an empty string
				// before being shown.
				outputData("" + GameInfo.database.getPlayerStat(stat));
				break;
			case R.id.update_stats_button:
				GameInfo.database.updatePlayerStats();
				outputData("");
				break;
		}
	}
}
