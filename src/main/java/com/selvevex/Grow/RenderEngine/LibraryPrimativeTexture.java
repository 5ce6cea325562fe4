/*
 * Keeps a fixed table of 512 texture slots keyed by Android drawable resource id, using open
 * addressing with linear probing, and moves each slot through reserved, uploaded to OpenGL ES and
 * deleted. allocateTexture only reserves a slot and needs no GL context, while loadTexture,
 * loadAll and loadBitmap decode the resource and upload it while a GL10 is current. Freeing is a
 * sweep: flagAllForDelete marks every loaded slot, each later allocateTexture clears the mark on a
 * texture still wanted, and removeMarkForDelete deletes the GL textures still marked and empties
 * their slots. The three 14-entry number lists hold glyph textures taken from the same table.
 */
package com.selvevex.Grow.RenderEngine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLU;
import android.opengl.GLUtils;

import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.Utility.DebugLog;
import com.selvevex.Grow.Utility.TFixedSizeArray;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class LibraryPrimativeTexture extends LibraryPrimative
{
  /**
   * Slot count of the table and the modulus for the home index, so every lookup and insert wraps
   * within 512 slots.
   */
  static final int DEFAULT_SIZE = 512;
  /**
   * Counts slots added through allocateTexture since construction; the constructor resets it and
   * freeing a slot never lowers it.
   */
  public static int TextuesAllocated = 0;
  
  /**
   * Open-addressed table; a slot whose resource is -1 is empty and is the kind of slot addTexture
   * looks for.
   */
  PrimativeTexture[] mTextureHash;
  /**
   * One-element array passed to glGenTextures and glDeleteTextures, reused for every call.
   */
  int[] mTextureNameWorkspace;
  /**
   * Four-entry crop rectangle handed to glTexParameteriv on each upload.
   */
  int[] mCropWorkspace;
  static BitmapFactory.Options sBitmapOptions = new BitmapFactory.Options();
  
  public LibraryPrimativeTexture()
  {
    super();
    TextuesAllocated = 0;
    mTextureHash = new PrimativeTexture[DEFAULT_SIZE];
    
    // Every slot gets an object up front, so the scans and lookups below never meet a null entry;
    // slots are then reused in place.
    for(int x=0;x<mTextureHash.length;++x)
    {
      mTextureHash[x] = new PrimativeTexture();
    }
    
    mTextureNameWorkspace = new int[1];
    mCropWorkspace = new int[4];
    
    sBitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    
    // Each list holds 14 glyphs in the order allocate fills them: digits 0 to 9 at indices 0-9,
    // then plus, minus, comma and x at 10-13.
    mWhiteNumberTextures = new TFixedSizeArray<>(14);
    mBlackNumberTextures = new TFixedSizeArray<>(14);
    mLevelNumberTextures = new TFixedSizeArray<>(14);
  }
  
  /**
   * Reserves slots for both digit sets, the coin and the level digits through
   * ObjectRegistry.primativeLibrary without uploading anything. A resource already present returns
   * its existing slot, so calling this again adds no slots.
   */
  public void preloadTextures()
  {
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_0); 
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_1);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_2);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_3);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_4);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_5);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_6);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_7);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_8);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_9);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_plus);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_minus);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_comma);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_x);
    
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_0);    
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_1);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_2);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_3);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_4);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_5);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_6);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_7);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_8);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_9);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_plus);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_minus);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_comma);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_x);
    
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.coin);
    
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_0);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_1);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_2);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_3);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_4);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_5);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_6);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_7);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_8);
    ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_9);
  }
  
  public void allocate()
  {
    // Each list is filled only while empty, so repeated calls neither grow it past 14 entries nor
    // reserve further slots.
    if ( mWhiteNumberTextures.getCount() == 0)
    {
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_0)); 
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_1));
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_2));
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_3));
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_4));
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_5));
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_6));
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_7));
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_8));
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_9));
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_plus));
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_minus));
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_comma));
      mWhiteNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_x));
    }
    
    if (mBlackNumberTextures.getCount() == 0)
    {
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_0));    
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_1));
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_2));
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_3));
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_4));
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_5));
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_6));
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_7));
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_8));
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_9));
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_plus));
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_minus));
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_comma));
      mBlackNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_black_x));
    }
    
    if (mLevelNumberTextures.getCount() == 0)
    {
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_0));
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_1));
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_2));
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_3));
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_4));
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_5));
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_6));
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_7));
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_8));
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_txt_lvlnum_9));
      // Level digits reuse the white plus, minus, comma and x glyphs, so indices 10-13 mean the
      // same symbol in all three lists.
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_plus));
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_minus));
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_comma));
      mLevelNumberTextures.add(ObjectRegistry.primativeLibrary.allocateTexture(R.drawable.ui_white_x));
    }
  }
  
  /**
   * Looks the resource up first and adds a slot only on a miss, with name -1 and size 0 until
   * loadBitmap fills them. Clearing markForDelete on every call, hits included, is what keeps a
   * texture that flagAllForDelete marked from being freed by the next removeMarkForDelete.
   */
  public PrimativeTexture allocateTexture(int resource)
  {
    PrimativeTexture texture = this.getTextureByResource(resource);
    if (texture == null)
    {
      texture = this.addTexture(resource, -1, 0, 0);
      TextuesAllocated++;
    }
    texture.markForDelete = false;
    
    return texture;
  }
  
  /**
   * Finds or reserves the slot, then uploads it if not yet loaded; an already loaded texture comes
   * back unchanged.
   */
  public PrimativeTexture loadTexture(Context context, GL10 gl, int resource)
  {
    PrimativeTexture texture = allocateTexture(resource);
    return loadBitmap(context, gl, texture);
  }
  
  /**
   * Uploads every occupied slot that is not loaded, so textures reserved earlier without a GL
   * context, or reset by flagAllForReload, receive GL names here.
   */
  public void loadAll(Context context, GL10 gl)
  {
    for(int x = 0; x<mTextureHash.length; ++x)
    {
      if (mTextureHash[x].resource != -1)
      {
        if (mTextureHash[x].loaded == false)
        {
          loadBitmap(context, gl, mTextureHash[x]);
        }
      }
    }
  }
  
  /**
   * Frees only slots that are occupied, loaded and still marked; reserved but unloaded slots are
   * left alone. A freed slot loses its GL name and becomes empty, so a later allocateTexture of
   * that resource takes a new slot and needs a new upload.
   */
  public void removeMarkForDelete(GL10 gl)
  {
    int deleteCount = 0;
    for(int x = 0; x<mTextureHash.length; ++x)
    {
      if (mTextureHash[x].resource != -1)
      {
        if (mTextureHash[x].loaded)
        {
          if (mTextureHash[x].markForDelete)
          {
            assert mTextureHash[x].name != -1;
            // The name goes into the workspace because glDeleteTextures takes an array.
            mTextureNameWorkspace[0] = mTextureHash[x].name;
            gl.glDeleteTextures(1, mTextureNameWorkspace, 0);
            
            int error = gl.glGetError();
            if (error != GL11.GL_NO_ERROR)
            {
              DebugLog.e("Texture Delete", "GLError: " + error + " ("+ GLU.gluErrorString(error) + "): " + mTextureHash[x].resource );
            }
            
            assert error == GL11.GL_NO_ERROR;
            
            deleteCount++;
            mTextureHash[x].name = -1;
            // Setting the slot to -1 can leave a gap in a probe chain; findFirstKey searches past
            // empty slots, so a later key placed beyond this slot is still found.
            mTextureHash[x].resource = -1;
            mTextureHash[x].loaded = false; 
            mTextureHash[x].markForDelete = false;
          }
        }
      }
    }
    DebugLog.e("LibraryPrimativeTexture", "Deleted textures: " + deleteCount);
  }

  /**
   * Deletes the GL texture of every loaded slot and empties it regardless of marks; slots reserved
   * but never loaded keep their resource and stay in the table.
   */
  public void deleteAll(GL10 gl)
  {
    for(int x = 0; x<mTextureHash.length; ++x)
    {
      if (mTextureHash[x].resource != -1)
      {
        if (mTextureHash[x].loaded)
        {
          assert mTextureHash[x].name != -1;
          // The name is saved in the workspace before the slot is cleared, because the delete call
          // below still needs it.
          mTextureNameWorkspace[0] = mTextureHash[x].name;
          mTextureHash[x].name = -1;
          mTextureHash[x].resource = -1;
          mTextureHash[x].loaded = false;
          gl.glDeleteTextures(1, mTextureNameWorkspace, 0);
          int error = gl.glGetError();
          if (error != GL11.GL_NO_ERROR)
          {
            DebugLog.d("Texture Delete", "GLError: " + error + " ("+ GLU.gluErrorString(error) + "): " + mTextureHash[x].resource );
          }
          
          assert error == GL11.GL_NO_ERROR;  
        }
      }
    }
  }
  
  /**
   * Returns the texture untouched if it is already loaded or its slot is empty. Otherwise it
   * generates and binds a GL name, sets filtering, wrapping and env mode, decodes and uploads the
   * bitmap, sets the crop rectangle and then records name and size. The parameter calls must
   * follow the bind, since they apply to whichever texture is currently bound.
   */
  protected PrimativeTexture loadBitmap(Context context, GL10 gl, PrimativeTexture texture)
  {
    assert gl != null;
    assert context != null;
    assert texture != null;
    
    if (texture.loaded == false)
    {
      if(texture.resource != -1 )
      {
        gl.glGenTextures(1, mTextureNameWorkspace, 0);
        int error = gl.glGetError();
        if (error != GL11.GL_NO_ERROR)
        {
          DebugLog.e("Texture Load 1", "GLError: " + error + " ("+ GLU.gluErrorString(error) + "): " + texture.resource );
        }
        
        assert error == GL11.GL_NO_ERROR;
        
        int textureName = mTextureNameWorkspace[0];
        
        gl.glBindTexture(GL11.GL_TEXTURE_2D, textureName);
        error = gl.glGetError();
        if (error != GL11.GL_NO_ERROR)
        {
          DebugLog.e("Texture Load 2", "GLError: " + error + " ("+ GLU.gluErrorString(error) + "): " + texture.resource );
        }
        
        assert error == GL11.GL_NO_ERROR;
        
        // Without mipmaps uploaded the min filter must be a non-mipmap mode, otherwise the texture
        // is incomplete and does not sample.
        gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST );
        gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR );
  
        // Clamping stops edge texels from blending with the opposite edge when sampled near the
        // border.
        gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP_TO_EDGE);
        gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP_TO_EDGE);
  
        // Modulate multiplies texel colour by the current colour, so tint and alpha set at draw
        // time affect the texture.
        gl.glTexEnvf(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE, GL11.GL_MODULATE);
        
        // The finally block closes the stream whether or not decoding throws; a failure to close
        // is only printed.
        InputStream is = context.getResources().openRawResource(texture.resource);
        Bitmap bitmap;
        try
        {
          //BitmapFactory is an android graphics utility for images
          bitmap = BitmapFactory.decodeStream(is);
        }
        finally
        {
          //Always close
          try
          {
               is.close();
          }
          catch (IOException e)
          {
               e.printStackTrace();
          }
        }
               
        //Generate texture with android utility
        GLUtils.texImage2D(GL11.GL_TEXTURE_2D, 0, bitmap, 0);
        
        error = gl.glGetError();
        if (error != GL11.GL_NO_ERROR)
        {
          DebugLog.e("Texture Load 3", "GLError: " + error + " ("+ GLU.gluErrorString(error) + "): " + texture.resource );
        }
        
        assert error == GL11.GL_NO_ERROR;
              
        // Crop rectangle for draw_texture: origin at height with negative height flips V. It uses
        // the width and height of the bitmap being uploaded.
        mCropWorkspace[0] = 0;
        // For a 64 wide, 32 high bitmap the rectangle becomes {0, 32, 64, -32}.
        mCropWorkspace[1] = bitmap.getHeight();
        mCropWorkspace[2] = bitmap.getWidth();
        mCropWorkspace[3] = -bitmap.getHeight();
              
        ((GL11) gl).glTexParameteriv(GL11.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, mCropWorkspace, 0);
              
        texture.name = textureName;
        // Size is copied from the decoded bitmap before it is recycled, since the pixels now live
        // in the GL texture.
        texture.width = bitmap.getWidth();
        texture.height = bitmap.getHeight();
              
        bitmap.recycle();
        
        error = gl.glGetError();
        if (error != GL11.GL_NO_ERROR)
        {
          DebugLog.e("Texture Load 4", "GLError: " + error + " ("+ GLU.gluErrorString(error) + "): " + texture.resource );
        }
        
        assert error == GL11.GL_NO_ERROR;
        
        // Set last, so a slot counts as loaded only once name, size and crop are all in place.
        texture.loaded = true;
      }  
    }
    
    return texture;
  }
  
  public boolean isTextureLoaded(int resource)
  {   
    // True as soon as any slot holds the resource, whether or not loadBitmap has run for it.
    return getTextureByResource(resource) != null;
  }
  
  /**
   * Returns the slot holding the resource, or null when none does; a miss scans all 512 slots.
   */
  public PrimativeTexture getTextureByResource(int resource)
  {
    int index = getHashIndex(resource);
    index = findFirstKey(index, resource);
    PrimativeTexture texture = null;
    
    if (index != -1)
    {
      texture = mTextureHash[index];
    }
    
    return texture;
  }
  
  private int getHashIndex(int key)
  {
    // The home slot is the id modulo 512: resource 1030 starts at slot 6, and 518 also maps to 6
    // and probes on to the next slot.
    return key % mTextureHash.length;
  }
  
  // Linear probe from index; stops at the key, searching past empty slots, since an empty slot
  // may sit inside a chain after a sweep
  private int findFirstKey(int index, int key)
  {
    int x = 0;
    
    // Tries each slot once, starting at index and wrapping, so a start of 510 checks 510, 511, 0,
    // 1 and so on; -1 means no slot holds the key.
    for (x=0; x< mTextureHash.length; ++x)
    {
      int actualIndex = (index + x) % mTextureHash.length;
      if (mTextureHash[actualIndex].resource == key)
      {
        return actualIndex;
      }
    }
    
    return -1;
  }
   
  
  /**
   * Passing -1 as the key makes findFirstKey return the first empty slot at or after the
   * resource's home index. loaded is not set here, so a reused slot keeps the false left by
   * whichever sweep emptied it.
   */
  protected PrimativeTexture addTexture(int resource, int name, int width, int height)
  {
    int index = findFirstKey(getHashIndex(resource), -1);
    
    assert index != -1;
    
    PrimativeTexture texture = null;
    if (index != -1)
    {
      mTextureHash[index].resource = resource;
      mTextureHash[index].name = name;
      mTextureHash[index].width = width;
      mTextureHash[index].height = height;
      mTextureHash[index].markForDelete = false;
      texture = mTextureHash[index];   
    }
    
    return texture;
  }

  /**
   * Only loaded slots are marked, so a slot reserved but never uploaded is never freed by
   * removeMarkForDelete.
   */
  public void flagAllForDelete()
  {
    for(int x = 0; x<mTextureHash.length; ++x)
    {
      if (mTextureHash[x].resource != -1)
      {
        if (mTextureHash[x].loaded)
        {
          mTextureHash[x].markForDelete = true; 
        }
      }
    }
  }

  /**
   * Keeps resources and names but clears loaded, so the next loadAll or loadTexture generates a
   * fresh name and uploads each texture again without deleting the previous names.
   */
  public void flagAllForReload()
  {
    for(int x = 0; x<mTextureHash.length; ++x)
    {
      if (mTextureHash[x].resource != -1)
      {
        mTextureHash[x].loaded = false;
      }
    }
  }
}
