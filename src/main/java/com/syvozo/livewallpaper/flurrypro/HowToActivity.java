/*
 * Instruction screen that first checks whether a live wallpaper chooser activity exists. If one
 * does, it shows a how-to layout chosen by orientation, with buttons to open the chooser or close,
 * and an upgrade link. If none does, it shows a no-support layout with only a close button. Every
 * click ends the activity after doing its action.
 */
package com.syvozo.livewallpaper.flurrypro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class HowToActivity extends Activity implements OnClickListener {

	private Button takeMeButton;
	private Button closeButton;
	private TextView upgradeLink;
	private static final String WALLPAPER_CHOOSER = "android.service.wallpaper.LIVE_WALLPAPER_CHOOSER";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		boolean hasWallpaperFeature = isIntentAvailable(this, WALLPAPER_CHOOSER);

		if (hasWallpaperFeature) {

			// Must come before setContentView, as it does here.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			// Orientation is read once, at creation, to choose between the two layouts.
			Configuration config = getResources().getConfiguration();

			if (config.orientation == Configuration.ORIENTATION_LANDSCAPE)
				setContentView(R.layout.howto_landscape);
			else
				setContentView(R.layout.howto);

			takeMeButton = findViewById(R.id.button_takeme);
			closeButton = findViewById(R.id.button_close);

			upgradeLink = findViewById(R.id.upgrade_link);
			
			takeMeButton.setOnClickListener(this);
			closeButton.setOnClickListener(this);
			upgradeLink.setOnClickListener(this);

		} else {
			setContentView(R.layout.howto_nosupport);
			closeButton = findViewById(R.id.button_close);
			closeButton.setOnClickListener(this);
		}

	}

	/**
	 * True when at least one activity handles the action as a default; MATCH_DEFAULT_ONLY limits
	 * results to activities that an implicit startActivity call can reach.
	 */
	public static boolean isIntentAvailable(Context context, String action) {
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	@Override
	public void onClick(View v) {
		// In the no-support layout, takeMeButton and upgradeLink stay null, so the close button
		// matches neither branch and only finishes.
		if (v == takeMeButton) {
			Intent intent = new Intent(WALLPAPER_CHOOSER);

			startActivity(intent);

		} else  if (v == upgradeLink) {
				Uri uri = Uri.parse("market://search?q=pub:\"Placeholder Labs\"");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);
		}

		finish();

	}

}
