/*
 * Builds a bubble from pooled parts: an environmental entity with the bubble image, a movement
 * action, and a wait-then-fade action that waits timeToLive and then fades for 250. The bubble is
 * not collidable and takes its size, opacity and position from the arguments, and the caller must
 * add the returned entity to a manager itself.
 */
package com.selvevex.Grow.GrowMainMenu;

import com.selvevex.Grow.AI.BubbleMovementAction;
import com.selvevex.Grow.AI.WaitAndFadeOutAction;
import com.selvevex.Grow.Entity.Entity;
import com.selvevex.Grow.Entity.EnvironmentalEntity;
import com.selvevex.Grow.ObjectRegistry;
import com.selvevex.Grow.R;
import com.selvevex.Grow.RenderEngine.DrawableImage;

public class MenuBubbleSpawner {

	public final int MAX_POOL_SIZE = 128;

	public MenuBubbleSpawner(){}

	public Entity spawn(float posX, float posY, float size, float speedX, float speedY, float opacity, long timeToLive){

		EnvironmentalEntity bubble =  ObjectRegistry.superPool.environmentalPool.get();

		DrawableImage image = ObjectRegistry.drawableImageLibrary.getNewImage(R.drawable.bubble_80);
		bubble.setImage(image);

		//Add a Bubble Movement Action
		BubbleMovementAction move = ObjectRegistry.superPool.actionBubbleMovementPool.get();

		//Add a Wait Be Gone Action
		WaitAndFadeOutAction fade = ObjectRegistry.superPool.actionWaitAndFadeOutPool.get();

		fade.setWaitTime(timeToLive);
		fade.setFadeTime(250);

		bubble.addAIAction(move);
		bubble.addAIAction(fade);


		//Configure Bubble
		bubble.mIsCollidable = false;
		// speedX sets the minimum force and speedY sets the maximum force.
		bubble.minForce.setBaseValue(speedX);
		bubble.maxForce.setBaseValue(speedY);
		bubble.frictionX.setBaseValue(.015F);


		// Horizontal friction is 0.015 and vertical friction is 0.01.
		bubble.frictionY.setBaseValue(.01F);
		bubble.entityScale.setBaseValue(size);
		bubble.imageScale.setBaseValue(size);
		bubble.opacity = opacity;
		bubble.position.X = posX;
		bubble.position.Y = posY;

		return bubble;

	}

}
