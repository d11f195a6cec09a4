/*
 * Decodes a drawable in a chosen pixel config and resizes it by a factor rather than to a fixed
 * size, so a picture drawn at design size lands at its screen size.
 */
package cn.zg.graph.libs.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.zg.graph.libs.Utils;

/**
 * Loads the converted movie's pictures from the resources of Utils.Context.
 */
public class BitmapManager {

	/**
	 * Gives the drawable decoded in config and scaled by ratio. quality is not needed to decode a
	 * resource.
	 */
	public static Bitmap loadBitmapById(int id, float ratio, int quality, Bitmap.Config config) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = config;
		Bitmap src = BitmapFactory.decodeResource(Utils.Context.getResources(), id, options);
		// Math.round keeps each side nearest: a 130-pixel side becomes 260 at ratio 2 and 116 at
		// ratio 0.889.
		Bitmap bitmap = Bitmap.createScaledBitmap(src, Math.round(src.getWidth() * ratio),
				Math.round(src.getHeight() * ratio), true);
		// The source is freed only when scaling produced a separate picture.
		if (bitmap != src) {
			src.recycle();
		}
		return bitmap;
	}
}
