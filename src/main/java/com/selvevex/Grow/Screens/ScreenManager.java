/*
 * Keeps the active screens in two lists, a transition layer and a UI layer, and drives their
 * update, draw scheduling and reset. Screens join and leave through the add and remove methods,
 * which also set their active flag. update walks each layer from its root and stops that layer at
 * the first blocking screen. scheduleForDraw and reset walk each layer from its end back to the
 * root; drawing handles the UI layer first, and reset handles the transition layer first.
 */
package com.selvevex.Grow.Screens;

import com.selvevex.Grow.RenderEngine.GameRenderer;
import com.selvevex.Grow.Utility.BaseObjectLinkedList;
import com.selvevex.Grow.Utility.LinkedListNode;

public class ScreenManager
{
    public boolean running = true;
    
    private BaseObjectLinkedList   mTransitionLayer = new BaseObjectLinkedList(10);
    
    private BaseObjectLinkedList   mUILayer = new BaseObjectLinkedList(10);
    
    public GameRenderer mRenderer;

    public void update()
    {
        LinkedListNode currentNode = mTransitionLayer.getRoot();
        LinkedListNode nextNode;
        Screen currentScreen;

        while (currentNode != null)
        {
            currentScreen = (Screen) currentNode.object;
            // Next is read before update because a screen may remove itself during its own update,
            // as MenuTransitionScreen's deactivate does.
            nextNode = currentNode.Next;
  
        	currentScreen.update();
        	
            // Blocking stops only this layer; the UI layer loop below still runs.
            if (currentScreen.isBlocking())
            {
                // we are blocking, we don't move further
                nextNode = null;
            }
            currentNode = nextNode;
        }
        
        currentNode = mUILayer.getRoot();
        while (currentNode != null)
        {
            currentScreen = (Screen) currentNode.object;
            nextNode = currentNode.Next;
  
        	currentScreen.update();
        	
            if (currentScreen.isBlocking())
            {
                // we are blocking, we don't move further
                nextNode = null;
            }
            currentNode = nextNode;
        }
    }
    
    public void scheduleForDraw()
    {
        // Walks in reverse of update order, so the screens updated first are scheduled last.
        LinkedListNode currentNode = mUILayer.getEndNode();
        LinkedListNode nextNode;
        Screen currentScreen;

        while (currentNode != null)
        {
            currentScreen = (Screen) currentNode.object;
            nextNode = currentNode.Prev;
  
            currentScreen.scheduleForDraw();
            
            currentNode = nextNode;
        }
                
        //transition
        currentNode = mTransitionLayer.getEndNode();
        
        // Transition screens are scheduled after all UI screens.
        while (currentNode != null)
        {
            currentScreen = (Screen) currentNode.object;
            nextNode = currentNode.Prev;
  
            currentScreen.scheduleForDraw();
            
            currentNode = nextNode;
        }
    }
    
    public Screen addToTransitionLayer(Screen screen)
    {
    	screen.setActive(true);
        // Adding a screen already in the layer only sets it active; it is never pushed twice.
        if (mTransitionLayer.find(screen) == null)
        	mTransitionLayer.push(screen);
        return screen;
    }
    
    public Screen addToUILayer(Screen screen)
    {	
        screen.setActive(true);
        if (mUILayer.find(screen) == null)
        	mUILayer.push(screen);
        return screen;
    }
    
    public void removeFromTransitionLayer(Screen screen)
    {
    	screen.setActive(false);
    	// The flag is cleared even when the screen was not in this layer.
    	mTransitionLayer.remove(screen);
    }
    
    public void removeFromUILayer(Screen screen)
    {
    	screen.setActive(false);
    	mUILayer.remove(screen);
    }
    
    public void reset()
    {
        LinkedListNode currentNode = mTransitionLayer.getEndNode();
        LinkedListNode nextNode;
        Screen currentScreen;

        while (currentNode != null)
        {
            currentScreen = (Screen) currentNode.object;
            nextNode = currentNode.Prev;
  
            currentScreen.reset();
            
            currentNode = nextNode;
        }
        
        currentNode = mUILayer.getEndNode();
        while (currentNode != null)
        {
            currentScreen = (Screen) currentNode.object;
            nextNode = currentNode.Prev;
  
            currentScreen.reset();
            
            currentNode = nextNode;
        }
    }
}
