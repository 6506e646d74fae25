package com.syvozo.livewallpaper.flurrypro;

import javax.microedition.khronos.opengles.GL;

/**
 * Returns the GL object to use in place of the given one.
 */
interface GLWrapper {

	GL wrap(GL gl);
}
