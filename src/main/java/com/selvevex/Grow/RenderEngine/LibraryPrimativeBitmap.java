/*
 * Decodes Android drawable resources into bitmap-backed primitives and caches them by resource ID.
 * getBitmap is the single lookup path: it returns the cached PrimativeBitmap, or it decodes the
 * resource and stores it through addBitmap. allocateTexture and preloadTextures both go through
 * getBitmap, so every request for the same ID gets the same object. preloadTextures fills the
 * three inherited glyph arrays with numeral textures.
 */
package com.selvevex.Grow.RenderEngine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import com.selvevex.Grow.R;
import com.selvevex.Grow.Utility.TFixedSizeArray;

import java.util.Hashtable;

import javax.microedition.khronos.opengles.GL10;

public class LibraryPrimativeBitmap extends LibraryPrimative {
	/**
	 * Keys are resource IDs, and each value also records its ID in its name field.
	 */
	private Hashtable<Integer,PrimativeBitmap> mBitmapTable;

	private Resources res;
	private Options opts;

	public LibraryPrimativeBitmap(Resources res) {
		this.res = res;
		opts = new Options();
		// With inScaled off, BitmapFactory keeps the resource's pixel size instead of scaling it
		// for the screen density.
		opts.inScaled = false;
		mBitmapTable = new Hashtable<Integer,PrimativeBitmap>();

		// Each array holds 14 glyphs in a fixed order: digits 0 to 9 at indices 0 to 9, then plus
		// at 10, minus at 11, comma at 12 and x at 13. For example, digit 7 is at index 7 and
		// minus is at index 11.
		mWhiteNumberTextures = new TFixedSizeArray<PrimativeImage>(14);
		mBlackNumberTextures = new TFixedSizeArray<PrimativeImage>(14);
		mLevelNumberTextures = new TFixedSizeArray<PrimativeImage>(14);
	}

	@Override
	public void preloadTextures() {
		//white number texture
		if(mWhiteNumberTextures.getCount() == 0) {
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_0));
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_1));
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_2));
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_3));
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_4));
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_5));
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_6));
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_7));
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_8));
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_9));
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_plus));
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_minus));
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_comma));
			mWhiteNumberTextures.add(getBitmap(R.drawable.ui_white_x));
		}

		//black number texture
		if(mBlackNumberTextures.getCount() == 0) {
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_0));
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_1));
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_2));
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_3));
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_4));
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_5));
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_6));
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_7));
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_8));
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_9));
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_plus));
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_minus));
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_comma));
			mBlackNumberTextures.add(getBitmap(R.drawable.ui_black_x));
		}

		//level number texture
		if(mLevelNumberTextures.getCount() == 0) {
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_txt_lvlnum_0));
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_txt_lvlnum_1));
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_txt_lvlnum_2));
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_txt_lvlnum_3));
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_txt_lvlnum_4));
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_txt_lvlnum_5));
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_txt_lvlnum_6));
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_txt_lvlnum_7));
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_txt_lvlnum_8));
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_txt_lvlnum_9));
			// The level set reuses the white symbol resources. Because getBitmap caches by ID,
			// these four entries are the same objects as indices 10 to 13 of the white set.
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_white_plus));
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_white_minus));
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_white_comma));
			mLevelNumberTextures.add(getBitmap(R.drawable.ui_white_x));
		}

	}
	
	/**
	 * put replaces any entry already stored under the same ID, so calling this directly for a
	 * cached ID changes the object that later lookups return.
	 */
	public PrimativeBitmap addBitmap(int resourceID, Bitmap bitmap) {
		PrimativeBitmap newBitmap = new PrimativeBitmap();
		newBitmap.setBitmap(bitmap);
		newBitmap.name = resourceID;
		mBitmapTable.put(resourceID, newBitmap);
		return newBitmap;
	}

	public PrimativeBitmap getBitmap(int resourceID) {
		PrimativeBitmap toRet = mBitmapTable.get(resourceID);
		// Example: the first request for ui_white_3 decodes the resource and caches it. A later
		// request, including one from allocateTexture, finds it in the table and skips decoding.
		if(toRet == null) {
			Bitmap bitmap = BitmapFactory.decodeResource(res, resourceID, opts);
			toRet = addBitmap( resourceID, bitmap );
		}
		return toRet;
	}

	@Override
	public PrimativeImage allocateTexture(int resourceId) {
		// Because this goes through the cache, textures allocated for DrawableImage objects share
		// bitmaps with the preloaded glyph arrays when the IDs match.
		return getBitmap(resourceId);
	}

	@Override
	public void loadAll(Context mContext, GL10 gl) {
		
	}

	@Override
	public void removeMarkForDelete(GL10 gl) {
		
	}

	@Override
	public void deleteAll(GL10 gl) {
		
	}

	@Override
	public void flagAllForDelete() {
		
	}

	@Override
	public void flagAllForReload() {
		
	}

	@Override
	public void allocate() {
		
	}

}
