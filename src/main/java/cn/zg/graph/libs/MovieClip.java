/*
 * Base lifecycle of an effect: init records the background id, load_bg decodes it at screen size,
 * load_effect and remove_effect switch mode_paly, and remove frees the picture and stops play.
 * logic, paint and onTouchEvent are hooks that do nothing here, while BackGround calls them every
 * frame.
 */
package cn.zg.graph.libs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Base of an effect: a background picture drawn at (bg_x, bg_y) and the effect, which plays while
 * mode_paly is true.
 */
public class MovieClip {
	public Bitmap bitmap;
	public int bg_x, bg_y;
	public boolean mode_paly;
	int bgId;

	/**
	 * Takes the drawable id of the effect's background picture.
	 */
	public void init(int frame) {
		bgId = frame;
	}

	/**
	 * Loads the background picture at the 540x960 design size scaled by Utils.rateX.
	 */
	public void load_bg() {
		// With rateX 480/540 = 0.889 the picture is 480x853 pixels; one factor scales both sides,
		// so the 540x960 aspect is kept.
		bitmap = DrawableManager.loadBitmapById(bgId, (int) (Utils.FLA_Width * Utils.rateX),
				(int) (Utils.FLA_Height * Utils.rateX));
	}

	public void load_effect() {
		mode_paly = true;
	}

	public void remove_bg() {
		// The null check lets remove_bg run twice, or before any load, without touching a recycled
		// picture.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	public void remove_effect() {
		mode_paly = false;
	}

	public void remove() {
		remove_bg();
		mode_paly = false;
	}

	public int logic() {
		return 0;
	}

	public void paint(Canvas can) {
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Returns true so a touch counts as handled even when the effect ignores it.
		return true;
	}
}
