/*
 * Base for a record stored as a ContentValues map, keyed by a subclass-derived value.
 */
package com.selvevex.Grow.Database;

import android.content.ContentValues;

public abstract class DataObject
{
	public ContentValues map = new ContentValues();
	public String uniquekey;
	
	public abstract String getUniqueKeyFromData();
	
	public void setUniqueKey()
	{
		// An existing key is never overwritten.
		if(map.getAsString(uniquekey) == null)
		{
			map.put(uniquekey, getUniqueKeyFromData());
		}
	}
}
