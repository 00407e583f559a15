/*
 * Robolectric tests of the hub: its four tabs, the backgrounds and buttons each tab shows, and
 * what pressing an animal button does. Buttons are checked against resources looked up by name, so
 * a tab named farm must supply drawables and strings farm1 to farm12. The last tests fix the lite
 * version's limit: farm buttons 1 to 9 and buttons 1 to 3 of the other tabs start the animal
 * screen, and the rest are dimmed and start the promo.
 */
package com.welsaza.petme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TabWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubActivityTest {

  private static TabWidget tabs(HubActivity hub) {
    return ((TabHost) hub.findViewById(android.R.id.tabhost)).getTabWidget();
  }

  private static void assertTab(HubActivity hub, int index, Class<?> type, String name, int plain,
      int pressed) {
    // Only the selected index may show its pressed drawable; every other tab indicator must show
    // its plain one.
    TabWidget tabs = tabs(hub);
    for (int i = 0; i < tabs.getTabCount(); i++) {
      assertEquals(i == index ? pressed : plain, Hub.res(tabs.getChildTabViewAt(i).getBackground()));
    }
    Activity tab = Hub.tab(hub);
    assertTrue(type.isInstance(tab));
    for (int i = 1; i <= 12; i++) {
      ImageButton button = (ImageButton) tab.findViewById(Hub.BUTTONS[i - 1]);
      // For example, name "jungle" with i 4 looks up drawable jungle4 and string jungle4;
      // getIdentifier gives 0 for a missing one, and Hub.res also gives 0 for a button with no
      // drawable.
      int picture = tab.getResources().getIdentifier(name + i, "drawable", tab.getPackageName());
      int title = tab.getResources().getIdentifier(name + i, "string", tab.getPackageName());
      assertEquals(picture, Hub.res(button.getDrawable()));
      assertEquals(tab.getString(title), button.getTag());
    }
  }

  @Test
  public void startShowsFourTabsWithFarmSelected() {
    HubActivity hub = Hub.start();
    // The tabs are farm, jungle, pet and birds, at indexes 0 to 3, as the tab-change test clicks
    // them.
    assertEquals(4, tabs(hub).getTabCount());
    assertTab(hub, 0, FarmActivity.class, "farm", R.drawable.tab_farm, R.drawable.tab_farm_p);
    assertEquals(R.drawable.background_farm, Hub.background(hub, R.id.LinearLayoutmain));
  }

  @Test
  public void tabChangeShowsThatTabsBackgroundIndicatorsAndAnimals() {
    HubActivity hub = Hub.start();
    TabWidget tabs = tabs(hub);

    // Clicking an indicator switches tabs through TabHost itself, and the switch also changes the
    // hub's main background.
    tabs.getChildTabViewAt(1).performClick();
    assertEquals(R.drawable.background_jungle, Hub.background(hub, R.id.LinearLayoutmain));
    assertTab(hub, 1, JungleActivity.class, "jungle", R.drawable.tab_jungle, R.drawable.tab_jungle_p);

    tabs.getChildTabViewAt(2).performClick();
    assertEquals(R.drawable.background_pet, Hub.background(hub, R.id.LinearLayoutmain));
    assertTab(hub, 2, PetActivity.class, "pet", R.drawable.tab_pet, R.drawable.tab_pet_p);

    tabs.getChildTabViewAt(3).performClick();
    assertEquals(R.drawable.background_bird, Hub.background(hub, R.id.LinearLayoutmain));
    assertTab(hub, 3, BirdsActivity.class, "birds", R.drawable.tab_birds, R.drawable.tab_birds_p);
  }

  @Test
  public void openAnimalVibratesAndStartsItsScreen() {
    Activity farm = Hub.tab(Hub.start());
    Intent intent = Hub.click(farm, 1);
    // getMilliseconds gives the length of the last single vibration, so pressing the button buzzes
    // for 50 ms.
    assertEquals(50, Hub.vibrator().getMilliseconds());
    assertEquals(AnimelActivity.class.getName(), intent.getComponent().getClassName());
    // The name extra carries the button's title string, which is farm1 for button 1.
    assertEquals(farm.getString(R.string.farm1), intent.getStringExtra("name"));
  }

  @Test
  public void lockedAnimalIsDimmedAndStartsPromo() {
    Activity farm = Hub.tab(Hub.start());
    // Farm button 10 is the first one past the lite limit of nine.
    Intent intent = Hub.click(farm, 10);
    assertEquals(50, Hub.vibrator().getMilliseconds());
    assertEquals(PromoActivity.class.getName(), intent.getComponent().getClassName());
    // Alpha 255 is fully opaque; the test checks only that a locked button is more transparent,
    // not by how much.
    assertTrue(((ImageButton) farm.findViewById(R.id.ImageButton10)).getImageAlpha() < 255);
  }

  @Test
  public void liteVersionOpensFarmOneToNineAndOtherTabsOneToThree() {
    HubActivity hub = Hub.start();
    Activity farm = Hub.tab(hub);
    // Button 9 is the last farm animal that is open in the lite version, so it stays fully opaque.
    assertEquals(255, ((ImageButton) farm.findViewById(R.id.ImageButton09)).getImageAlpha());
    assertEquals(AnimelActivity.class.getName(), Hub.click(farm, 9).getComponent().getClassName());

    tabs(hub).getChildTabViewAt(1).performClick();
    Activity jungle = Hub.tab(hub);
    assertEquals(255, ((ImageButton) jungle.findViewById(R.id.ImageButton03)).getImageAlpha());
    assertEquals(AnimelActivity.class.getName(), Hub.click(jungle, 3).getComponent().getClassName());
    // Only the jungle tab is checked for the boundary between buttons 3 and 4.
    assertTrue(((ImageButton) jungle.findViewById(R.id.ImageButton04)).getImageAlpha() < 255);
    assertEquals(PromoActivity.class.getName(), Hub.click(jungle, 4).getComponent().getClassName());
  }
}
