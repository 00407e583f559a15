/*
 * Variant of the inherited animal list screen that only restyles it, setting the jungle frame and
 * the jungle tab selector.
 */
package com.welsaza.petme;

import android.os.Bundle;

public class JungleActivity extends AnimelListActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Parent setup runs before the view lookup and restyling below.
		super.onCreate(savedInstanceState);
		findViewById(R.id.Animals_btn_LinearLayout)
		.setBackgroundResource(R.drawable.frame_jungle);
		handleTabPress("Jungle", R.drawable.btn_selector_jungle);
	}
}
