/*
 * Inflates the promo layout and gives its two buttons click handlers: back calls finish(), so the
 * screen below it shows again, and download sends an ACTION_VIEW intent for a market: URI while
 * this screen stays open underneath.
 */
package com.welsaza.petme;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Shown for the animals locked in the lite version. Back returns to the animal list, and
 * download opens the full version's store page.
 */
public class PromoActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because the findViewById calls below look only inside it.
		setContentView(R.layout.promo);

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Open the store page of the full version
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.welsaza.petme")));
			}
		});
	}

}
