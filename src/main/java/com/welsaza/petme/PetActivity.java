/*
 * Variant of the inherited animal list screen that sets the pet frame and the pet tab selector.
 */
package com.welsaza.petme;

import android.os.Bundle;

public class PetActivity extends AnimelListActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Parent setup runs before the view lookup and restyling below.
		super.onCreate(savedInstanceState);
		findViewById(R.id.Animals_btn_LinearLayout)
		.setBackgroundResource(R.drawable.frame_pet);
		handleTabPress("pet", R.drawable.btn_selector_pet);
	}

}
