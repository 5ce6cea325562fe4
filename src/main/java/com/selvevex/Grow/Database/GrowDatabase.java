/*
 * Game-specific data layer over the inherited GameDatabase helpers. It reads and writes per-mode
 * level scores and stars, shop item flags, player stats, player info, settings and a per-level
 * resource count table. Most writes build a ContentValues map or a DataObject that carries a
 * uniqueKey and pass it to updateTable; reads go through the inherited typed getters or raw
 * queries on DBR. A level counts as locked while its stored score is negative, so unlocking writes
 * score 0, and the high-score and star updates check the stored score first. Bought shop rows feed
 * updatePlayerStats, which recomputes derived stats, and the server methods combine local scores
 * and player info with Server replies parsed by HighScores.
 */
package com.selvevex.Grow.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.HashMap;

public class GrowDatabase extends GameDatabase {
	
	public GrowDatabase(Context context) {
		super(context);
	}
	
	public int getResourceCount(int mode, int world, int levelNumber, String resourceClass) {
		// Reads the count column of the SuperPoolTable row whose uniqueKey comes from
		// getSuperPoolUniqueKey; setResourceCount treats a negative result as no row.
		return getIntDataFromTable("SuperPoolTable", 
                                         "count",
                                         "uniqueKey",
                                         getSuperPoolUniqueKey(mode,world,levelNumber,resourceClass));
		
	}
	
	public void setResourceCount(int mode, int world, int levelNumber, String resourceClass, int count) {
		int resourceCount = getResourceCount(mode, world, levelNumber, resourceClass);
		// A negative count is read as a missing row, so the first write inserts a full row (key,
		// world, level, class name, count) and later writes pass only count plus the key to
		// updateTable.
		if (resourceCount < 0) {
			//if the resource does not exist, add the resource
			ContentValues map = new ContentValues();
			map.put("uniqueKey", getSuperPoolUniqueKey(mode,world,levelNumber,resourceClass));
			map.put("world", world);
			map.put("level", levelNumber);
			map.put("className", resourceClass);
			map.put("count", count);
			insertIntoTable("SuperPoolTable", map);
		}
		else {
			//if the resource exist, modify the resource
			ContentValues map = new ContentValues();
			map.put("count", count);
			map.put("uniqueKey", getSuperPoolUniqueKey(mode,world,levelNumber,resourceClass));
			updateTable("SuperPoolTable",map);
		}
	}	
	
	private static String getSuperPoolUniqueKey(int mode, int world, int levelNumber, String resourceClass) {
		// Joins the four parts with dashes, e.g. mode 0, world 2, level 5, class "Coin" gives
		// "0-2-5-Coin".
		return mode + "-" + world + "-" + levelNumber + "-" + resourceClass;
	}
	
	
	public HashMap<String, String>[] getItemsToUnlock(int world, int level) {
		// Matches rows by world and level only, and hands the cursor to convertCursorToHashMaps,
		// whose array is returned as is.
		Cursor c = DBR.rawQuery("SELECT * FROM UnlockTable WHERE world='"+world+"' and level='"+level+"'", null);
		return convertCursorToHashMaps(c);
	}
	
	public void unlockRowInTable(String tableName, String uniqueID) {
		ContentValues map = new ContentValues();
		map.put("uniqueKey",uniqueID);
		// LevelTable marks a level unlocked by a non-negative score, so it gets score 0; every
		// other table gets an isUnlocked flag of 1.
		if (tableName.equals("LevelTable")) {
			map.put("score",0);
		}
		else {
			map.put("isUnlocked",1);
		}
		updateTable(tableName,map);
	}
	
	public void unlockAll() {
		ContentValues map1 = new ContentValues();
		map1.put("score",0);
		// A null where clause touches every row: all levels get score 0, replacing any score
		// already earned, and every shop item is flagged unlocked.
		DBW.update("LevelTable", map1,null, null);
		ContentValues map2 = new ContentValues();
		map2.put("isUnlocked",1);
		DBW.update("ShopTable", map2, null, null);
	}

	//SHOP TABLE CONTENT
	
	public Cursor getShopItemsFromType(String type) {
		return getRowsFromTableConditional("ShopTable","*", "type", type);
	}
	
	public void buyItem(String uniqueID) {
		// Sets only isBought to true on the item's row; unlockItem does the same for isUnlocked.
		DataObject o = new ShopDataObject(uniqueID, ShopDataObject.BOUGHT, true);
		updateTable("ShopTable",o);
	}
	
	public void unlockItem(String uniqueID) {
		DataObject o = new ShopDataObject(uniqueID, ShopDataObject.UNLOCKED, true);
		updateTable("ShopTable",o);
	}
	
	public HashMap<String, String>[] getAllShopItems() {
		HashMap<String, String>[] rows = getAllRowsFromTablesAsHashMap("ShopTable");
		HashMap<String, Integer> resID = DatabaseValues.getShopItemResourceID();
		for (HashMap<String, String> row : rows) {
			String uniqueID = row.get("uniqueKey");
			// Each row gains a resourceID string looked up in DatabaseValues' map by the row's
			// uniqueKey, so every ShopTable key is expected to have an entry there.
			row.put("resourceID", resID.get(uniqueID).toString());
		}
		return rows;
	}
	
	public void updatePlayerStats() {
		HashMap<String, String>[] rows = getAllShopItems();
		// Slots start at 1 and each bought slot2 or slot3 adds one, so buying both gives 3.
		int slots = 1;
		int lurePowerUp = 0;
		int growPowerUp = 0;
		int speedPowerUp = 0;
		int ghostPowerUp = 0;
		int stunPowerUp = 0;
		int luck = 0;
		int coinMagnet = 0;
		int maxSpeed = 0;
		
		for (HashMap<String, String> row : rows) {
			// Only rows whose isBought text is exactly "0" are skipped; any other value counts as
			// bought.
			if (row.get("isBought").equals("0")) {
				continue;
			}
			
			String uniqueID = row.get("uniqueKey");
			
			if (uniqueID.equals("slot2") || uniqueID.equals("slot3")){
				slots++;
			}
			else if (uniqueID.equals("lurePowerUp")) {
				// Buying a power-up itself just writes 1.0 for its stat; its level and duration
				// come from the matching upgrade counters below.
				updatePlayerStat("lurePowerUp",1.0f);
			}
			else if (uniqueID.equals("growPowerUp")) {
				updatePlayerStat("growPowerUp",1.0f);
			}else if (uniqueID.equals("speedPowerUp")) {
				updatePlayerStat("speedPowerUp",1.0f);
			}else if (uniqueID.equals("ghostPowerUp")) {
				updatePlayerStat("ghostPowerUp", 1.0f);
			}else if (uniqueID.equals("stunPowerUp")) {
				updatePlayerStat("stunPowerUp", 1.0f);
			}
			else if (uniqueID.equals("lureUpgrade1") || uniqueID.equals("lureUpgrade2") || uniqueID.equals("lureUpgrade3")) {
				// Each of the three numbered upgrades of a kind adds one to its counter, so every
				// counter ends between 0 and 3.
				lurePowerUp++;
			}
			else if (uniqueID.equals("growUpgrade1") || uniqueID.equals("growUpgrade2") || uniqueID.equals("growUpgrade3")) {
				growPowerUp++;
			}
			else if (uniqueID.equals("speedUpgrade1") || uniqueID.equals("speedUpgrade2") || uniqueID.equals("speedUpgrade3")) {
				speedPowerUp++;
			}
			else if (uniqueID.equals("ghostUpgrade1") || uniqueID.equals("ghostUpgrade2") || uniqueID.equals("ghostUpgrade3")) {
				ghostPowerUp++;
			}
			else if (uniqueID.equals("stunUpgrade1") || uniqueID.equals("stunUpgrade2") || uniqueID.equals("stunUpgrade3")) {
				stunPowerUp++;
			}
			else if (uniqueID.equals("luck1") || uniqueID.equals("luck2") || uniqueID.equals("luck3")) {
				luck++;
			}
			else if (uniqueID.equals("coinMagnet1") || uniqueID.equals("coinMagnet2") || uniqueID.equals("coinMagnet3")) {
				coinMagnet++;
			}
			else if (uniqueID.equals("maxSize")) {
				// maxSize is a single purchase that writes a fixed 0.65.
				updatePlayerStat("maxSize",0.65f);
			}
			else if (uniqueID.equals("maxSpeed1") || uniqueID.equals("maxSpeed2") || uniqueID.equals("maxSpeed3")) {
				maxSpeed++;
			}
		}
		
		// These three are written on every call, even when zero.
		updatePlayerStat("slots",slots);
		updatePlayerStat("luck",luck);
		updatePlayerStat("coinMagnet",coinMagnet);
		
		// Duration and level stats are written only when at least one upgrade of that kind is
		// bought; otherwise whatever PlayerStats already holds stays. E.g. two lure upgrades give
		// lureDuration 7000 + 500*2 = 8000 and lureLevel 2.
		if (lurePowerUp > 0) {
			updatePlayerStat("lureDuration",7000 + 500*lurePowerUp);
			updatePlayerStat("lureLevel",lurePowerUp);
		}
		if (growPowerUp > 0) {
			updatePlayerStat("growDuration",7000 + 500*growPowerUp);
			updatePlayerStat("growLevel",growPowerUp);
		}
		if (speedPowerUp > 0) {
			updatePlayerStat("speedDuration",7000 + 500*speedPowerUp);
			updatePlayerStat("speedLevel",speedPowerUp);
		}
		if (ghostPowerUp > 0) {
			// Ghost uses a different base and step: three upgrades give 7500 + 1000*3 = 10500.
			updatePlayerStat("ghostDuration",7500 + 1000*ghostPowerUp);
			updatePlayerStat("ghostLevel",ghostPowerUp);
		}
		if (stunPowerUp > 0) {
			updatePlayerStat("stunDuration",7000 + 500*stunPowerUp);
			updatePlayerStat("stunLevel",stunPowerUp);
		}
		if (maxSpeed > 0) {
			// One upgrade gives 1600 + 100 = 1700; with none, maxSpeed is left as stored.
			updatePlayerStat("maxSpeed",1600+100*maxSpeed);
		}
	}
	
	//PLAYER STATS TABLE
	public void updatePlayerStat(String statName, float value) {
		// Int arguments are widened to float, and the stat name serves as the row's uniqueKey.
		DataObject o = new PlayerInfoDataObject(statName, value);
		updateTable("PlayerStats", o);
	}
	
	public float getPlayerStat(String statName) {
		return getFloatDataFromTable("PlayerStats", "value", "uniqueKey",statName);		
	}
	
	public void addCoins(int i) {
		// Reads the stored float, adds, and writes it back; subCoins does the same with
		// subtraction.
		updatePlayerStat("coins", getPlayerStat("coins")+i);
	}
	
	public void subCoins(int i) {
		updatePlayerStat("coins", getPlayerStat("coins")-i);
	}
	//LEVEL TABLE CONTENT
	public int getTotalAdventureScore() {
		int ret = 0;
		// Adventure is mode 0; score > 0 leaves locked rows (negative) and unplayed ones (zero)
		// out of the sum.
		Cursor c = DBR.rawQuery("SELECT SUM(score) FROM LevelTable WHERE mode = 0 AND score > 0", null);
		// ret stays 0 when the cursor has no row.
		if (c.moveToFirst()) {
			ret = c.getInt(0);
		}
		if(!c.isClosed()) {
			c.close();
		}
		return ret;
	}
	
	//server interaction
	public HighScores submitHighScoreToServer(int level, String playerName) {
		// The name is stored locally first, so the submission below reads and sends it.
		this.setName(playerName);
		return this.submitHighScoreToServer(level);
	}
	
	/**
	 * A positive level is a survival world, whose score (mode 1, that world, level 1) is submitted;
	 * zero or less submits the adventure total.
	 */
	public HighScores submitHighScoreToServer(int level) {
		
		HighScores highScores = null;
		int score;
		if (level > 0) {
			score = getScore(1,level,1);
		}
		else {
			//level <= 0 -> adventure mode case
			score = getTotalAdventureScore();
		}
		
		String playerID = getPlayerInfo("playerID");
		String playerName = getPlayerInfo("name");
		String response;
		// With a zero score nothing is submitted and only the board is fetched.
		if (score == 0) {
			response = Server.getHighScore(playerID, level);
		}
		else {
			response = Server.submitHighScore(playerID, playerName, level, score);
		}
		
		// A null reply from Server, or one HighScores flags as error, makes the method return
		// null.
		if (response == null) {
			return null;
		}
		
		highScores = new HighScores(response);
		
		
		if (highScores.error) {
			return null;
		}
		else if (score == 0) {
			// The returned object carries the local name and score 0 instead of what the reply
			// held for those fields.
			highScores.name = playerName;
			highScores.score = 0;
		}
		
		//update playerID if required
		if (playerID.equals("")) {
			this.updatePlayerInfoTable("playerID", highScores.playerID);
		}
		
		return highScores;
	}
	
	/**
	 * Same fetch and error handling as the zero-score branch above, without overwriting name or
	 * score.
	 */
	public HighScores getHighScoresFromServer(int level) {
		String playerID = getPlayerInfo("playerID");
		HighScores highScores = null;
		String response = Server.getHighScore(playerID, level);
		if (response == null) {
			return null;
		}
		highScores = new HighScores(response);
		if (highScores.error) {
			return null;
		}
		return highScores;
	}
	
	public void unlockLevel(int mode, int world, int level) {
		// Only a locked (negative) level is written, so an existing score is never reset to 0.
		if (getScore(mode,world,level) < 0) {
			DataObject o = new ScoreDataObject(mode,world,level,0,
					ScoreDataObject.SCORE);
			updateTable("LevelTable",o);
		}
	}
	
	public boolean updateHighScore(int mode, int world, int level, int score) {
		int oldScore = getScore(mode,world,level);
		// Returns true only when the level is unlocked and the new score is strictly higher; e.g.
		// old 120 and new 120 returns false and writes nothing.
		if (oldScore < 0) {
			//if not unlocked, do not update
			return false;
		}
		if (score > oldScore) {
			DataObject o = new ScoreDataObject(mode,world,level,score,
					ScoreDataObject.SCORE);
			updateTable("LevelTable",o);
			return true;
		}
		return false;
	}
	
	public void updateStars(int mode, int world, int level, int stars) {
		// Stars are written only for levels with a positive score, so a level unlocked at 0 keeps
		// its stars unchanged.
		if (getScore(mode,world,level) > 0) {
			DataObject o = new ScoreDataObject(mode,world,level,stars,
					ScoreDataObject.STARS);
			updateTable("LevelTable",o);
		}
	}
	
	public boolean isLevelUnlocked(int mode, int world, int level) {
		if (getScore(mode,world,level)<0) {
			return false;
		}
		return true;
	}
	
	
	
	public int getScore(int mode, int world, int level) {
		// Score, maxScore and stars are all read by the "mode-world-level" key from
		// ScoreDataObject.
		return getIntDataFromTable("LevelTable", 
				                   "score",
				                   "uniqueKey",
				                   ScoreDataObject.createUniqueKey(mode, world, level));
	}

	public int getMaxScore(int mode, int world, int level) {
		return getIntDataFromTable("LevelTable", 
				                   "maxScore",
				                   "uniqueKey",
				                   ScoreDataObject.createUniqueKey(mode, world, level));
	}
	
	public int getStars(int mode, int world, int level) {
		return getIntDataFromTable("LevelTable", 
				                   "stars",
				                   "uniqueKey",
				                   ScoreDataObject.createUniqueKey(mode, world, level));
	}
	public int[] getScoresForWorld(int mode, int world) {
		int[] ret;
		Cursor c = DBR.rawQuery("SELECT level, score FROM LevelTable WHERE mode = '" + mode + 
				               "' AND world = '" + world + "' ORDER BY level ASC",null);
		
		// The array is indexed by level number and is one longer than the row count, so levels
		// 1..n fit and index 0 stays 0; e.g. levels 1, 2, 3 give length 4.
		ret = new int[c.getCount()+1];
		
		if (c.moveToFirst()) {
			do {
				ret[c.getInt(0)] = c.getInt(1);
			}
			while(c.moveToNext());
		}
		
		if (!c.isClosed()) {
			c.close();
		}
		
		return ret;
	}
	
	public int[] getStarsForWorld(int mode, int world) {
		int[] ret;
		Cursor c = DBR.rawQuery("SELECT level, stars FROM LevelTable WHERE mode = '" + mode + 
				               "' AND world = '" + world + "' ORDER BY level ASC",null);
		
		ret = new int[c.getCount()+1];
		
		if (c.moveToFirst()) {
			do {
				ret[c.getInt(0)] = c.getInt(1);
			}
			while(c.moveToNext());
		}
		
		if (!c.isClosed()) {
			c.close();
		}
		
		return ret;        
	}
	
	public int getLevelCount(int mode, int world) {
		int ret;
		Cursor c = DBR.rawQuery("SELECT level, score FROM LevelTable WHERE mode = '" + mode + 
				               "' AND world = '" + world + "' ORDER BY level ASC",null);
		
		// Counts the rows for that mode and world.
		ret = c.getCount();
		
		c.close();
		
		return ret;
	}
	
	public void clearScoreData() {
		// Deletes every LevelTable row before initializeScoreData runs; clearSettingData does the
		// same for GameSetting.
		DBW.delete("LevelTable", null, null);
		initializeScoreData();        
	}
	
	public void clearSettingData() {
		DBW.delete("GameSetting", null, null);
		initializeSettingData();        
	}
	
	//PLAYER INFO TABLE CONTENT
	
	public void setName(String name) {
		updatePlayerInfoTable("name",name);
		// This flag is what isNameSet checks, compared as the string "1".
		updatePlayerInfoTable("isNameSet","1");
	}
	
	public boolean isNameSet() {
		return getPlayerInfo("isNameSet").equals("1");
	}
	
	public String getPlayerInfo(String uniqueKey) {
		return getStringDataFromTable("PlayerInfo", "value", "uniqueKey",uniqueKey);
	}
	
	public void incrementPlayTime(float playTime) {

		String playedTime = getPlayerInfo("playTime");
		
		// playTime is kept as text: it is parsed to a float, the increment is added, and the sum
		// is written back in its string form.
		Float time = new Float(playedTime) + playTime;

		updatePlayerInfoTable("playTime",time.toString());
		// The log shows the increment, not the new total.
		Log.d("GrowDatabase", "playTime:"+playTime);
	}
	
	public void updatePlayerInfoTable(String uniqueKey,String value) {
		ContentValues map = new ContentValues();
		// The value is stored as text under the row named by uniqueKey; updateSettingTable builds
		// the same map for GameSetting.
		map.put("value", value);
		map.put("uniqueKey",uniqueKey);
		updateTable("PlayerInfo",map);        
	}
	
	
	
	//GAME SETTING TABLE CONTENT
	public void setSound(boolean val) {
		// Settings are kept as "1" or "0" strings, and isSoundOn and isVibrationOn treat anything
		// but "1" as off.
		if (val) {
			updateSettingTable("sound","1");
		}
		else {
			updateSettingTable("sound","0");
		}
	}
	
	public boolean isSoundOn() {
		return getSetting("sound").equals("1");
	}
	
	public void setVibration(boolean val) {
		if (val) {
			updateSettingTable("vibrate","1");
		}
		else {
			updateSettingTable("vibrate","0");
		}
	}
	
	public boolean isVibrationOn() {
		return (getSetting("vibrate").equals("1"));
		
	}
	
	public String getSetting(String uniqueKey){
		return getStringDataFromTable("GameSetting", "value", "uniqueKey",uniqueKey);
	}
	
	public void updateSettingTable(String uniqueKey,String value) {
		ContentValues map = new ContentValues();
		map.put("value", value);
		map.put("uniqueKey",uniqueKey);
		updateTable("GameSetting",map);
	}
	

}
