/*
 * Builds a ShopTable update keyed by the item's uniqueKey, setting isUnlocked, isBought or both as
 * booleans.
 */
package com.selvevex.Grow.Database;

public class ShopDataObject extends DataObject {
	public final static int UNLOCKED = 0;
	public final static int BOUGHT = 1;
	
	public ShopDataObject(String type,int state, boolean value) {
		map.put("uniqueKey",type);
		// The literals 0 and 1 match UNLOCKED and BOUGHT; any other state sets neither flag.
		if (state == 0) {
			map.put("isUnlocked",value);
		}
		else if (state == 1) {
			map.put("isBought",value);
		}
		uniquekey = "uniqueKey";
		
	}
	
	public ShopDataObject(String type, boolean isUnlocked, boolean isBought) {
		map.put("uniqueKey",type);
		map.put("isUnlocked", isUnlocked);
		map.put("isBought", isBought);
		uniquekey = "uniqueKey";		
	}
	
	
	@Override
	public String getUniqueKeyFromData() {
		return map.getAsString(uniquekey);
	}

}
