/*
 * Robolectric tests of the animal screen, each opening it through the hub's farm tab so that it
 * gets the same intent a real button sends. The gesture helper feeds the screen synthetic touches.
 * The tests then check which drawables the heart indicator and main picture were loaded from, the
 * vibration pattern, the overlay view, whether a swipe finishes the activity, and which media
 * players are started or released. The move counts show that petting moves add up across gestures
 * rather than starting again with each touch.
 */
package com.welsaza.petme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class AnimelActivityTest {
  private static final int ALPACA = 1; // farm button 1
  private static final int DONKEY = 9; // farm button 9

  /** One gesture on the screen: down at fromX, the given number of moves, up at toX. */
  private static void gesture(Activity activity, int moves, int fromX, int toX) {
    // Every event has down time and event time 0 and y 300, and the moves stay at fromX, so only
    // the up event changes x; gesture(a, 7, 100, 151) is seven moves and then a lift 51 px to the
    // right.
    activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
    for (int i = 0; i < moves; i++) {
      activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, fromX, 300, 0));
    }
    activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 300, 0));
  }

  private static void assertScreen(Activity animal, int heart, int picture) {
    assertEquals(heart, Hub.background(animal, R.id.heart_indicator));
    assertEquals(picture, Hub.background(animal, R.id.main_picture));
  }

  @Test
  public void pettingFillsTheHeartsAndShowsTheFinalPicture() {
    AnimelActivity alpaca = Hub.open(AnimelActivity.class, ALPACA);
    assertScreen(alpaca, R.drawable.love_1, R.drawable.alpaca_l);
    // Thirty moves make one step: after 30, 60 and 90 moves in all, the hearts read love_2, love_4
    // and love_6, and only at 90 does the picture switch to alpaca_cl.
    gesture(alpaca, 30, 200, 200);
    assertScreen(alpaca, R.drawable.love_2, R.drawable.alpaca_l);
    gesture(alpaca, 30, 200, 200);
    assertScreen(alpaca, R.drawable.love_4, R.drawable.alpaca_l);
    gesture(alpaca, 30, 200, 200);
    assertScreen(alpaca, R.drawable.love_6, R.drawable.alpaca_cl);
    // In Android's pattern format the first value is the wait before vibrating, and then on and
    // off times alternate: no wait, 200 ms on, 200 off, 300 on, 200 off, 300 on.
    assertArrayEquals(new long[] { 0, 200, 200, 300, 200, 300 }, Hub.vibrator().getPattern());
  }

  @Test
  public void pettingChangesOnlyAtThirtySixtyAndNinetyAndOnlyTheDonkeyHasAnOverlay() {
    AnimelActivity alpaca = Hub.open(AnimelActivity.class, ALPACA);
    // 29 moves stop one short of the first step, the next 61 bring the total to 90, and 40 more
    // (130 in all) leave the final screen unchanged.
    gesture(alpaca, 29, 200, 200);
    assertScreen(alpaca, R.drawable.love_1, R.drawable.alpaca_l);
    gesture(alpaca, 61, 200, 200);
    assertEquals(View.GONE, alpaca.findViewById(R.id.animationView).getVisibility());
    gesture(alpaca, 40, 200, 200);
    assertScreen(alpaca, R.drawable.love_6, R.drawable.alpaca_cl);

    AnimelActivity donkey = Hub.open(AnimelActivity.class, DONKEY);
    gesture(donkey, 90, 200, 200);
    assertScreen(donkey, R.drawable.love_6, R.drawable.donkey_cl);
    assertEquals(View.VISIBLE, donkey.findViewById(R.id.animationView).getVisibility());
    assertEquals(R.drawable.donkey_animation, Hub.background(donkey, R.id.animationView));
  }

  @Test
  public void swipeRightAfterPettingClosesTheScreen() {
    AnimelActivity alpaca = Hub.open(AnimelActivity.class, ALPACA);
    gesture(alpaca, 90, 200, 200);
    // Seven moves ending 51 px to the right, made after petting is complete, are enough to finish
    // the activity.
    gesture(alpaca, 7, 100, 151);
    assertTrue(alpaca.isFinishing());
  }

  @Test
  public void swipeKeepsTheScreenBeforePettingIsDoneOrWhenTooShortLeftOrBrief() {
    AnimelActivity alpaca = Hub.open(AnimelActivity.class, ALPACA);
    // This is shaped like a valid swipe but comes before petting is done, so the screen stays
    // open; its 7 moves still count toward petting.
    gesture(alpaca, 7, 100, 200);
    assertFalse(alpaca.isFinishing());
    // 7 + 83 = 90 moves in all, so each swipe after this fails on exactly one condition:
    // direction, a distance of only 50 px, or only 6 moves.
    gesture(alpaca, 83, 200, 200); // petting done at 90 moves
    gesture(alpaca, 7, 200, 100); // leftward
    gesture(alpaca, 7, 100, 150); // 50 px
    gesture(alpaca, 6, 100, 200); // 6 moves
    assertFalse(alpaca.isFinishing());
  }

  @Test
  public void eachSoundReleasesThePlayerBeforeItAndClosingReleasesTheLast() {
    // Built through a controller from a hub click, rather than with Hub.open, so that the test can
    // later drive pause, stop and destroy.
    ActivityController<AnimelActivity> alpaca = Robolectric
        .buildActivity(AnimelActivity.class, Hub.click(Hub.tab(Hub.start()), ALPACA)).setup();
    // Sounds load only from here: onCreate waits in a loop for its sound to end, and Robolectric's
    // clock stands still during that loop.
    List<MediaPlayer> players = new ArrayList<>();
    // Every source reports a 1000 ms duration and no preparation delay; with the clock standing
    // still, a started sound never reaches its end.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
    // Records each player in order of creation: index 0 is the sound made at 30 moves and index 1
    // the one made at 60.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    gesture(alpaca.get(), 60, 200, 200); // good_pet at 30 and 60
    assertEquals(2, players.size());
    // END is the state a player enters on release(), so the first sound was released by the time
    // the second one was created.
    assertEquals(State.END, shadowOf(players.get(0)).getState());
    assertEquals(State.STARTED, shadowOf(players.get(1)).getState());
    // Destroying the activity releases the player that was still playing.
    alpaca.pause().stop().destroy();
    assertEquals(State.END, shadowOf(players.get(1)).getState());
  }

  @Test
  public void backButtonClosesTheScreen() {
    AnimelActivity alpaca = Hub.open(AnimelActivity.class, ALPACA);
    alpaca.findViewById(R.id.backButton).performClick();
    assertTrue(alpaca.isFinishing());
  }

  @Test
  public void animalWithoutPicturesOpensWithNoPicture() {
    // Built by hand with only a name extra, bypassing the hub, for a name that has no pictures.
    Intent intent = new Intent().putExtra("name", "Leopard");
    AnimelActivity leopard = Robolectric.buildActivity(AnimelActivity.class, intent).setup().get();
    // Checked directly for null; Hub.background would report 0 for the same case.
    assertNull(((ImageView) leopard.findViewById(R.id.main_picture)).getBackground());
    assertEquals(R.drawable.love_1, Hub.background(leopard, R.id.heart_indicator));
  }
}
