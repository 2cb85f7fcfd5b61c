/*
 * Chains the splash images. When one image's animation ends, it hides the container, clears
 * animating and plays index + 1. Clearing animating first is required, because playSplash returns
 * early while the flag is still set.
 */
package com.dralevex.sdk;

import android.view.View;
import android.view.animation.Animation;

class SplashAnimationListener
  implements Animation.AnimationListener
{
  SplashAnimationListener(MultiSplashActivity activity, int index)
  {
    this.activity = activity;
    this.index = index;
  }

  final MultiSplashActivity activity;
  final int index;

  public void onAnimationEnd(Animation animation)
  {
    this.activity.splashContainer.setVisibility(View.INVISIBLE);
    this.activity.animating = false;
    this.activity.playSplash(1 + this.index);
  }

  public void onAnimationRepeat(Animation animation)
  {
  }

  public void onAnimationStart(Animation animation)
  {
  }
}
