/*
 * Runs a draw loop on a worker thread: surfaceChanged sets the scale, rebuilds the stage and
 * starts the loop, and surfaceDestroyed stops it and waits. Each pass steps root._root, clears,
 * draws and posts, then sleeps 40 ms. Touches come in on the UI thread and go straight to the same
 * root.
 */
package zg.lw.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Draws the converted movie from root on its own thread while the surface lasts. The design width
 * Utils.FLA_Width spans the view's width.
 */
public class SettingView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	SurfaceHolder holder;
	Thread thread;
	/**
	 * volatile, so the loop sees a stop written by the UI thread.
	 */
	volatile boolean isRun;

	public SettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	public void surfaceCreated(SurfaceHolder holder) {
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// A new size replaces the thread of the old one.
		surfaceDestroyed(holder);
		this.holder = holder;
		// A 1080-pixel-wide surface gives ratio 1080 / 540 = 2; it is set before new root()
		// because clips read it when built.
		Utils.ratio = width / Utils.FLA_Width;
		StaticBitmap.initBitmap();
		// The constructor stores itself in root._root, which run and onTouchEvent then use.
		new root();
		isRun = true;
		thread = new Thread(this);
		thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		isRun = false;
		if (thread != null) {
			try {
				// Waiting means no pass still draws on the old holder once this returns.
				thread.join();
			} catch (InterruptedException e) {
			}
		}
	}

	public void run() {
		while (isRun) {
			Canvas can = holder.lockCanvas();
			if (can != null) {
				// The stage is stepped only when a canvas was locked, so the movie pauses while
				// the surface cannot be drawn.
				root._root.logic(0);
				can.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				// Matches the restore that root.paint ends with.
				can.save();
				root._root.paint(can, 255);
				holder.unlockCanvasAndPost(can);
			}
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		root._root.onTouchEvent(event);
		return true;
	}
}
