/*
 * Builds a LevelTable update for one level, carrying either its score or its stars as chosen by
 * SCORE or STARS; its key is derived from mode, world and level rather than stored in the map.
 */
package com.selvevex.Grow.Database;

public class ScoreDataObject extends DataObject {
	public static final int SCORE = 0;
	public static final int STARS = 1;
	
	public ScoreDataObject(int mode, int world, int level, int newData,
			int currentState) {
		map.put("mode",mode);
		map.put("world",world);
		map.put("level",level);
		if (currentState == SCORE) {
			map.put("score",newData);
		}
		else if (currentState == STARS) {
			map.put("stars",newData);
		}
		uniquekey = "uniqueKey";
	}
	@Override
	public String getUniqueKeyFromData() {
		int mode = map.getAsInteger("mode");
		int world = map.getAsInteger("world");
		int level = map.getAsInteger("level");
		return createUniqueKey(mode, world, level);
	}
	
	public static String createUniqueKey(int mode, int world, int level) {
		// E.g. mode 0, world 2, level 5 gives "0-2-5".
		return ""+mode + "-" + world + "-" + level;
	}

	

}
