// Stand-in for Robolectric's own ShadowWallpaperManager, which names an SDK 36 class: empty, so the real WallpaperManager runs.
package com.syvozo.livewallpaper.flurrypro;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
}
