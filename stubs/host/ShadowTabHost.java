/*
 * Stand-in for the phone's host, used under Robolectric only: it replaces Robolectric's own fake
 * shadows of TabHost and TabHost.TabSpec with shadows that implement nothing, so that Android's
 * real TabHost code runs.
 */
package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class ShadowTabHost extends ShadowViewGroup {

  @Implements(TabHost.TabSpec.class)
  public static class ShadowTabSpec {
  }
}
