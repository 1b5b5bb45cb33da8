package com.cytedor.iroad.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Animation for a panel that appears.
 */
public class AnimationUtils {

    /**
     * Fades in over 500 ms.
     */
    public Animation show() {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500);
        return animation;
    }
}
