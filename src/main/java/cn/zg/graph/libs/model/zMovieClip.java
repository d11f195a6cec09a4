/*
 * Per-frame runtime for converted clips: FormatFrame stores tables indexed by the parent's frame,
 * logic picks the row for that frame and advances the clip's own counter, and paint draws and then
 * restores. A parent steps each child with its own frame index before painting and saves the
 * canvas before each child's paint, since every paint ends in restore.
 */
package cn.zg.graph.libs.model;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.MotionEvent;

import cn.zg.graph.libs.Utils;

/**
 * A clip converted from a Flash movie. Its parent places it with the frame data of FormatFrame:
 * for each of the parent's frames the clip's display (its shown frame + 1, 0 where it is absent),
 * its matrix in design pixels and its alpha. RATIO, Utils.ratio when the clip is built, puts design
 * pixels on the screen: pictures are loaded at that scale and FormatFrame scales the translations.
 * A clip's paint ends by restoring what its caller saved.
 */
public class zMovieClip {
	public int _totalframes = 1, _currentframe, CID;
	/**
	 * Read once when the clip is built, so Utils.ratio must be set first; SettingView sets it
	 * before new root().
	 */
	public float RATIO = Utils.ratio;
	public boolean visible = true;
	public int alpha = 255, display;
	// Flag bits: 1 shows the clip, 2 plays its frames.
	public int defFlag = 3;
	/**
	 * Working flags; init puts defFlag back into them.
	 */
	int flag = 3;
	public zMovieClip _parent;
	public Matrix maskMx = new Matrix();
	Matrix matrix = new Matrix();
	int[] frameDisplay, frameAlpha;
	Matrix[] frameMatrix;

	/**
	 * d, m and a hold the display, the matrix values (as Matrix.setValues takes them) and the
	 * alpha for each of the parent's frames.
	 */
	public void FormatFrame(int[] d, float[][] m, int[] a) {
		frameDisplay = d;
		frameAlpha = a;
		frameMatrix = new Matrix[m.length];
		for (int i = 0; i < m.length; i++) {
			// Cloned, so scaling the translation leaves the caller's array unchanged.
			float[] values = m[i].clone();
			// Only the translation is scaled, because pictures are already loaded at RATIO: at
			// ratio 2 a design offset of (10, 20) becomes (20, 40).
			values[Matrix.MTRANS_X] *= RATIO;
			values[Matrix.MTRANS_Y] *= RATIO;
			frameMatrix[i] = new Matrix();
			frameMatrix[i].setValues(values);
		}
	}

	public void init() {
		_currentframe = 0;
		// Goes back to frame 0 and to defFlag, which also sets visible from bit 1.
		setFlag(defFlag);
	}

	public void setFlag(int flag) {
		this.flag = flag;
		visible = (flag & 1) != 0;
	}

	/**
	 * The frame's actions; a converted clip overrides it.
	 */
	public void script() {
	}

	/**
	 * Takes the parent's frame tFrame from the frame data, then moves on one frame while playing.
	 * Returns the clip's current frame.
	 */
	public int logic(int tFrame) {
		return step(tFrame);
	}

	/**
	 * logic without the frame's script.
	 */
	public int logicG(int tFrame) {
		return step(tFrame);
	}

	int step(int tFrame) {
		// A clip with no frame data keeps its matrix, alpha and visibility.
		if (frameDisplay != null) {
			// A table entry of 0 gives -1 and hides the clip: {1, 0} shows it on frame 0 and hides
			// it on frame 1.
			display = frameDisplay[tFrame] - 1;
			visible = (flag & 1) != 0 && display >= 0;
			matrix = frameMatrix[tFrame];
			alpha = frameAlpha[tFrame];
		}
		if ((flag & 2) != 0) {
			// Wraps at _totalframes; with the default of 1 the frame always stays 0.
			_currentframe = (_currentframe + 1) % _totalframes;
		}
		return _currentframe;
	}

	public void paint(Canvas Can, int al) {
		// Matches a save made by the caller; a restore with no save left underflows the canvas
		// stack.
		Can.restore();
	}

	public void initPaint(Canvas Can) {
		// concat rather than set, so this clip's matrix builds on the transform its parents
		// already applied.
		Can.concat(matrix);
	}

	/**
	 * Gives maskMx, the matrix that masks under this clip are drawn with.
	 */
	public void maskPaint(Canvas Can, Matrix m) {
		maskMx.set(m);
		// preConcat applies this clip's matrix first, so maskMx takes the clip's own coordinates
		// through the parent's m.
		maskMx.preConcat(matrix);
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public void getURL(String url) {
		Utils.Context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
