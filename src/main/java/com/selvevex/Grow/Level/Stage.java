/*
 * Keeps up to 30 spawners in insertion order and forwards each lifecycle call (update, init, reset
 * and allocate) to every registered spawner in that order. Subclasses register spawners through
 * addNewSpawner and reach this forwarding by calling super.
 */
package com.selvevex.Grow.Level;

import com.selvevex.Grow.Spawner.Spawner;
import com.selvevex.Grow.Utility.TFixedSizeArray;

public abstract class Stage {

protected TFixedSizeArray<Spawner<?>> mSpawners = new TFixedSizeArray<Spawner<?>>( 30 );

public Stage() {
	
}

public abstract void preloadTextures() ;

public void addNewSpawner(Spawner<?> spawner) {
	mSpawners.add(spawner);
}

public void update() {
	// Walks only the first getCount entries of the backing array, so unused slots are never read.
	final int length = mSpawners.getCount();
	final Object[] array = mSpawners.getArray();
	Spawner<?> spawner;
	
	for(int i = 0; i < length; i ++ ) {
		spawner = (Spawner<?>)array[i];
		spawner.update();
	}
	
}

public void init() {
	final int length = mSpawners.getCount();
	final Object[] array = mSpawners.getArray();
	Spawner<?> spawner;
	
	for(int i = 0; i < length; i ++ ) {
		spawner = (Spawner<?>)array[i];
		spawner.init();
	}
}

public void reset() {
	final int length = mSpawners.getCount();
	final Object[] array = mSpawners.getArray();
	Spawner<?> spawner;
	
	for(int i = 0; i < length; i ++ ) {
		spawner = (Spawner<?>)array[i];
		spawner.reset();
	}
}

public void allocate() {
	final int length = mSpawners.getCount();
	final Object[] array = mSpawners.getArray();
	Spawner<?> spawner;
	
	for(int i = 0; i < length; i ++ ) {
		spawner = (Spawner<?>)array[i];
		spawner.allocate();
	}
}

}
