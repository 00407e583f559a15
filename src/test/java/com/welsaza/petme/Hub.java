/*
 * Helpers that open the app the way a phone would. start builds HubActivity, tab reaches the
 * activity shown in its current tab, and click presses one of that tab's twelve buttons and takes
 * the resulting intent off Robolectric's queue; open then builds the target screen from that
 * intent. Drawables are identified by the resource id they were loaded from.
 */
package com.welsaza.petme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

/**
 * Starts the app at its hub and follows its buttons, as the phone would.
 */
final class Hub {
  static final int[] BUTTONS = { R.id.ImageButton01, R.id.ImageButton02, R.id.ImageButton03,
      R.id.ImageButton04, R.id.ImageButton05, R.id.ImageButton06, R.id.ImageButton07,
      R.id.ImageButton08, R.id.ImageButton09, R.id.ImageButton10, R.id.ImageButton11,
      R.id.ImageButton12 };

  static HubActivity start() {
    return Robolectric.buildActivity(HubActivity.class).setup().get();
  }

  /** The activity that the hub shows in its current tab. */
  static Activity tab(HubActivity hub) {
    return hub.getLocalActivityManager().getCurrentActivity();
  }

  /** Clicks button n (1 to 12) of the tab and returns the intent that the click started. */
  static Intent click(Activity tab, int n) {
    // n counts from 1, so BUTTONS[n - 1] is button n; any n outside 1 to 12 makes the array access
    // throw.
    tab.findViewById(BUTTONS[n - 1]).performClick();
    // Reading removes the intent from Robolectric's queue, so each started intent can be read only
    // once.
    return nextStarted();
  }

  /** Opens the screen that button n of the farm tab starts. */
  static <T extends Activity> T open(Class<T> type, int n) {
    // A fresh hub is built on every call, so no tab state carries over from one open to the next.
    return Robolectric.buildActivity(type, click(tab(start()), n)).setup().get();
  }

  static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  static ShadowVibrator vibrator() {
    return shadowOf((Vibrator) RuntimeEnvironment.getApplication()
        .getSystemService(Context.VIBRATOR_SERVICE));
  }

  /** The resource that a drawable was loaded from, 0 for none. */
  static int res(Drawable drawable) {
    return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
  }

  static int background(Activity activity, int id) {
    View view = activity.findViewById(id);
    return res(view.getBackground());
  }
}
