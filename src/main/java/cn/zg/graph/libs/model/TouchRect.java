/*
 * Tracks one pointer over one rectangle: onPress arms isPress on a down inside RectF, onAction
 * disarms it on an up, a cancel or a move outside, and onRelease reports a click on an up inside
 * while armed. The press state lives between events, so all three must see the same stream.
 */
package cn.zg.graph.libs.model;

import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * A button's hit area. RectF starts as the rect given and is mapped by its owner to where the button
 * was drawn; resetRect puts the given rect back. A press and a release inside it make a click.
 */
public class TouchRect {
	public RectF RectF;
	RectF rect;
	boolean isPress;

	public TouchRect(float left, float right, float top, float bottom) {
		// RectF takes left, top, right, bottom, while this constructor takes left, right, top,
		// bottom, so the order is swapped here.
		rect = new RectF(left, top, right, bottom);
		// A separate copy, so offsetting RectF leaves rect unchanged for resetRect.
		RectF = new RectF(rect);
	}

	public void resetRect() {
		RectF.set(rect);
	}

	public boolean onPress(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && RectF.contains(event.getX(), event.getY())) {
			isPress = true;
			return true;
		}
		return false;
	}

	public boolean onRelease(MotionEvent event) {
		// onRelease never clears isPress; only onAction does.
		return isPress && event.getAction() == MotionEvent.ACTION_UP
				&& RectF.contains(event.getX(), event.getY());
	}

	/**
	 * Ends the press when the touch ends or leaves the rect of clip's button.
	 */
	public void onAction(MotionEvent event, zMovieClip clip) {
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL
				|| !RectF.contains(event.getX(), event.getY())) {
			isPress = false;
		}
	}
}
