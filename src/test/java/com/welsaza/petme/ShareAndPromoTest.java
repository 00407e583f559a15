/*
 * Checks that the share menu item behaves the same on the hub and on an animal screen, and that
 * the promo screen's buttons open the store page and close the screen.
 */
package com.welsaza.petme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareAndPromoTest {

  private static void assertShares(Activity activity) {
    // A false result means the activity did not handle the share item.
    assertTrue(shadowOf(activity).clickMenuItem(R.id.share));
    // Sharing goes through a chooser, which carries the actual ACTION_SEND intent in its
    // EXTRA_INTENT extra.
    Intent chooser = Hub.nextStarted();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    assertEquals("http://petapp.example/share", send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void shareFromHubAndAnimalMenus() {
    assertShares(Hub.start());
    assertShares(Hub.open(AnimelActivity.class, 1));
  }

  @Test
  public void promoBackClosesItAndDownloadOpensTheStorePage() {
    // Farm button 10 is locked, so its click starts the promo screen, which open then builds.
    PromoActivity promo = Hub.open(PromoActivity.class, 10);
    promo.findViewById(R.id.download).performClick();
    Intent store = Hub.nextStarted();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=com.welsaza.petme", store.getDataString());
    promo.findViewById(R.id.back).performClick();
    assertTrue(promo.isFinishing());
  }
}
