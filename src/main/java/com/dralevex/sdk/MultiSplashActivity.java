/*
 * Plays a full-screen sequence of drawables named dralevex_splash_img_0, _1, and so on, each
 * fading in and out, then hands control to the subclass through onSplashStop. startSplash collects
 * the image ids, builds the container view and plays index 0. playSplash starts one image's
 * animation with a SplashAnimationListener attached. That listener's end callback clears animating
 * and calls playSplash with the next index, until the index runs past the list and stopSplash is
 * reached. Subclasses supply the background colour and the action taken when the splash ends.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiSplashActivity extends Activity {
   /**
    * Created in startSplash; null until then, so playSplash must not run before startSplash.
    */
   private ImageView splashImage;
   /**
    * Package-private so SplashAnimationListener can hide it when each image's animation ends.
    */
   RelativeLayout splashContainer;
   /**
    * True while one image's animation set runs; SplashAnimationListener resets it before it plays
    * the next index.
    */
   boolean animating = false;
   /**
    * Set at the very start of startSplash, so onActivityResult cannot start a second splash.
    */
   boolean splashStarted = false;

   /**
    * Colour painted on the container behind the image, visible wherever the image does not cover
    * it.
    */
   abstract public int getBackgroundColor();
   /**
    * Drawable ids in suffix order, filled by startSplash; playSplash indexes into it.
    */
   private List<Integer> splashImageIds = new ArrayList<Integer>();
   protected void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      super.onActivityResult(requestCode, resultCode, data);
      // An activity result starts the splash only if it has not started yet, and only when the
      // direct superclass is android.app.Activity.
      if (MultiSplashActivity.class.getSuperclass().getName().equals("android.app.Activity") && !this.splashStarted)
      {
         startSplash();
      }
   }

   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      if (MultiSplashActivity.class.getSuperclass().getName().equals("android.app.Activity"))
      {
         // FEATURE_NO_TITLE and FLAG_FULLSCREEN must be set before setContentView, which
         // startSplash calls later.
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
               WindowManager.LayoutParams.FLAG_FULLSCREEN);
         if(ReflectFactory.getInstance().isDebug()){

            Toast.makeText(this,"我是闪屏",Toast.LENGTH_SHORT).show();
            // In debug builds startSplash is not called here; a toast shows and SplashStopTask is
            // posted to run after 3000 ms.
            new Handler().postDelayed(new SplashStopTask(this),3000);
         }else{
            startSplash();
         }

      }
   }

   /**
    * Called either straight from startSplash when no images exist, or through stopSplash after the
    * last image's animation ends.
    */
   abstract public void onSplashStop();

   protected void onResume()
   {
      super.onResume();
   }

   /**
    * Each image lasts 2000 ms: the fade-in runs from 0 to 500 ms and the fade-out from 1500 to
    * 2000 ms, so the image is fully opaque from 500 to 1500 ms. With three images the sequence
    * takes about 6000 ms before onSplashStop runs.
    */
   final void playSplash(int idx)
   {
      // An index equal to or past the list size means every image has played, so the splash ends.
      if (this.splashImageIds.size() <= idx)
      {
         stopSplash();
      }
      else
      {
         // A call made while an image is animating returns without queuing, so two images never
         // overlap.
         if (this.animating)
         {
            return;
         }
         this.animating = true;
         this.splashImage.setImageResource(this.splashImageIds.get(idx));
         AlphaAnimation fadein = new AlphaAnimation(0.0F, 1.0F);
         fadein.setInterpolator(new DecelerateInterpolator());
         fadein.setDuration(500);
         AlphaAnimation fadeout = new AlphaAnimation(1.0F, 0.0F);
         fadeout.setInterpolator(new AccelerateInterpolator());
         fadeout.setStartOffset(1500);
         fadeout.setDuration(500);
         // false lets each animation keep its own interpolator instead of one shared interpolator.
         AnimationSet animSet = new AnimationSet(false);
         animSet.addAnimation(fadein);
         animSet.addAnimation(fadeout);
         animSet.setAnimationListener(new SplashAnimationListener(this, idx));
         this.splashContainer.startAnimation(animSet);
         // The container starts out INVISIBLE and is shown here; the listener hides it again when
         // the animation ends.
         this.splashContainer.setVisibility(View.VISIBLE);
      }
   }

   public void startSplash()
   {
      this.splashStarted = true;
      // Without dralevex_splash_img_0 there is no splash, and onSplashStop is called at once.
      if (getResources().getIdentifier("dralevex_splash_img_0", "drawable", getPackageName()) == 0)
      {
         onSplashStop();
         return;
      }
      // collect dralevex_splash_img_0, _1, ... up to the first missing drawable
      for (int idx = 0; ; idx++)
      {
         int i = getResources().getIdentifier("dralevex_splash_img_" + idx, "drawable", getPackageName());
         // The first missing suffix ends the scan. For example, if img_0 and img_1 exist and img_2
         // does not, the list becomes [img_0, img_1] and the loop stops at idx 2. The check above
         // guarantees the list holds at least one id.
         if (i == 0)
         {
            this.splashContainer = new RelativeLayout(this);
            this.splashContainer.setBackgroundColor(getBackgroundColor());
            this.splashContainer.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
                  RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.splashImage = new ImageView(this);
            // CENTER_CROP fills the whole screen and crops whatever does not fit the aspect ratio.
            this.splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams layoutparams2 = new RelativeLayout.LayoutParams(
                  RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.splashContainer.addView(this.splashImage, layoutparams2);
            setContentView(this.splashContainer, layoutparams);
            playSplash(0);
            return;
         }
         this.splashImageIds.add(i);
      }
   }

   /**
    * Reached from playSplash once the index passes the last image.
    */
   public void stopSplash()
   {
      onSplashStop();
   }
}
