/*
 * Wraps one stat name and float value as a row keyed by its uniqueKey column.
 */
package com.selvevex.Grow.Database;

public class PlayerInfoDataObject extends DataObject {
	public PlayerInfoDataObject(String name, float value) {
		map.put("uniqueKey",name);
		map.put("value", value);
		uniquekey = "uniqueKey";
	}
	@Override
	public String getUniqueKeyFromData() {
		return map.getAsString(uniquekey);
	}
}
