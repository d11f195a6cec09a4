/*
 * Provides a live wallpaper whose engine drives a BackGround scene through a Handler message loop.
 * Each message runs logic, then paint, then reposts itself, so the scene animates only while
 * messages keep coming. onSurfaceChanged locks a canvas once to measure the surface and writes the
 * sizes and scale factors into shared Utils fields. onVisibilityChanged builds the scene on first
 * show and starts or cancels the loop. The destroy callbacks remove the scene's pictures.
 */
package cn.zg.graph.rs7008;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import cn.zg.graph.libs.BitmapManager;
import cn.zg.graph.libs.DrawableManager;
import cn.zg.graph.libs.Utils;

public class MainService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new MyEngine();
	}

	class MyEngine extends Engine {
		Matrix matrix = new Matrix();
		BackGround background;
		Resources res;
		/**
		 * onSurfaceChanged and paint share this field; each posts the canvas it locked and sets
		 * the field back to null, so the next use locks a fresh one.
		 */
		Canvas canvas;
		SurfaceHolder mholder;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			setTouchEventsEnabled(true);
			ShowLogo[0] = true;
			Utils.Context = getApplicationContext();
			res = getResources();
			DrawableManager.init(res);
			BitmapManager.init(res);
			Utils.CURRENT = 0;
			super.onCreate(surfaceHolder);
		}

		public void onSurfaceCreated(SurfaceHolder holder) {
			mholder = holder;
			mholder.setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
		}

		public void onSurfaceChanged(SurfaceHolder holder, int format,int desiredWidth, int desiredHeight) {
			int lockwidth = 0;
			int lockheight = 0;
			mholder = holder;
			mholder.setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
			try {
				if (canvas == null)
					canvas = mholder.lockCanvas();
				// The engine's holder gives null when it cannot lock; the surface's own size is used.
				lockwidth = canvas != null ? canvas.getWidth() : desiredWidth;
				lockheight = canvas != null ? canvas.getHeight() : desiredHeight;
				// In landscape the short side is stored as Width and screenWidth, so the scale
				// always comes from the short side: a 1280x720 canvas gives Width 720 here.
				if (desiredWidth > desiredHeight) {
					Utils.Width = lockheight;
					Utils.screenWidth = lockheight;
					Utils.screenHeight = lockwidth;
					Utils.isWidth = true;
					// When a 1280x720 request yields an 800x480 canvas, the screen size used for
					// ratio is set to 480x854.
					if (desiredWidth == 1280 && desiredHeight == 720 && lockwidth == 800 && lockheight == 480) {
						Utils.screenWidth = 480;
						Utils.screenHeight = 854;
					}
				} else {
					Utils.Width = lockwidth;
					Utils.screenWidth = lockwidth;
					Utils.screenHeight = lockheight;
					Utils.isWidth = false;
					if (desiredWidth == 720 && desiredHeight == 1280 && lockwidth == 480 && lockheight == 800) {
						Utils.screenWidth = 480;
						Utils.screenHeight = 854;
					}
				}
			} catch (Exception e) {
			} finally {
				if (canvas != null) {
					mholder.unlockCanvasAndPost(canvas);
					canvas = null;
				}
			}
			// Runs before Width is overwritten with the canvas width below.
			Utils.rateX = Utils.Width / Utils.FLA_Width;
			Utils.ratio = Utils.screenWidth / Utils.FLA_Width;
			Utils.Width = lockwidth;
			Utils.Height = lockheight;
		}
		public void onTouchEvent(MotionEvent event) {
			if (background != null)
				background.onTouchEvent(event);
			super.onTouchEvent(event);
		}
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// The scene is built once; on later shows only setRects is called on the existing
				// one.
				if (background == null) {
					background = new BackGround();
					background.format(Utils.CURRENT);
				} else {
					background.setRects();
				}
				canvas = null;
				handler.sendEmptyMessage(0);
			} else {
				// Removing the pending message stops the loop, because each run is what posts the
				// next.
				handler.removeMessages(0);
			}
		}

		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
		}
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			if (background != null)
				background.removePicture();
			super.onSurfaceDestroyed(holder);
		}
		public void onDestroy() {
			if (background != null) {
				background.removePicture();
			}
			background = null;
			handler.removeMessages(0);
			System.gc();
			Utils.CURRENT = 0;
			super.onDestroy();
		}
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				long times = System.currentTimeMillis();
				logic();
				paint();
				Utils.time_step = (System.currentTimeMillis() - times);
				// The next frame is delayed by Utils.fps minus the time this one took; Handler
				// treats a negative delay as no delay.
				long nextfps = Utils.fps - Utils.time_step;
				sendEmptyMessageDelayed(0, nextfps);
			}
		};
		public void logic() {
			if (background != null) {
				background.logic();
			}
		}
		public void paint() {
			try {
				if (canvas == null)
					canvas = mholder.lockCanvas();
				if (canvas != null) {
					if (background != null) {
						// CLEAR wipes the canvas to transparent, whatever the colour given, before
						// the scene paints.
						canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
						background.paint(canvas);
					}
				}
				if (canvas != null) {
					mholder.unlockCanvasAndPost(canvas);
					canvas = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	static boolean[] ShowLogo = new boolean[1];
}
