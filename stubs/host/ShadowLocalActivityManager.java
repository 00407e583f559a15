/*
 * Stand-in for the phone's host, used under Robolectric only: it hosts the activity of each tab.
 * Android's own LocalActivityManager dies inside ActivityThread under Robolectric, so this builds
 * the tab's activity with Robolectric (created, started and resumed but not made visible, so that
 * its decor view can go into the tab content), keeps it by id and returns its window.
 */
package host;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {
  private final Map<String, Activity> activities = new HashMap<String, Activity>();
  private Activity current;

  @Implementation
  protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
    // An id seen before gets its kept activity back whatever the new intent says, whereas
    // Android's manager relaunches the activity when the intent differs.
    current = activities.get(id);
    if (current == null) {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      current = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
      activities.put(id, current);
    }
    return current.getWindow();
  }

  @Implementation
  protected Activity getCurrentActivity() {
    return current;
  }
}
