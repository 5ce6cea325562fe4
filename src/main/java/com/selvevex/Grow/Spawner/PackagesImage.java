/*
 * Static ImagePackage presets, one per fish type, each pairing a drawable with two Vector3 values
 * and a true flag. LibrarySpawner.getSpawnerByID picks one per enemy ID, and Basic also serves
 * unknown IDs. The fields are public, static and not final, so a reassignment here changes every
 * spawner built afterwards.
 */
package com.selvevex.Grow.Spawner;

import com.selvevex.Grow.R;
import com.selvevex.Grow.Utility.Vector3;

public class PackagesImage {
	public static ImagePackage Puffer = new ImagePackage(
			R.drawable.pufferfish_1_1, new Vector3(-9, -1, 30), new Vector3(0,
					-1, 39), true);
	public static ImagePackage Lure = new ImagePackage(R.drawable.lurefish_1_1,
			new Vector3(-10, -1, 28), new Vector3(-2, 0, 37), true);
	public static ImagePackage Speedy = new ImagePackage(
			R.drawable.speedfish_1_1, new Vector3(-8, -2, 30), new Vector3(0,
					-1, 39), true);
	public static ImagePackage Ghost = new ImagePackage(R.drawable.ghostfish_1_1,
			new Vector3(-9,-2 , 31), new Vector3(-1,
					-1, 39), true);
	public static ImagePackage Ensnare = new ImagePackage(R.drawable.ensnarefish_1_1,
			new Vector3(-10,3 , 35), new Vector3(10,
					-8, 27), true);
	public static ImagePackage Basic = new ImagePackage(
			R.drawable.normalfish_1_1, new Vector3(-9,
					-1, 31), new Vector3(-3, -1, 37), true);
}
