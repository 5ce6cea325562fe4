package com.selvevex.Grow.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selvevex.Grow.R;

import java.util.HashMap;

public class GameDatabase extends SQLiteOpenHelper
{
	/**
	 * Static, so the count is shared by every GameDatabase instance; each open() must be paired
	 * with one close().
	 */
	protected static int ConnectionCount;
	protected static final String DATABASE_NAME = "GameData";
	protected static final int DATABASE_VERSION = 1;
	public static final String PLAYER_STATS_TABLE = "PlayerStats";
	public static final String UNLOCK_TABLE = "UnlockTable";
	protected static final String LEVEL_TABLE = "LevelTable";
	protected static final String SETTING_TABLE = "GameSetting";
	public static final String PLAYER_INFO_TABLE = "PlayerInfo";
	public static final String SHOP_TABLE = "ShopTable";
	public static final String SUPERPOOL_TABLE = "SuperPoolTable";
	
	protected static final int MAX_LEVELS = 20;

	protected SQLiteDatabase DBR;
	protected SQLiteDatabase DBW;
	protected final Context mContext;
	/**
	 * Returned by getIntDataFromTable when no row matches.
	 */
	protected static final int DOES_NOT_EXIST = -2;

	public GameDatabase(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		mContext = context;
		// Every instance opens on construction, which counts as one connection that its owner must
		// close.
		open();
	}

	@Override
	public void close()
	{
		ConnectionCount--;

		// The handles are closed only when the last open() has been matched, so other live
		// instances keep working.
		if(ConnectionCount <= 0)
		{
			if(DBW != null && DBW.isOpen())
			{
				DBW.close();
			}

			if(DBR != null && DBR.isOpen())
			{
				DBR.close();
			}
		}
	}

	public void open()
	{
		ConnectionCount++;

		if(DBW == null || !DBW.isOpen())
		{
			// Reopened only when missing or closed, so repeated open() calls reuse the same
			// handles.
			DBW = this.getWritableDatabase();
		}

		if(DBR == null || !DBR.isOpen())
		{
			DBR = this.getReadableDatabase();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Tables must exist before the initialization scripts insert their default rows.
		createTables(db);
		initializeTables(db);
	}

	protected void initializeTables(SQLiteDatabase db)
	{
		// A null db means this instance's writable handle.
		if(db == null)
		{
			db = DBW;
		}

		// Split initialization script resource file into individual serial rows
		String[] initializeScoreData = this.mContext.getString(R.string.InitializeScoreData).split(";");
		// Each script is split on ';', so a semicolon inside a SQL string literal would break that
		// statement in two.
		String[] initializeShopData = this.mContext.getString(R.string.InitializeShopData).split(";");
		String[] initializePlayerinfoData = this.mContext.getString(R.string.InitializePlayerInfoData).split(";");
		String[] initializePlayerStatsData = this.mContext.getString(R.string.InitializePlayerStatsData).split(";");
		String[] initializeSettingData = this.mContext.getString(R.string.InitializeSettingData).split(";");	
		String[] initializeUnlockData = this.mContext.getString(R.string.InitializeUnlockData).split(";");
		String[] initializeSuperPoolData = this.mContext.getString( R.string.InitializeSuperPoolData ).split(";");
		
		// Execute each row
		initializeData(db, initializeScoreData);
		// Each script runs in its own transaction, so a failure rolls back only that script before
		// the exception propagates.
		initializeData(db, initializeShopData);
		initializeData(db, initializePlayerinfoData);
		initializeData(db, initializePlayerStatsData);
		initializeData(db, initializeSettingData);
		initializeData(db, initializeUnlockData);
		initializeData(db, initializeSuperPoolData );
	}

	protected void createTables(SQLiteDatabase db)
	{
		if(db == null)
		{
			db = DBW;
		}

		// Split creation script resource file into individual serial rows
		String[] createTable = this.mContext.getString(R.string.CreateGameDatabase).split(";");

		// All create statements commit together or not at all; the error is logged and rethrown.
		db.beginTransaction();

		try
		{
			// Execute each row
			execMultipleSQL(db, createTable);
			db.setTransactionSuccessful();
		}
		catch(SQLException e)
		{
			Log.e("Error creating tables", e.toString());
			throw e;
		}
		finally
		{
			db.endTransaction();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		Log.d("Game Database", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will preserve all old data");  
		// Existing user data is carried over by rebuilding every table and copying back selected
		// columns.
		updateDatabase(db);
	}

	protected void dropTables(SQLiteDatabase db)
	{
		if(db == null)
		{
			db = DBW;
		}

		// Split deletion script resource file into individual serial rows
		String[] SQL = this.mContext.getString(R.string.DeleteGameDatabase).split(";");

		db.beginTransaction();

		try
		{
			// Execute each row
			execMultipleSQL(db, SQL);
			db.setTransactionSuccessful();
		}
		catch(SQLException e)
		{
			Log.e("Error upgrading tables and debug data", e.toString());
			throw e;
		}
		finally
		{
			db.endTransaction();
		}
	}

	private void execMultipleSQL(SQLiteDatabase db, String[] sql)
	{
		for( String s : sql )
		{
			// Splitting on ';' leaves an empty or blank piece after a trailing semicolon; those
			// are skipped.
			if (s.trim().length()>0)
			db.execSQL(s);
		}
	}

	////////////////////////////////////////////////
	//	GETTERS - From tables
	////////////////////////////////////////////////
	public int getIntDataFromTable(String tableName, String rowToGet, String whereColumn, String matchValue)
	{
		// Where a 'matchValue' exists in a column named 'whereColumn', get the value in column 'rowToGet'  from the database
		int result = GameDatabase.DOES_NOT_EXIST; // If not found in db

		// Table and column names are joined into the SQL text; only matchValue is bound as a
		// parameter.
		Cursor cursor = DBR.rawQuery( "SELECT " + rowToGet + " FROM " + tableName + " WHERE " + whereColumn + " = ?",
									  new String[] { String.valueOf(matchValue) } );

		// Only the first matching row is read.
		if (cursor.moveToFirst() )
		{
			result = cursor.getInt(0);
		}
		
		if( !cursor.isClosed() ) cursor.close();
		
		return result;
	}

	public float getFloatDataFromTable(String tableName, String rowToGet, String whereColumn, String matchValue)
	{
		// Where a 'matchValue' exists in a column named 'whereColumn', get the value in column 'rowToGet'  from the database
		float result = -1f; // If not found in db

		Cursor cursor = DBR.rawQuery( "SELECT " + rowToGet + " FROM " + tableName + " WHERE " + whereColumn + " = ?",
									  new String[] { String.valueOf(matchValue) } );

		if (cursor.moveToFirst() )
		{
			result = cursor.getFloat(0);
		}
		
		if( !cursor.isClosed() ) cursor.close();
		
		return result;
	}
	
	public String getStringDataFromTable(String tableName, String rowToGet, String whereColumn, String matchValue)
	{
		// Where a 'matchValue' exists in a column named 'whereColumn', get the value in column 'rowToGet' from the database
		String result = null;
		Cursor cursor = DBR.rawQuery( "SELECT " + rowToGet + " FROM " + tableName+ " WHERE " + whereColumn + " = ?",
									  new String[] { String.valueOf(matchValue) } );

		if (cursor.moveToFirst() )
		{
			result = cursor.getString(0);
		}

		if( !cursor.isClosed() ) cursor.close();
	
		return result;
	}

	public Cursor getRowsFromTableConditional(String tableName, String columnToGet, String whereColumn, String matchValue)
	{
		Cursor cursor = null;

		// The cursor is returned open; the caller must close it.
		cursor = DBR.rawQuery("SELECT " + columnToGet + " FROM " + tableName + " WHERE " + whereColumn + " = ?",
										new String[] { String.valueOf(matchValue) });

		return cursor;
	}

	public Cursor getAllRowsFromTables(String tableName)
	{	
		Cursor cursor = null;

		// The caller must close the returned cursor.
		cursor = DBR.rawQuery( "SELECT * FROM " + tableName, null);
		
		return cursor;
	}
	
	public  ContentValues[] getAllRowsFromTablesAsContentValues(String tableName)
	{
		return getAllRowsFromTablesAsContentValues(tableName, "*");
	}
	
	/**
	 * Returns all data from the specified table as a ContentValues[] array using the top DBR database
	 * @param String tableName
	 * @param String columns (comma seperated)
	 * @return ContentValues[]
	 */
	protected ContentValues[] getAllRowsFromTablesAsContentValues(String tableName, String columns)
	{
		return getAllRowsFromTablesAsContentValues(DBR, tableName, columns);
	}
	
	/**
	 * Returns all rows and specified columns from the specified database using given SQL database
	 * @param SQLiteDatabase  db
	 * @param String tableName
	 * @param String columnsCommaSeparated  
	 * @return ContentValues[] containing all found rows
	 */
	protected ContentValues[] getAllRowsFromTablesAsContentValues(SQLiteDatabase db, String tableName, String columnsCommaSeparated)
	{
		Cursor cursor = db.rawQuery( "SELECT " + columnsCommaSeparated + " FROM " + tableName, null);
		
		// The array is sized from the row count, so an empty table gives a zero-length array,
		// never null.
		ContentValues[] result = new ContentValues[cursor.getCount()]; 
		
		int row = 0;
		
		if (cursor.moveToFirst()) {
		    do {
		        // Initialize hash map for new row
				ContentValues values = new ContentValues();
		               
				// Loop through columns and add to hash
		        int ncols = cursor.getColumnCount();
		        for (int i=0; i<ncols;i++)
		        	values.put(cursor.getColumnName(i), cursor.getString(i));
		  
		        // Add new row
		        result[row] = values;
		        row++;
		    } while(cursor.moveToNext());
		}

		cursor.close();
		
		return result; 
	}


	
	protected ContentValues[] getSpecificRowsFromTablesAsContentValues(SQLiteDatabase db, String tableName, String columnsCommaSeparated, String uniqueKey )
	{
		// Rows are matched on the uniqueKey column.
		Cursor cursor = db.rawQuery( "SELECT " + columnsCommaSeparated + " FROM " + tableName + " WHERE uniqueKey=?",
									 new String[] { String.valueOf(uniqueKey) });
		
		ContentValues[] result = new ContentValues[cursor.getCount()]; 
		
		int row = 0;
		
		if (cursor.moveToFirst()) {
		    do {
		        // Initialize hash map for new row
				ContentValues values = new ContentValues();
		               
				// Loop through columns and add to hash
		        int ncols = cursor.getColumnCount();
		        for (int i=0; i<ncols;i++)
		        	values.put(cursor.getColumnName(i), cursor.getString(i));
		  
		        // Add new row
		        result[row] = values;
		        row++;
		    } while(cursor.moveToNext());
		}

		cursor.close();
		
		return result; 
	}
	
	protected HashMap<String, String>[] getAllRowsFromTablesAsHashMap(String tableName)
	{
		Cursor cursor = getAllRowsFromTables(tableName);	
		return convertCursorToHashMaps(cursor);
	}
	
	
	/**
	 * Returns all rows from a table as an array of Hashmaps where column names are the hash keys
	 * @param Cursor cursor
	 * @return HashMap<String, String>[]
	 */
	protected HashMap<String, String>[] convertCursorToHashMaps(Cursor cursor)
	{
		// Unchecked generic array creation; each element is filled below.
		HashMap<String, String>[] result = new HashMap[cursor.getCount()]; // row, column, value
		
		int row = 0;
		
		if (cursor.moveToFirst()) {
		    do {
		        // Initialize hash map for new row
		        HashMap<String, String> values = new HashMap<String, String>();
		               
				// Loop through columns and add to hash
		        int ncols = cursor.getColumnCount();
		        for (int i=0; i<ncols;i++)
		        	values.put(cursor.getColumnName(i), cursor.getString(i));
		  
		        // Add new row
		        result[row] = values;
		        row++;
		    } while(cursor.moveToNext());
		}

		cursor.close();
		return result;
	}
	
	////////////////////////////////////////////////
	//	SETTERS - Insert into tables
	////////////////////////////////////////////////
	protected void insertIntoTable(String tableName, DataObject data)
	{
		// Fills the key column before inserting if it is still empty.
		data.setUniqueKey();

		try
		{
			// A failed row is logged and skipped; nothing is thrown to the caller.
			DBW.insert(tableName, null, data.map);
		}
		catch(android.database.SQLException e)
		{
			Log.e("Error writing new " + tableName, e.toString());
		}
	}
	
	protected void insertIntoTable(String tableName, ContentValues map)
	{
		try
		{
			DBW.insert(tableName, null, map);
		}
		catch(android.database.SQLException e)
		{
			Log.e("Error writing new " + tableName, e.toString());
		}
	}
	
	protected void insertIntoTable(String tableName, ContentValues[] maps)
	{
		for(ContentValues map : maps) {
			try
			{
				DBW.insert(tableName, null, map);
			}
			catch(android.database.SQLException e)
			{
				Log.e("Error writing new " + tableName, e.toString());
			}
			Log.d("GameDatabase", "inserting:" + map);
		}
	}
	
	
	
	protected void insertIntoTable(String tableName, Cursor cursor)
	{
		ContentValues map = new ContentValues();
		
		if( !cursor.moveToFirst() ) {
			return; // no data to insert
		}
		
		// Loop through all of the values
		do {
			// One map is reused, cleared before each row, so no column leaks from the previous
			// row.
			map.clear();
			
			// Loop through columns
	        int ncols = cursor.getColumnCount();
	        for (int i=0; i<ncols; i++)
	        	map.put(cursor.getColumnName(i), cursor.getString(i));
			
			try
			{
				DBW.insert(tableName, null, map);
			}
			catch(android.database.SQLException e)
			{
				Log.e("Error writing new " + tableName, e.toString());
			}
			Log.d("GameDatabase", "inserting:" + map);
		} while ( cursor.moveToNext() );
		

	}

	////////////////////////////////////////////////
	//	UPDATERS
	////////////////////////////////////////////////
	protected void updateTable(String tableName, DataObject data)
	{
		// Rows are matched on the key derived from the data, not on the value held in data.map.
		String uniqueKey = data.getUniqueKeyFromData();
		String[] args = {uniqueKey};

		try
		{
			DBW.update(tableName, data.map, data.uniquekey + "=?", args);
		}
		catch(android.database.SQLException e)
		{
			Log.e("Error writing new job", e.toString());
		}
	}
	
	protected void updateTable(String tableName, ContentValues map)
	{
		updateTable(DBW, tableName, map);
	}
	
	protected void updateTable(SQLiteDatabase db, String tableName, ContentValues map)
	{
		// The row is identified by its uniqueKey value.
		String uniqueKey = map.getAsString("uniqueKey");
		String[] args = {uniqueKey};
		
		// Removes "id" from the caller's map so the row's own id column is never overwritten.
		map.remove("id");
		
		try
		{
			db.update(tableName, map, "uniqueKey=?", args);
		}
		catch(android.database.SQLException e)
		{
			Log.e("Error writing new job", e.toString());
		}
	}

	////////////////////////////////////////////////
	// SPECIAL TABLE QUERY FUNCTIONS
	////////////////////////////////////////////////
	protected void initializeScoreData()
	{
		initializeScoreData(null);
	}
	
	protected void initializeSettingData()
	{
		initializeSettingData(null);
	}
	
	protected void initializeScoreData(SQLiteDatabase db)
	{
		// Split initialization script resource file into individual serial rows
		String[] initializeData = this.mContext.getString(R.string.InitializeScoreData).split(";");

		// Execute each row
		initializeData(db, initializeData);
	}
	
	protected void initializeSettingData(SQLiteDatabase db)
	{
		// Split initialization script resource file into individual serial rows
		String[] initializeData = this.mContext.getString(R.string.InitializeSettingData).split(";");

		// Execute each row
		initializeData(db, initializeData);
	}
	
	protected void initializeData(SQLiteDatabase db, String[] values)
	{
		if(db != null)
		{
			// A db passed here replaces this instance's writable handle for all later calls.
			DBW = db;
		}

		DBW.beginTransaction();

		try
		{
			// Execute each row
			execMultipleSQL(DBW, values);
			DBW.setTransactionSuccessful();
		}
		catch(SQLException e)
		{
			Log.e("Error creating tables and debug data", e.toString());
			throw e;
		}
		finally
		{
			DBW.endTransaction();
		}
	}

	////////////////////////////////////////////////
	// TABLE DATA RETAINING FUNCTIONS
	////////////////////////////////////////////////
	
	// Take new tableinfo and apply it to the old database with the old data and save it
	//	Make new database tables
	//	Add values to the new database tables that match the old database for each key
	//	Add defaults to the keys that are not filled in by old Database
	public void updateDatabase()
	{
		updateDatabase(DBW);
	}
	
	public void updateDatabase(SQLiteDatabase db)
	{
		// Restore old user data and apply it to the new version
		ContentValues[] scores = getAllRowsFromTablesAsContentValues(db, LEVEL_TABLE, "uniqueKey, user, score, stars");
		ContentValues[] shop = getAllRowsFromTablesAsContentValues(db, SHOP_TABLE, "uniqueKey, isUnlocked, isBought");
		ContentValues[] playerInfo = getAllRowsFromTablesAsContentValues(db, PLAYER_INFO_TABLE, "uniqueKey, value");
		// Only the stats row keyed "coins" is kept; all other stats return to their defaults.
		ContentValues[] coins = getSpecificRowsFromTablesAsContentValues(db, PLAYER_STATS_TABLE, "uniqueKey, value", "coins" );
		// Unlock and super pool data are not saved, so they return to their defaults.
		ContentValues[] settings = getAllRowsFromTablesAsContentValues(db, SETTING_TABLE, "uniqueKey, value");
		
		resetAllData(db);
		
		// Restoring updates rows by uniqueKey, so only old rows whose key is recreated by the
		// initialization scripts come back; others are lost.
		restoreTable(db, LEVEL_TABLE, scores);
		restoreTable(db, SHOP_TABLE, shop);
		restoreTable(db, PLAYER_INFO_TABLE, playerInfo);
		restoreTable(db, PLAYER_STATS_TABLE, coins);
		restoreTable(db, SETTING_TABLE, settings);
	}
	
	public void resetAllData()
	{
		dropTables(null);
		createTables(null);
		initializeTables(null);	
	}
	
	public void resetAllData(SQLiteDatabase db)
	{
		// Order matters: drop, create, then insert the default rows.
		dropTables(db);
		createTables(db);
		initializeTables(db);	
	}
	
	protected void restoreTable(String tableName, ContentValues[] values)
	{
		restoreTable(DBW, tableName, values);
	}
	
	protected void restoreTable(SQLiteDatabase db, String tableName, ContentValues[] values)
	{
		for(ContentValues row : values)
		{
			updateTable(db, tableName, row);
		}
	}

}
