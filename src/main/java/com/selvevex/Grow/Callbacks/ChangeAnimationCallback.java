/*
 * Callback that swaps a drawable object's animation frames to a stored texture set when fired. Its
 * fields come from the two-argument constructor or from set, so one instance can be reconfigured
 * and reused.
 */
package com.selvevex.Grow.Callbacks;

import com.selvevex.Grow.DrawableObject;
import com.selvevex.Grow.RenderEngine.DrawableAnimation;
import com.selvevex.Grow.RenderEngine.PrimativeImage;

public class ChangeAnimationCallback implements GenericCallback {

    // ----------------------------------------------------------------------------------------------------
    private PrimativeImage[] mTextures;
    private DrawableObject mDrawableObject;

    // ----------------------------------------------------------------------------------------------------
    /**
     * Constructor
     */
    public ChangeAnimationCallback() {
    }

    public ChangeAnimationCallback(DrawableObject _drawable, PrimativeImage[] _textures) {
        mDrawableObject = _drawable;
        mTextures = _textures;
    }

    // ----------------------------------------------------------------------------------------------------
    /**
     * Sets the callback with a drawable object and the animation textures
     * @param _drawable
     * @param _textures
     */
    public void set(DrawableObject _drawable, PrimativeImage[] _textures) {
        mDrawableObject = _drawable;
        mTextures = _textures;
    }

    // ----------------------------------------------------------------------------------------------------
    /**
     * Switches the object's animation to the stored textures
     */
    @Override
    public void doCallback() {
        // The object's image must be a DrawableAnimation or this cast throws; a null image is
        // skipped. The object itself must have been set, since the no-argument constructor leaves
        // it null.
        DrawableAnimation animation = (DrawableAnimation)mDrawableObject.getImage();

        if (animation != null)
            animation.setAnimation(mTextures);
    }
}
