package com.selvevex.Grow.RenderEngine;

import android.graphics.Canvas;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Quad extends Drawable {
    private short[] _indicesArray;                       //declare array of vertex indices
    private int _nrOfVertices;                           //number of vertices, 3 coordinates each (x, y and z)
    private FloatBuffer _vertexBuffer;               //declare a java.nio.FloatBuffer
    private ShortBuffer _indexBuffer;                //declare a java.nio.ShortBuffer
    
    public Quad() {
    	super();
    	// Two triangles that share the edge between vertices 1 and 2, forming one quad from 4
    	// vertices.
    	_indicesArray = new short[] { 0, 1, 2, 1, 3, 2 };
            _nrOfVertices = 4;                           //number of vertices, 3 coordinates each (x, y and z)
            
            // 4 vertices times 3 floats times 4 bytes gives 48 bytes; GL needs a direct buffer in
            // native byte order.
            ByteBuffer vbb = ByteBuffer.allocateDirect(_nrOfVertices * 3 * 4);
            vbb.order(ByteOrder.nativeOrder());                    
            _vertexBuffer = vbb.asFloatBuffer();                        
            // 6 indices times 2 bytes for each short gives 12 bytes.
            ByteBuffer ibb = ByteBuffer.allocateDirect(6 * 2);
            ibb.order(ByteOrder.nativeOrder());                     
            _indexBuffer = ibb.asShortBuffer();                     
            
            float[] vertices = new float[] {    -1, 0, 0,       // 0.
            									1, 0, 0,         // 1.
            									0, 1, 0,     // 2.
            									1, 1, 0             // 3.
            };
            
            //put declared information into buffers
            _vertexBuffer.put(vertices);                                                    //add vertices to vertexbuffer
            _indexBuffer.put(_indicesArray);                                                        //add indices to indexbuffer
            // The put calls move the position to the end, so both buffers are rewound or GL would
            // read from the end.
            _vertexBuffer.position(0);                                                              //rewind the buffer again
            _indexBuffer.position(0);                                                               //rewind the buffer again
    }//constructor

	@Override
	public void update() {
		
	}//public void update

	@Override
	public void draw(float x, float y, float z, float scaleX, float scaleY, float opacity, int width, int height) {
		GL10 gl = OpenGLSystem.getGL();
		gl.glColor4f(1f,1f,1f,1f);
		
		// Sets only the vertex pointer, so the vertex array client state has to be enabled
		// elsewhere first.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, _vertexBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, _indicesArray.length, GL10.GL_UNSIGNED_SHORT, _indexBuffer);
	}//public void draw(float x, float y, float z, float scaleX, float scaleY, float opacity, int width, int height)

	@Override
	public void reset() {
		
	}//public void reset

	@Override
	public void setFlip(boolean horzFlip, boolean vertFlip) {
		
	}//public void setFlip

	@Override
	public void draw(float x, float y, float z, float scaleX, float scaleY,
			float opacity, int width, int height, Canvas canvas) {
		
	}//public void draw

}//class Quad extends Drawable
