package com.welsaza.petme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.lang.reflect.Field;

/**
 * Base for the tab screens. Subclasses call handleTabPress with their tab ID after super.onCreate,
 * which fills _ImageButtonArray.
 */
public class AnimelListActivity extends Activity {

	protected static final String FARM = "farm"; // ID for farm mode
	protected static final String JUNGLE = "Jungle"; // ID for jungle mode
	protected static final String PET = "pet"; // ID for pet mode
	protected static final String BIRDS = "Birds"; // ID for birds mode

	private Vibrator _Vibrator = null;

	/**
	 * While true, only the first three buttons open the animal in the Pet, Jungle and Birds tabs,
	 * and the first nine in Farm. The others open PromoActivity.
	 */
	private static final Boolean LITE_VERSION = true;

	// All image button IDs
	private static final int[] imageButtonID = { R.id.ImageButton01, R.id.ImageButton02,
		R.id.ImageButton03, R.id.ImageButton04, R.id.ImageButton05, R.id.ImageButton06,
		R.id.ImageButton07, R.id.ImageButton08, R.id.ImageButton09, R.id.ImageButton10,
		R.id.ImageButton11, R.id.ImageButton12

	};
	/**
	 * Same order as imageButtonID, so index i shows resources named "<tab>" + (i + 1).
	 */
	protected ImageButton[] _ImageButtonArray;

	private static final int BUY_DIALOG = 1; // Dialog ID for buying application
												// dialog

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.images_layout);

		// init new vibrator
		_Vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// Init image buttons array
		_ImageButtonArray = new ImageButton[imageButtonID.length];

		// Fill image buttons array with the images buttons:
		// 12 image buttons array
		for (int i = 0; i < imageButtonID.length; i++) {
			_ImageButtonArray[i] = (ImageButton) findViewById(imageButtonID[i]);
		}

	}

	// method for handle tab press.
	// _NewSelected - Tab selected.
	// btnBG - background resource of each button, determines the color
	// scheme
	protected void handleTabPress(final String _NewSelected, final int btnBG) {

		for (int i = 0; i < imageButtonID.length; i++) {

			try {

				// Get animal image picture name by lowering case
				final String fieldname = (_NewSelected + Integer.toString(i + 1)).toLowerCase();

				// get button image and button text according to button image
				// name
				Class cls = R.drawable.class;
				// A failing lookup skips the rest of this button's setup, but the click listener
				// below is still attached.
				Field field = cls.getField(fieldname);

				// Set button padding
				_ImageButtonArray[i].setPadding(12, 12, 12, 12);

				// Set image scale to be the same on all tabs
				_ImageButtonArray[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);

				// The picture of animal
				_ImageButtonArray[i].setImageResource(field.getInt(cls));

				// Screen color
				_ImageButtonArray[i].setBackgroundResource(btnBG);

				if (LITE_VERSION
						&& (PET.equals(_NewSelected) || JUNGLE.equals(_NewSelected) || BIRDS
								.equals(_NewSelected)) && i > 2) {
					_ImageButtonArray[i].setAlpha(40000);
				} else if (LITE_VERSION && FARM.equals(_NewSelected) && i > 8) {
					_ImageButtonArray[i].setAlpha(40000);
				}

				cls = R.string.class;
				field = cls.getField(fieldname);
				// Animal name set as tag
				_ImageButtonArray[i].setTag(getString(field.getInt(cls)));

			} catch (Exception e) {
				// if there is not one of the animal pictures then we will not
				// throw exception but continue till all
				// buttons would end
			}

			// Set button onClick listner to perform action click
			_ImageButtonArray[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The position comes from matching the view ID against imageButtonID and stays
					// 0 if none match. This loop's i hides the outer one.
					int choosebutton = 0;
					// Get the clicking button ID
					for (int i = 0; i < imageButtonID.length; i++) {
						if (imageButtonID[i] == v.getId()) {
							choosebutton = i;
							break;
						}
					}

					// Lite version: pet/jungle/birds animals from the 4th on
					// are locked
					if (LITE_VERSION
							&& (PET.equals(_NewSelected) || JUNGLE.equals(_NewSelected) || BIRDS
									.equals(_NewSelected)) && choosebutton > 2) {
						_Vibrator.vibrate(50);

						// Redirect to buy the full version
						Intent animalIntent = new Intent();
						animalIntent.setClass(AnimelListActivity.this, PromoActivity.class);
						startActivity(animalIntent);

					} else if (LITE_VERSION && FARM.equals(_NewSelected) && choosebutton > 8) {
						_Vibrator.vibrate(50);

						// redirect to buy the full version
						Intent animalIntent = new Intent();
						animalIntent.setClass(AnimelListActivity.this, PromoActivity.class);
						startActivity(animalIntent);
					} else {
						_Vibrator.vibrate(50);

						// Start/Call pet me activity
						Intent animalIntent = new Intent();
						animalIntent.setClass(AnimelListActivity.this, AnimelActivity.class);
						animalIntent.putExtra("name", v.getTag().toString()); // pass
																				// animal
																				// name
																				// along
																				// in
																				// intent
						startActivity(animalIntent);
					}

				}
			});
		}

	}

}
