/*
 * Lists every shop item from GameInfo.database, one line each, and lets the user unlock or buy an
 * item by its key. Each button redraws the whole list from the store, so flag changes show at
 * once. The equip button only redraws, with no store call.
 */
package com.selvevex.Grow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvevex.Grow.Game.GameInfo;
import com.selvevex.common.AdYouMi;

import java.util.HashMap;

public class ShopMenu extends Activity implements View.OnClickListener {
	
	private static TextView output;
	private static EditText itemInput;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopmenu);
		
		output = (TextView) findViewById(R.id.out_text);
		
		AdYouMi.add(this);
		
		// Called after output is assigned, since outputData writes straight to it.
		outputData();
		
		View buyButton = findViewById(R.id.buy_button);
		buyButton.setOnClickListener(this);
		
		View equipButton = findViewById(R.id.equip_button);
		equipButton.setOnClickListener(this);
		
		View unlockButton = findViewById(R.id.unlock_button);
		unlockButton.setOnClickListener(this);
		
		itemInput = (EditText)findViewById(R.id.item_input);
	}
	
	public void outputData(){
		StringBuilder sb = new StringBuilder();
		HashMap<String, String>[] shopTable = GameInfo.database.getAllShopItems();
		for(HashMap<String, String> row : shopTable){
			// Columns are printed in a fixed order: key, price, bought, unlocked, title,
			// description. A missing column prints as "null".
			sb.append(
				row.get("uniqueKey")+" "+
				row.get("price")+" "+
				row.get("isBought")+" "+
				row.get("isUnlocked")+" "+
				row.get("title")+" "+
				row.get("description")+"\n");
		}
		output.setText(sb.toString());
	}

	public void onClick(View v){
		// The key goes to the store as typed, with no check; an empty field sends an empty string.
		String item = itemInput.getText().toString();
		
		switch(v.getId()){
		case R.id.unlock_button:
			GameInfo.database.unlockItem(item);
			outputData();
			break;
		case R.id.buy_button:
			GameInfo.database.buyItem(item);
			outputData();
			break;
		case R.id.equip_button:
			outputData();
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
