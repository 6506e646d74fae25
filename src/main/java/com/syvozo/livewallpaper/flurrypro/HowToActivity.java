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

	private Button b1 = null;
	private Button b2 = null;
	private TextView tv = null;
	private static final String WALLPAPER_CHOOSER = "android.service.wallpaper.LIVE_WALLPAPER_CHOOSER";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		boolean hasWallpaperFeature;
		hasWallpaperFeature = isIntentAvailable(this, WALLPAPER_CHOOSER);

		if (hasWallpaperFeature) {

			requestWindowFeature(Window.FEATURE_NO_TITLE);

			Configuration config = getResources().getConfiguration();

			if (config.orientation == Configuration.ORIENTATION_LANDSCAPE)
				setContentView(R.layout.howto_landscape);
			else
				setContentView(R.layout.howto);

			b1 = (Button) findViewById(R.id.button_takeme);
			b2 = (Button) findViewById(R.id.button_close);

			tv = (TextView) findViewById(R.id.upgrade_link);
			
			b1.setOnClickListener(this);
			b2.setOnClickListener(this);
			tv.setOnClickListener(this);

		} else {
			setContentView(R.layout.howto_nosupport);
			b2 = (Button) findViewById(R.id.button_close);
			b2.setOnClickListener(this);
		}

	}

	public static boolean isIntentAvailable(Context context, String action) {
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	@Override
	public void onClick(View v) {
		if (v == b1) {
			Intent intent = new Intent(WALLPAPER_CHOOSER);

			startActivity(intent);

		} else  if (v == tv) {
				Uri uri = Uri.parse("market://search?q=pub:\"Placeholder Labs\"");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);
		}

		finish();

	}

}
