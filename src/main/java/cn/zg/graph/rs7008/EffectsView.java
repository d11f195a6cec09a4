/*
 * Runs an animated scene full screen inside an ordinary view. The first surface size change builds
 * a BackGround scene. That same callback writes the screen size and scale factors into shared
 * Utils fields, and only then starts a worker thread that loops logic then paint onto the locked
 * surface canvas at up to 18 frames a second. leaveEffect and backEffect pause and resume the
 * animation through the volatile isRun flag and a freshly started thread. Touches are passed to
 * the scene.
 */
package cn.zg.graph.rs7008;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.zg.graph.libs.BitmapManager;
import cn.zg.graph.libs.Utils;

/**
 * Surface callbacks own the drawing thread: each size change stops the running one and starts a new
 * one, and destroy stops it and waits for it to end before removing the pictures.
 */
public class EffectsView extends SurfaceView implements
		SurfaceHolder.Callback {

	private SurfaceHolder msurfaceHolder;
	/**
	 * The drawing thread reads this at the top of each loop pass while the UI thread writes it;
	 * volatile makes a cleared flag visible, so the loop ends after its current frame.
	 */
	public volatile boolean isRun = false;
	EffectsThread effectsThread;
	BackGround background;
	private final int fps = 18;
	Resources res;
	private long time;

	public EffectsView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		msurfaceHolder = holder;
		Utils.Width = width;
		Utils.Height = height;
		// scale relative to a 540x960 design size
		if (width > height) {
			Utils.isWidth = true;
			Utils.rateX = Utils.Height / Utils.FLA_Width;
			Utils.rateY = Utils.Width / Utils.FLA_Height;
		} else {
			Utils.isWidth = false;
			Utils.rateX = Utils.Width / Utils.FLA_Width;
			Utils.rateY = Utils.Height / Utils.FLA_Height;
		}
		Utils.Width = width;
		Utils.Height = height;
		res = getResources();
		BitmapManager.init(res);
		if (background == null) {
			background = new BackGround();
			background.format(0);
		}
		// A thread from an earlier size change is stopped and joined first, so one thread draws.
		isRun = false;
		if (effectsThread != null) {
			try {
				effectsThread.join();
			} catch (InterruptedException e) {
			}
		}
		effectsThread = new EffectsThread();
		isRun = true;
		effectsThread.start();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		msurfaceHolder = holder;
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		isRun = false;
		boolean retry = true;
		while (retry) {
			try {
				// Loops until join returns, so an interruption cannot end the wait while the
				// thread may still be drawing.
				effectsThread.join();
				retry = false;
			} catch (Exception e) {
			}
		}
		if (background != null) {
			background.removePicture();
		}
		System.gc();
	}

	public void leaveEffect() {
		Utils.isOnPause = true;
		this.isRun = false;
	}

	public void backEffect() {
		Utils.isOnPause = false;
		effectsThread = new EffectsThread();
		this.isRun = true;
		effectsThread.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The canvas is null when lockCanvas fails, and then nothing is painted for that frame.
		if (canvas != null) {
			if (background != null)
				background.paint(canvas);
		}
		super.onDraw(canvas);
	}

	public void efLogic() {
		background.logic();
	}

	public class EffectsThread extends Thread {

		public void run() {
			while (isRun) {
				long nowTime = System.currentTimeMillis();
				Canvas can = null;
				try {
					can = msurfaceHolder.lockCanvas(null);
					efLogic();
					onDraw(can);
				} finally {
					if (can != null) {
						msurfaceHolder.unlockCanvasAndPost(can);
					}
				}
				time = System.currentTimeMillis() - nowTime;
				// Pads each frame to 1000 / 18 = 55 ms in integer math: a 20 ms frame sleeps 35
				// ms, and a 70 ms frame sleeps 0.
				long sleepTime = 1000 / fps - time > 0 ? 1000 / fps - time : 0;
				try {
					sleep(sleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		background.onTouchEvent(event);
		// Returning true consumes the down event, so the rest of the gesture is delivered here
		// too.
		return true;
	}
}
