package com.elnorel.presentation.ui.activity.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.elnorel.presentation.ui.activity.AuthenActivity;
import com.elnorel.presentation.ui.activity.ForgotPasswordActivity;
import com.elnorel.presentation.ui.activity.GameplayActivity;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.presentation.ui.activity.RegisterActivity;
import com.elnorel.presentation.ui.activity.SplashScreenActivity;

import javax.inject.Inject;

/**
 * Class used to navigate through the application.
 */
public class Navigator {

  @Inject
  public void Navigator() {
  }



  /**
   * Goes to the MainGame screen.
   *
   * @param context A Context needed to open the destiny activity.
   */
  public void toMainGameActivity(Context context) {
    // This null check repeats the one in goToActivity. Either way, a null context means the screen
    // silently does not open.
    if (context != null) {
      goToActivity(MainGameActivity.class, context);
    }
  }

  public void toSplashScreen(Context context) {
    if (context != null) {
      goToActivity(SplashScreenActivity.class, context);
    }
  }

  public void toForgotPassword(Context context) {
    if (context != null) {
      goToActivity(ForgotPasswordActivity.class, context);
    }
  }

  public void toRegistration(Context context) {
    if (context != null) {
      goToActivity(RegisterActivity.class, context);
    }
  }

  public void toAuthen(Context context) {
    if (context != null) {
      goToActivity(AuthenActivity.class, context);
    }
  }

  public void toGameplay(Context context) {
    if (context != null) {
      goToActivity(GameplayActivity.class, context);
    }
  }



  /**
   * Base overload for the screen helpers above. A null context does nothing and raises no error.
   * Android requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, and the flags
   * overload is the way to pass it.
   */
  public void goToActivity(Class<? extends Activity> activity, Context context) {
    if (context != null) {
      Intent intentToLaunch = new Intent(context, activity);
      context.startActivity(intentToLaunch);
    }
  }



  public void goToActivity(Class<? extends Activity> activity, Context context, int flags) {
    if (context != null) {
      Intent intentToLaunch = new Intent(context, activity);
      // setFlags replaces every flag on the intent instead of adding to it, so passing 0 leaves no
      // flags.
      intentToLaunch.setFlags(flags);
      context.startActivity(intentToLaunch);
    }
  }



  /**
   * Goes to a byName Activity with the received parameters
   *
   * @param activity The destiny activity.
   * @param context A Context needed to open the destiny activity.
   * @param flags Indicates the flags to be associated with intent.
   * @param extras Bundle that have the data needed in the destiny activity.
   */
  public void goToActivity(Class<? extends Activity> activity, Context context, int flags,
      Bundle extras) {
    if (context != null) {
      Intent intentToLaunch = new Intent(context, activity);
      intentToLaunch.setFlags(flags);
      intentToLaunch.putExtras(extras);
      context.startActivity(intentToLaunch);
    }
  }

  /**
   * Goes to a byName Activity with the received parameters
   *
   * @param activity The destiny activity.
   * @param context A Context needed to open the destiny activity.
   * @param extras Bundle that have the data needed in the destiny activity.
   */
  public void goToActivity(Class<? extends Activity> activity, Context context, Bundle extras) {
    if (context != null) {
      Intent intentToLaunch = new Intent(context, activity);
      intentToLaunch.putExtras(extras);
      context.startActivity(intentToLaunch);
    }
  }

  /**
   * Goes to a byName Activity with the received parameters, expecting a result.
   *
   * @param destination The destiny activity.
   * @param activity The Activity that starts the destiny activity.
   * @param extras Bundle that have the data needed in the destiny activity.
   * @param requestCode The code returned with the result.
   */
  public void goToActivity(Class<? extends Activity> destination, Activity activity, Bundle extras,
      int requestCode) {
    // This overload takes an Activity because only an Activity can receive the result. requestCode
    // comes back to its onActivityResult along with the result.
    if (activity != null) {
      Intent intentToLaunch = new Intent(activity, destination);
      intentToLaunch.putExtras(extras);
      activity.startActivityForResult(intentToLaunch, requestCode);
    }
  }

  public void replaceFragment(MainGameActivity activity, Fragment fragment) {
    if (activity != null && fragment != null) {
      // Both arguments must be non-null. Otherwise the screen stays as it is and only an error is
      // logged under the tag "replaceFragment".
      activity.replaceFragment(fragment);
    } else {
      Log.e("replaceFragment", "MainGameActivity or Fragment is null");
    }
  }
}
