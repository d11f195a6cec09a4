/*
 * Leaf clip that draws one bitmap at its frame matrix, with its own alpha scaled by the parent's.
 */
package cn.zg.graph.libs.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A picture placed as a clip.
 */
public class zBitmap extends zMovieClip {
	Bitmap bitmap;
	Paint paint = new Paint();

	public zBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void paint(Canvas Can, int al) {
		if (visible) {
			initPaint(Can);
			// Alpha 128 under a parent at 255 gives 128 * 255 / 255 = 128; integer division rounds
			// down.
			paint.setAlpha(alpha * al / 255);
			Can.drawBitmap(bitmap, 0, 0, paint);
		}
		// super.paint restores the canvas even when hidden, so the caller's save is always
		// matched.
		super.paint(Can, al);
	}
}
