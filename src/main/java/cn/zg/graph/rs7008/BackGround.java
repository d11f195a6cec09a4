/*
 * Owns the single effect clip and drives it: format reads the duration and builds the effect,
 * logic reloads or restarts it before stepping, and paint draws the background and then the
 * effect. removePicture only sets state that the next logic call notices, so no separate reload
 * call is needed after freeing.
 */
package cn.zg.graph.rs7008;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import cn.zg.graph.libs.MovieClip;
import cn.zg.graph.libs.Utils;

/**
 * Runs one effect over its background picture for the wallpaper and the in-app preview. The effect
 * starts over once it has played Utils.effectTimeOut ms.
 */
public class BackGround {
	MovieClip clip;
	long startTime;

	/**
	 * Builds effect n (0 is Effects_027, the only one) and loads it, with the effect duration
	 * stored in "wedpic".
	 */
	public void format(int n) {
		// Read on every format, defaulting to 30000 ms when nothing is stored.
		Utils.effectTimeOut = Utils.Context.getSharedPreferences("wedpic", Context.MODE_PRIVATE)
				.getLong("timeOfEffect", 30 * 1000);
		clip = new Effects_027();
		clip.init(R.drawable.img1);
		setRects();
	}

	/**
	 * Lays the effect out again for the current size. The background picture is loaded anew; the
	 * effect's own pictures are loaded where removePicture freed them and kept otherwise.
	 */
	public void setRects() {
		// The old picture is freed before loading, so a size change does not keep two copies.
		clip.remove_bg();
		clip.load_bg();
		clip.load_effect();
		// The duration clock starts again from the new layout.
		startTime = SystemClock.uptimeMillis();
	}

	public void logic() {
		// Pictures freed by removePicture come back before the next frame is drawn.
		if (!clip.mode_paly) {
			setRects();
		} else if (SystemClock.uptimeMillis() - startTime >= Utils.effectTimeOut) {
			clip.load_effect();
			startTime = SystemClock.uptimeMillis();
		}
		clip.logic();
	}

	public void paint(Canvas can) {
		// bitmap is null after remove until setRects loads it again.
		if (clip.bitmap != null) {
			can.drawBitmap(clip.bitmap, clip.bg_x, clip.bg_y, null);
		}
		clip.paint(can);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return clip.onTouchEvent(event);
	}

	public void removePicture() {
		clip.remove();
	}
}
