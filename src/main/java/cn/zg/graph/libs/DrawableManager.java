/*
 * Decodes a drawable from the shared Resources and scales it to an exact pixel size, then frees
 * the unscaled copy so only the sized picture stays in memory.
 */
package cn.zg.graph.libs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes pictures from the resources given to BitmapManager.init, so either init serves it.
 */
public class DrawableManager extends BitmapManager {

	/**
	 * Gives the drawable decoded and scaled to w x h pixels.
	 */
	public static Bitmap loadBitmapById(int id, int w, int h) {
		Bitmap src = BitmapFactory.decodeResource(res, id);
		Bitmap bitmap = Bitmap.createScaledBitmap(src, w, h, true);
		// createScaledBitmap may hand back the source itself when the size already matches;
		// recycling it then would free the very picture being returned.
		if (bitmap != src) {
			src.recycle();
		}
		return bitmap;
	}
}
