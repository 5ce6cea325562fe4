/*
 * Holds a string split into lines and draws those lines on an Android Canvas. setText, and
 * setLineWidth through it, rebuild the line list; draw only walks it, placing each line one
 * lineSpacing below the previous. One static Paint is shared and reconfigured on every draw.
 */
package com.selvevex.Grow.RenderEngine;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.selvevex.Grow.Utility.LinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;

public class PrimativeText extends PrimativeImage
{  
	private static Paint mPaint = new Paint();
	public float lineSpacing;
  private LinkedList<String> lines; 
  /**
   * Words per line, not pixels; a word counts once it is appended.
   */
  private int mLineWordCount = 11;
  private String mText;
  
  public int strokeWidth;
  
  public boolean dropShadow;
  public Paint.Align alignment;
  public int color;

  public PrimativeText()
  {
    super();
    lines = new LinkedList<String>(25);
    
    alignment = Paint.Align.LEFT;
    mText = "";
    color = Color.BLACK;
    lineSpacing = 22;
    strokeWidth = 2;
    dropShadow = false;
  }
  
  /**
   * Re-splits the current text at once, so the new count applies without calling setText again.
   */
  public void setLineWidth(int wordCount)
  {
    this.mLineWordCount = wordCount;
    setText(mText);
  }
  
  // Splits the text into lines of mLineWordCount words; "<br>" forces a line break
  public void setText(String text)
  {
    lines.clear();
    mText = text;
    
    String[] words = mText.split("\\s+");
    
    int i = 0;
    String t = "";
    boolean newLine = false;
    for(int j = 0; j< words.length; ++j)
    {
    	newLine = false;
    	
    	if (words[j].equalsIgnoreCase("<br>"))
    	{
    		newLine = true;
    	}
    	
    	if (!newLine)
    	{
    		t = t + words[j] + " ";
	      i++;
    	}
    	
      // With 2 words per line, "a b <br> c" gives "a b ", "" and "c ": the count flushes after b,
      // then the break flushes the empty remainder; lines keep a trailing space.
      if ((i >= mLineWordCount) || newLine)
      {
        i = 0;
        lines.add(t);
        t = "";
      }
    }
    
    if (t.equalsIgnoreCase("") == false)
    {
      lines.add(t);
    }
  }
  
  public static void draw(float x, float y, float z, float scaleX, float scaleY, float opacity, int width, int height, PrimativeText primativeText, Canvas canvas)
  { 
  	if (primativeText == null || opacity == 0)
  	{
  		return;
  	}
  	
  	mPaint.setColor(primativeText.color);
  	mPaint.setTextAlign(primativeText.alignment);
  	
  	mPaint.setAntiAlias(true);

  	// scaleX serves as the text size; scaleY is not read.
  	mPaint.setTextSize(scaleX);
  	
    mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    mPaint.setStrokeWidth(primativeText.strokeWidth);
    
    // The shadow is cleared when off, since the shared Paint would otherwise keep one set by an
    // earlier draw.
    if (primativeText.dropShadow)
    {
    	mPaint.setShadowLayer(5, 3, 3, Color.BLACK);
    }
    else
    {
    	mPaint.setShadowLayer(0, 0, 0, Color.BLACK);
    }
    
    LinkedListNode walker = primativeText.lines.getRoot();
    int count = 0;
    String text;
    while( walker != null)
    {
      text = (String)walker.object;
      canvas.drawText(text, x, y + count*primativeText.lineSpacing, mPaint);
      walker = walker.Next;
      count++;
    }
    
  }
  
}
