package com.welsaza.petme;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.ViewFlipper;

import component.DragView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Screen for one animal, named by the "name" extra. It swaps drawables named from the lowercased
 * animal name plus a suffix, and counts move events while in Pet Me mode.
 */
public class AnimelActivity extends Activity implements View.OnClickListener {
  private ImageView _heartIndicator = null;
  private ImageView _mainPicture = null;
  private int _petCounter = 0;
  private Vibrator _Vibrator = null;
  private String _AnimalSelected = null;
  private Button _HomeBtn = null;
  private Button _FoodBtn = null;
  private Button _SizeBtn = null;
  private Button _LoveBtn = null;
  private ImageView _LoveIndicatorBtn = null;
  private ViewFlipper _buttom_menu_flipper = null;
  private int showSizeImage = 0;

  private static final String[] _ActionArray = { "Home", "Food", "Heart", "Size" }; // Array
                                                                                   // for
                                                                                   // action
                                                                                   // names
  private Button[] foodButtons = null;
  private String strFoodName = null;
  private DragView dragView = null;
  private MediaPlayer _MediaPlayer = null;
  /**
   * Always holds one of the _ActionArray strings, and every check compares it case-insensitively,
   * so "Heart" and "heart" act the same.
   */
  private String _CurrentAction = _ActionArray[0];
  private int actionMoved = 0;
  private Random randomChoose = new Random();
  private boolean finishLoveState = false;
  private int mStartPositionX;
  private FrameLayout layout;
  private FrameLayout.LayoutParams params;

  private static Map<String, int[]> foodMap = new HashMap<String, int[]>();

  private static final long[] _VibratePattenr = { 0, 200, 200, 300, 200, 300 }; // Vibration
                                                                                // pattern
                                                                                // when
                                                                                // Pet
                                                                                // Me
                                                                                // is
                                                                                // ready

  private static final int START_DRAGGING = 0; // Start drag mode
  private static final int STOP_DRAGGING = 1; // stop drag mode
  private static final int THRESHOLD_PIXELS = 50; // number of pixel to know
                                                  // the drag direction
  private static final int THRESHOLD_TOUCH = 6; // minimum events which know we
                                                // user touch

  private int status; // hold the current status, either START_DRAGGING or
                      // STOP_DRAGGING
  private static final int maxSizeImages = 2;
  private Field field;
  /**
   * Drawables are looked up by field name through reflection on this class, so image names are
   * built as strings at run time.
   */
  private static final Class<R.drawable> cls = R.drawable.class;
  private SeekBar defaultSeekBar;

  private Button reduceSizeButton;
  private Button increaseSizeButton;
  private ImageView imageClone;
  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.animel_layout);
    initFoodMap();
    layout = (FrameLayout) findViewById(R.id.innerFrame);
    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

    // Get local elements
    _heartIndicator = (ImageView) findViewById(R.id.heart_indicator);
    _mainPicture = (ImageView) findViewById(R.id.main_picture);
    
    
    _Vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    _buttom_menu_flipper = (ViewFlipper) findViewById(R.id.buttom_menu_flipper);
    _buttom_menu_flipper.setDisplayedChild(4); // show the given menu page

    // get animal selected from intent
    Intent animalIntent = getIntent();
    // The lowercased name is the prefix of every drawable and raw resource looked up later. The
    // intent must carry a "name" extra or this line throws.
    _AnimalSelected = animalIntent.getExtras().getString("name").toLowerCase();
    Log.d("petme", _AnimalSelected);
    // Default state
    String loadImage = _AnimalSelected + "_s"; // try to get the normal S state

    // getDrawInt returns 0 when no "<animal>_s" drawable exists, and a resource ID of 0 leaves the
    // view with no background.
    this._mainPicture.setBackgroundResource(getDrawInt(loadImage));

    // _CurrentAction is still "Home" at this point, so the fade always runs on create.
    if (!_CurrentAction.equalsIgnoreCase(_ActionArray[3])) {
      RunAnimations();
    }

    // Play the animal's sound
    playSound(_AnimalSelected);
    resetScreen();
    // menuChange plays its own sound, and playSound stops the current player first, so the animal
    // sound just started is cut off here.
    menuChange();
    finishLoveState = false;
    // Pet Me is the starting mode. With size 0, handleBtnPress loads "<animal>_l".
    _CurrentAction = _ActionArray[2]; // Set current action to heart
    handleBtnPress();

    _buttom_menu_flipper.setDisplayedChild(0); // show the given menu page

    _LoveIndicatorBtn = (ImageView) findViewById(R.id.heart_indicator); // find
                                                                        // Love
                                                                        // indicator
    // Wait until the current sound has finished
    if (_MediaPlayer!=null)
    {
    while (_MediaPlayer.isPlaying())
      ;
    }
    
    playSound("pet_me"); // play instruction sound for Pet Me mode
  }
  /**
   * The map is static and refilled on every onCreate. put replaces an existing key, so refilling
   * does not grow it.
   */
  private void initFoodMap()
  {
    
    foodMap.put("alpaca", new int[]{6,0,14});    
    foodMap.put("bubalus", new int[]{3,5,15});
    foodMap.put("camel", new int[]{3,0,11});
    foodMap.put("goat", new int[]{4,10,13});
    foodMap.put("pig", new int[]{7,12,10});
    foodMap.put("sheep", new int[]{6,12,5});
    foodMap.put("cow", new int[]{6,12,0});
    foodMap.put("horse", new int[]{3,10,14});
    foodMap.put("donkey", new int[]{6,13,5});
    foodMap.put("goose", new int[]{6,14,5});
    foodMap.put("rooster", new int[]{9,11,10});
    foodMap.put("turkey", new int[]{9,12,0});
    
    foodMap.put("leopard", new int[]{0,2,12});
    foodMap.put("kangaroo", new int[]{6,14,10});
    foodMap.put("giraffe", new int[]{4,5,10});
    foodMap.put("deer", new int[]{4,10,5});
    foodMap.put("elephant", new int[]{8,10,11});
    foodMap.put("lion", new int[]{0,1,2});
    foodMap.put("fox", new int[]{5,1,15});
    foodMap.put("buffalo", new int[]{6,5,14});
    foodMap.put("chimp", new int[]{8,10,2});
    foodMap.put("wolf", new int[]{0,1,10});
    foodMap.put("hippo", new int[]{6,14,15});
    foodMap.put("rhino", new int[]{4,13,12});

    foodMap.put("chinchilla", new int[]{7,13,0});
    foodMap.put("fox", new int[]{0,10,12});
    foodMap.put("guienea", new int[]{7,10,12});
    foodMap.put("squirrel", new int[]{9,13,14});
    foodMap.put("dog", new int[]{0,7,10});
    foodMap.put("cat", new int[]{5,3,4});
    foodMap.put("rabbit", new int[]{2,10,0});
    foodMap.put("parrot", new int[]{9,3,5});
    foodMap.put("turtle", new int[]{9,12,10});
    foodMap.put("hamster", new int[]{9,13,14});
    foodMap.put("iguana", new int[]{8,13,14});
    foodMap.put("goldfish", new int[]{9,11,14});
    foodMap.put("ferret", new int[]{5,6,11});      
  }
  /**
   * Builds the drawable name from the current action and animalSize, then fades it in unless in
   * Size mode. Home gives "_h"; Feed gives "_e" for size 1, otherwise "_s"; Pet Me gives "_cl" for
   * size 1, otherwise "_l".
   */
  private void handleBtnPress(int animalSize) {

    String loadImage = null;
    boolean notFoundYet = true;
    // Home
    if (_CurrentAction.equalsIgnoreCase(_ActionArray[0])) {
      loadImage = _AnimalSelected + "_h"; // try to get the h state

    }
    if ((_CurrentAction.equalsIgnoreCase(_ActionArray[1])) && notFoundYet) // Feed
    {
      if (animalSize != 1)
        loadImage = _AnimalSelected + "_s";
      else
        loadImage = _AnimalSelected + "_e";
      notFoundYet = false;
    }
    if (_CurrentAction.equalsIgnoreCase(_ActionArray[2]) && notFoundYet) // Pet
                                                                         // me
    {
      if (animalSize != 1)
        loadImage = _AnimalSelected + "_l";
      else {
        loadImage = _AnimalSelected + "_cl";
        // Only the donkey also gets an overlay animation on animationView at size 1. resetScreen
        // hides that layer again.
        if (_AnimalSelected.equalsIgnoreCase("donkey")) {
          Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_love_effect);
          animation.reset();
          ImageView iv = (ImageView) findViewById(R.id.animationView);
          iv.setVisibility(View.VISIBLE);
          iv.setBackgroundResource(R.drawable.donkey_animation);
          iv.clearAnimation();
          iv.startAnimation(animation);
        }
      }
      notFoundYet = false;    
    }

    if (_CurrentAction.equalsIgnoreCase(_ActionArray[3]) && notFoundYet) // Size
    {
      // Size 0 gives "_s1" and size 1 gives "_s2", but size 2 gives "_s" instead of "_s3", so the
      // last step reuses the default image.
      if (animalSize + 1 == 3)
        loadImage = _AnimalSelected + "_s";
      else
        loadImage = _AnimalSelected + "_s" + Integer.toString(animalSize + 1);
    }

    // A missing field, or a null name when no branch matched, makes getField throw. The exception
    // is only printed, so the picture stays as it was.
    try {

      Field field = cls.getField(loadImage);
      _mainPicture.setBackgroundResource(field.getInt(cls));
      // Size changes swap the image without the fade.
      if (!_CurrentAction.equalsIgnoreCase(_ActionArray[3])) {
        RunAnimations();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void handleBtnPress() {
    handleBtnPress(0);
  }

  /** Change the picture according to the seek progress **/
  protected void changesize(int imageIndex, boolean seek) {
    // imageIndex runs from 0 to maxSizeImages. Progress is max * index / 2, so a max of 100 with
    // index 1 gives 50.
    if (seek) {
      // Put the seek bar to its position
      int progressSize = (defaultSeekBar.getMax() * imageIndex) / maxSizeImages;
      defaultSeekBar.setProgress(progressSize);
    }
    handleBtnPress(imageIndex);
  }

  
  /**
   * reset lets the same animation play again, and clearAnimation stops any fade still running.
   */
  private void RunAnimations() {
    // Load the animation for fade
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
    // need to reset animation for starting again
    animation.reset();
    this._mainPicture.clearAnimation(); // clearing the animation
    this._mainPicture.startAnimation(animation); // starting new animation
  }

  private void menuChange() {
    playSound("menu_change"); // Play menu change sound
    _Vibrator.vibrate(50); // vibrate phone
  }

  // reset screen to its default state
  private void resetScreen() {
    // Puts the heart back to love_1 and _petCounter to 0, so the next petting again needs 30, 60
    // and 90 moves.
    _LoveIndicatorBtn = (ImageView) findViewById(R.id.heart_indicator); // return
                                                                        // to
                                                                        // the
                                                                        // first
                                                                        // heart
                                                                        // indicator
    _heartIndicator.setBackgroundResource(R.drawable.love_1);
    ImageView iv = (ImageView) findViewById(R.id.animationView); // get
                                                                 // animation
                                                                 // layer
    iv.setVisibility(View.GONE); // hide animation layer
    _petCounter = 0; // reset indicator
  }

  @Override
  protected void onPause() {
    if (_MediaPlayer != null) {
      _MediaPlayer.stop(); // Stop sound when not in use
    }
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    if (_MediaPlayer != null) {
      _MediaPlayer.release(); // free the last player
    }
    super.onDestroy();
  }

  // Play Sound according sound filename
  private void playSound(String filename) {
    // Only one player is referenced at a time, and it is stopped and released before a new one is
    // made. If the raw name is missing, getField throws and _MediaPlayer stays null.
    Class<R.raw> cls = R.raw.class;
    Field field;

    try {
      if (this._MediaPlayer != null) // if music defined
      {
        this._MediaPlayer.stop(); // stop sound
        this._MediaPlayer.release(); // free the player
        this._MediaPlayer = null; // nothing to stop until the next one is made
      }
      field = cls.getField(filename); // get music file
      // MediaPlayer.create returns null when it fails. start() then throws, which is caught, and
      // _MediaPlayer stays null.
      this._MediaPlayer = MediaPlayer.create(this, field.getInt(cls)); // create
                                                                       // holder
      this._MediaPlayer.start(); // start playing

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Handle touch gestures
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // when press the screen
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // Kept only to measure the horizontal distance at ACTION_UP.
      mStartPositionX = (int) event.getX(); // remember X position
      return true;
    }
    // each action
    else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      // Counts moves in every mode and is cleared on each ACTION_UP, so it counts moves within one
      // gesture.
      actionMoved++; // count actions
      if (_CurrentAction.equalsIgnoreCase(_ActionArray[2])) { // In Pet Me mode

        // Counted only in Pet Me mode and cleared only by resetScreen. Hearts change exactly at
        // 30, 60 and 90, and later moves change nothing.
        _petCounter++; // count how many times screen moved
        switch (_petCounter) // handle pet me
        {
        case 30: { // Good job!
          // 2 Heart
          _heartIndicator.setBackgroundResource(R.drawable.love_2);
          playSound("good_pet"); // play sound for Good job
          _Vibrator.vibrate(100); // vibrate phone
          break;
        }
          // 60
        case 60: { // Keep Going Man!
                   // 4 Hearts
          _heartIndicator.setBackgroundResource(R.drawable.love_4);
          playSound("good_pet"); // play sound for Keep going
          _Vibrator.vibrate(100); // vibrate phone
          break;
        }
          // 90
        case 90: { // Wowwwwwwwwwwwwww!
                   // last heart
          _heartIndicator.setBackgroundResource(R.drawable.love_6);

          // With the action still "Heart", size 1 loads "<animal>_cl", and for the donkey it also
          // starts the overlay.
          handleBtnPress(1); // show the final picture

          _Vibrator.vibrate(_VibratePattenr, -1); // vibrate phone according to
                                                  // Vibrate array
          finishLoveState = true; // petting finished
          // From -6, 13 more moves in this same gesture are needed to pass THRESHOLD_TOUCH (-6 +
          // 13 = 7 > 6). After the lift, the count starts from 0 again.
          actionMoved = -THRESHOLD_TOUCH; // prevent back gesture
          // nextInt(7) gives 0 to 6, so raw resources pet_music0 to pet_music6 are looked up.
          playSound(("pet_music" + Integer.toString(randomChoose.nextInt(7))).toLowerCase()); // Play
                                                                                              // random
                                                                                              // music
          break;
        }

        default: // other counts keep the same heart
        }

      }
      return true;
    }
    // lifting finger from screen after action
    else if (event.getAction() == MotionEvent.ACTION_UP) { // swipe back only
                                                           // outside Pet Me
                                                           // mode or after
                                                           // petting finished
      if (!_CurrentAction.equalsIgnoreCase(_ActionArray[2]) || finishLoveState) {
        int numberOfPixels;

        // Positive when the finger moved right. Only a rightward drag of more than 50 px after
        // more than 6 moves goes back. In Pet Me mode this holds only after petting has finished.
        numberOfPixels = (int) event.getX() - mStartPositionX; // return
                                                               // directions
        if (actionMoved>THRESHOLD_TOUCH && numberOfPixels>THRESHOLD_PIXELS) { // check
                                                                              // backward
                                                                              // direction
          onBackPressed(); // go back to home page
        }
      }
      // Cleared on every lift, whether or not the swipe counted.
      actionMoved = 0; // Init actions to 0
      return true;
    } else
      return super.onTouchEvent(event);
  }

  // return back button
  public void returnBack(View v) {
    onBackPressed();
  }

  @Override
  public void onClick(View v) {
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.main_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case R.id.share: {
      Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
      sharingIntent.setType("text/plain");
      sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://petapp.example/share");
      startActivity(Intent.createChooser(sharingIntent, "Share with"));
      return true;
    }

    default:
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Returns 0 and logs when no drawable has this name. It writes the shared field member.
   */
  private int getDrawInt(String picturename) {

    try {
      field = cls.getField(picturename);
      return field.getInt(cls);

    } catch (Exception e) {
      Log.d("aniworkd", "cannot find picture name = " + picturename);
      return 0;
    }

  }
}
