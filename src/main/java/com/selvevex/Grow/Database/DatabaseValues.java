/*
 * Maps shop item keys to drawable resource IDs. The single static map is refilled on every call to
 * the getter, and that same instance is returned, so all callers share one map and any entry they
 * add stays until a later call overwrites that key.
 */
package com.selvevex.Grow.Database;

import com.selvevex.Grow.R;

import java.util.HashMap;

public class DatabaseValues
{
	/**
	 * Never cleared; put replaces the value for a key already present, so repeated calls keep
	 * these 29 keys without duplicates.
	 */
	static final HashMap<String, Integer> shopItemResID = new HashMap<String, Integer>();
	
	public static HashMap<String, Integer> getShopItemResourceID()
	{
		// Both extra slots use the same icon.
		shopItemResID.put("slot2", R.drawable.powerupbox_active); 
		shopItemResID.put("slot3", R.drawable.powerupbox_active); 
		
		shopItemResID.put("lurePowerUp", R.drawable.shop_item_hook); 
		shopItemResID.put("growPowerUp", R.drawable.shop_item_grow);
		shopItemResID.put("speedPowerUp", R.drawable.shop_item_rocket);
		shopItemResID.put("ghostPowerUp", R.drawable.shop_item_ghostfish);
		shopItemResID.put("stunPowerUp", R.drawable.shop_item_thunder);
		
		// Every tier of an upgrade maps to one icon, so the number at the end of the key never
		// changes the image.
		shopItemResID.put("lureUpgrade1", R.drawable.shop_item_hook_upgrade); 
		shopItemResID.put("lureUpgrade2", R.drawable.shop_item_hook_upgrade); 
		shopItemResID.put("lureUpgrade3", R.drawable.shop_item_hook_upgrade); 
		
		shopItemResID.put("growUpgrade1", R.drawable.shop_item_grow_upgrade); 
		shopItemResID.put("growUpgrade2", R.drawable.shop_item_grow_upgrade); 
		shopItemResID.put("growUpgrade3", R.drawable.shop_item_grow_upgrade); 
		
		shopItemResID.put("speedUpgrade1", R.drawable.shop_item_rocket_upgrade); 
		shopItemResID.put("speedUpgrade2", R.drawable.shop_item_rocket_upgrade); 
		shopItemResID.put("speedUpgrade3", R.drawable.shop_item_rocket_upgrade); 
		
		shopItemResID.put("ghostUpgrade1", R.drawable.shop_item_ghostfish_upgrade); 
		shopItemResID.put("ghostUpgrade2", R.drawable.shop_item_ghostfish_upgrade); 
		shopItemResID.put("ghostUpgrade3", R.drawable.shop_item_ghostfish_upgrade); 
		
		shopItemResID.put("stunUpgrade1", R.drawable.shop_item_thunder_upgrade); 
		shopItemResID.put("stunUpgrade2", R.drawable.shop_item_thunder_upgrade); 
		shopItemResID.put("stunUpgrade3", R.drawable.shop_item_thunder_upgrade); 
		
		shopItemResID.put("coinMagnet1", R.drawable.coin_magnet); 
		shopItemResID.put("coinMagnet2", R.drawable.coin_magnet); 
		shopItemResID.put("coinMagnet3", R.drawable.coin_magnet); 
		
		shopItemResID.put("maxSize", R.drawable.player_6_2); 
		
		shopItemResID.put("maxSpeed1", R.drawable.shop_item_agility); 
		shopItemResID.put("maxSpeed2", R.drawable.shop_item_agility); 
		shopItemResID.put("maxSpeed3", R.drawable.shop_item_agility); 
		
		// Returns the shared static map itself, not a copy.
		return shopItemResID;
	}
}
