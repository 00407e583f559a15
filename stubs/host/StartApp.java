/*
 * The app's start under Robolectric, which stands in for the phone here. The README's start
 * command runs it (the plain test run leaves it out): it finds the launcher activity in the
 * packaged manifest, sets it up as the phone would and prints what the screen shows.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ImageButton;
import android.widget.TabHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    // Only the first activity that answers the launcher intent is started, whereas a phone's
    // launcher shows one icon for each such activity.
    ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
    launch.setClassName(app, launcher.activityInfo.name);
    Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
    ActivityGroup hub = (ActivityGroup) Robolectric.buildActivity(type, launch).setup().get();
    System.out.println(launcher.loadLabel(app.getPackageManager()) + ": " + type.getSimpleName());

    TabHost tabHost = (TabHost) hub.findViewById(android.R.id.tabhost);
    List<TabHost.TabSpec> specs = ReflectionHelpers.getField(tabHost, "mTabSpecs");
    StringBuilder tabs = new StringBuilder("Tabs:");
    for (int i = 0; i < specs.size(); i++) {
      String tag = specs.get(i).getTag();
      tabs.append(i == tabHost.getCurrentTab() ? " [" + tag + "]" : " " + tag);
    }
    System.out.println(tabs);

    Activity tab = hub.getLocalActivityManager().getCurrentActivity();
    System.out.println(tabHost.getCurrentTabTag() + " tab (" + tab.getClass().getSimpleName() + "):");
    for (int i = 1; i <= 12; i++) {
      int id = app.getResources().getIdentifier(String.format("ImageButton%02d", i), "id", app.getPackageName());
      ImageButton button = (ImageButton) tab.findViewById(id);
      button.performClick();
      String opened = shadowOf(app).getNextStartedActivity().getComponent().getShortClassName();
      System.out.println(String.format("  %2d %-12s %s (%s)", i, button.getTag(),
          opened.endsWith("AnimelActivity") ? "opens" : "locked", opened));
    }
  }
}
