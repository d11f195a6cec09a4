/*
 * Draws five animated fish and 27 rising bubbles over the background picture that MovieClip
 * handles. load_effect decodes the 22 fish frames and four bubble frames at sizes scaled by
 * Utils.rateX and places every item. logic moves the bubbles and lets each fish update itself.
 * paint runs only when the inherited mode_paly flag is set; it advances animation frames and draws
 * each item through its own matrix. remove_effect and remove recycle and null both bitmap arrays,
 * which lets a later load_effect decode them again.
 */
package cn.zg.graph.rs7008;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import cn.zg.graph.libs.ClipItem;
import cn.zg.graph.libs.DrawableManager;
import cn.zg.graph.libs.MovieClip;
import cn.zg.graph.libs.Utils;

import java.util.ArrayList;
import java.util.Random;

public class Effects_027 extends MovieClip {
	int listLength = 5;
	int qipaolength = 27;
	effect_027 fish, eItem;
	ArrayList<effect_027> effectList = new ArrayList<effect_027>();
	ClipItem cItem;
	ArrayList<ClipItem> qipaoList = new ArrayList<ClipItem>();
	Bitmap[] qipaobit = new Bitmap[4];
	Bitmap[] fishbit = new Bitmap[22];
	int[] qipaoid = new int[] { R.drawable.pao1, R.drawable.pao2,
			R.drawable.pao3, R.drawable.pao4 };
	int[] fishid = new int[] { R.drawable.tianshiyu1, R.drawable.tianshiyu2,
			R.drawable.tianshiyu3, R.drawable.tianshiyu4,
			R.drawable.tianshiyu5, R.drawable.tianshiyu6,
			R.drawable.tianshiyu7, R.drawable.tianshiyu8,
			R.drawable.tianshiyu9, R.drawable.tianshiyu10,
			R.drawable.tianshiyu11, R.drawable.tianshiyu12,
			R.drawable.tianshiyu13, R.drawable.tianshiyu14,
			R.drawable.tianshiyu15, R.drawable.tianshiyu16,
			R.drawable.tianshiyu17, R.drawable.tianshiyu18,
			R.drawable.tianshiyu19, R.drawable.tianshiyu20,
			R.drawable.tianshiyu21, R.drawable.tianshiyu22 };
	int w, h;
	Random r = new Random();
	float x_offset;
	/**
	 * Tick counter that runs 0..300 and then wraps, a 301-tick cycle; at tick 299 the bubble
	 * column moves to a new x_offset.
	 */
	int frame = 0;
	Paint pat = new Paint();

	/**
	 * The item objects are created once here; load_effect only reconfigures these same objects.
	 */
	public Effects_027() {
		for (int i = 0; i < listLength; i++) {
			effectList.add(new effect_027());
		}
		for (int i = 0; i < qipaolength; i++) {
			qipaoList.add(new ClipItem());
		}
	}

	public void init(int frame) {
		super.init(frame);
	}

	public void load_bg() {
		super.load_bg();
		if (bitmap != null) {
			if (!Utils.isWidth) {
				// Centres the picture: a 600 px wide bitmap on a 540 px width gives bg_x = -30. In
				// landscape, Height is used for x and Width for y.
				this.bg_x = (Utils.Width - bitmap.getWidth()) / 2;
				this.bg_y = (Utils.Height - bitmap.getHeight()) / 2;
			} else {
				this.bg_x = (Utils.Height - bitmap.getWidth()) / 2;
				this.bg_y = (Utils.Width - bitmap.getHeight()) / 2;
			}
		}
	}

	public void load_effect() {
		w = (int) (123 * Utils.rateX);
		h = (int) (252 * Utils.rateX);
		for (int i = 0; i < fishbit.length; i++) {
			if (fishbit[i] == null) {
				fishbit[i] = DrawableManager.loadBitmapById(fishid[i], w, h);
			}
		}
		for (int i = 0; i < effectList.size(); i++) {
			fish = effectList.get(i);
			// Each fish starts on a random one of the 22 frames, so their animations run out of
			// step.
			fish.frame = r.nextInt(fishbit.length);
			switch (i) {
			case 0:
				fish.fish_size = 0.8f;
				fish.rate = 3 * Utils.rateX;
				break;

			case 1:
				fish.fish_size = 0.6f;
				fish.rate = 2 * Utils.rateX;
				break;

			case 2:
				fish.fish_size = 0.6f;
				fish.rate = 2 * Utils.rateX;
				break;

			case 3:
				fish.fish_size = 0.8f;
				fish.rate = 3 * Utils.rateX;
				break;

			case 4:
				fish.fish_size = 0.6f;
				fish.rate = 2 * Utils.rateX;
				break;
			}
			// Every fish frame is decoded at the same w by h, so frame 0's size stands for all of
			// them.
			fish.fish_w = fishbit[0].getWidth() * fish.fish_size;
			fish.fish_h = fishbit[0].getHeight() * fish.fish_size;
			fish.load_effect();
		}

		w = (int) (24 * Utils.rateX);
		h = (int) (23 * Utils.rateX);
		for (int i = 0; i < qipaobit.length; i++) {
			if (qipaobit[i] == null) {
				qipaobit[i] = DrawableManager.loadBitmapById(qipaoid[i], w, h);
			}
		}

		// Left edge of the bubble column: a random x across the width, moved 30 scaled px left;
		// each bubble adds 0 to 29 scaled px to it.
		x_offset = (r.nextFloat() * Utils.Width - 30 * Utils.rateX);
		for (int i = 0; i < qipaoList.size(); i++) {
			cItem = qipaoList.get(i);
			cItem.xpoint = x_offset + r.nextInt(30) * Utils.rateX;
			// The first placement spreads bubbles from one to two screen heights down, so they
			// enter over time; rebuild uses only the first third of a height below the screen.
			cItem.ypoint = Utils.Height + Utils.Height * r.nextFloat();
			cItem.xspeed = 0;
			cItem.life = 200;
			// Upward speed between 4 and 8 scaled px per tick.
			cItem.yspeed = (-r.nextFloat() * 4 - 4) * Utils.rateX;
			// i % 8 picks one of three size pairs: the smallest for 0, 3, 5 and 7, the middle for
			// 1, 4 and 6, and the largest for 2.
			switch (i % 8) {
			case 0:
				cItem.xscale = 0.25f;
				cItem.yscale = 0.3043478f;
				break;

			case 1:
				cItem.xscale = 0.33333334f;
				cItem.yscale = 0.39130434f;
				break;
			case 2:
				cItem.xscale = 0.41666666f;
				cItem.yscale = 0.47826087f;
				break;
			case 3:
				cItem.xscale = 0.25f;
				cItem.yscale = 0.3043478f;
				break;
			case 4:
				cItem.xscale = 0.33333334f;
				cItem.yscale = 0.39130434f;
				break;
			case 5:
				cItem.xscale = 0.25f;
				cItem.yscale = 0.3043478f;
				break;
			case 6:
				cItem.xscale = 0.33333334f;
				cItem.yscale = 0.39130434f;
				break;

			case 7:
				cItem.xscale = 0.25f;
				cItem.yscale = 0.3043478f;
				break;

			case 8:
				cItem.xscale = 0.41666666f;
				cItem.yscale = 0.47826087f;
				break;
			}
		}
		super.load_effect();
	}

	public void remove_bg() {
		for (int i = 0; i < effectList.size(); i++) {
			effectList.get(i).reset();
		}
		super.remove_bg();
	}

	public void remove_effect() {
		for (int i = 0; i < fishbit.length; i++) {
			if (fishbit[i] != null) {
				fishbit[i].recycle();
				fishbit[i] = null;
			}
		}
		for (int i = 0; i < qipaobit.length; i++) {
			if (qipaobit[i] != null) {
				qipaobit[i].recycle();
				qipaobit[i] = null;
			}
		}
		for (int i = 0; i < effectList.size(); i++) {
			effectList.get(i).reset();
		}
		super.remove_effect();
	}

	public void remove() {
		for (int i = 0; i < fishbit.length; i++) {
			if (fishbit[i] != null) {
				fishbit[i].recycle();
				fishbit[i] = null;
			}
		}
		for (int i = 0; i < qipaobit.length; i++) {
			if (qipaobit[i] != null) {
				qipaobit[i].recycle();
				qipaobit[i] = null;
			}
		}
		for (int i = 0; i < effectList.size(); i++) {
			effectList.get(i).reset();
		}
		super.remove();
	}

	public boolean onTouchEvent(MotionEvent event) {
		for (int i = 0; i < effectList.size(); i++) {
			effectList.get(i).onTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}

	public void rebuild(ClipItem cItem) {
		cItem.xpoint = x_offset + r.nextInt(30) * Utils.rateX;
		cItem.ypoint = Utils.Height + Utils.Height * r.nextFloat() / 3;
		cItem.xspeed = 0;
		cItem.life = 200;
		cItem.yspeed = (-r.nextFloat() * 4 - 4) * Utils.rateX;
	}

	public void margin_test(ClipItem cItem) {
		// A bubble is placed again below the screen once it is more than 24 scaled px above the
		// top edge, or once its life is 0.
		if (cItem.ypoint < -24 * Utils.rateX || cItem.life == 0) {
			this.rebuild(cItem);
		}
	}

	public int logic() {
		if (bitmap != null) {
			if (!Utils.isWidth) {
				this.bg_x = (Utils.Width - bitmap.getWidth()) / 2;
				this.bg_y = (Utils.Height - bitmap.getHeight()) / 2;
			} else {
				this.bg_x = (Utils.Height - bitmap.getWidth()) / 2;
				this.bg_y = (Utils.Width - bitmap.getHeight()) / 2;
			}
		}
		if (frame + 1 <= 300) {
			frame++;
		} else {
			frame = 0;
		}
		for (int i = 0; i < effectList.size(); i++) {
			eItem = effectList.get(i);
			eItem.logic();
		}
		for (int i = 0; i < qipaoList.size(); i++) {
			cItem = qipaoList.get(i);
			cItem.xpoint = cItem.xpoint + cItem.xspeed;
			cItem.ypoint = cItem.ypoint + cItem.yspeed;
			margin_test(cItem);
		}
		if (frame == 299) {
			x_offset = (r.nextFloat() * Utils.Width - 30 * Utils.rateX);
		}
		return super.logic();
	}

	public void paint(Canvas can) {
		if (mode_paly) {

			for (int i = 0; i < effectList.size(); i++) {
				eItem = effectList.get(i);
				// setScale replaces the whole matrix on each paint, so transforms do not pile up;
				// fish_size scales both axes, and x also takes the item's scale.
				eItem.mat.setScale(eItem.scale * eItem.fish_size,
						eItem.fish_size);
				eItem.mat.postTranslate(eItem.xpoint, eItem.ypoint);
				pat.setColor(Color.BLACK);
				if (eItem.istouched) {
					// Touched fish advance two frames per paint; the wrap goes to 0, so a touched
					// fish on frame 20 jumps to 0 and skips 21.
					if (eItem.frame + 2 < fishbit.length) {
						eItem.frame += 2;
					} else {
						eItem.frame = 0;
					}
					can.drawBitmap(fishbit[eItem.frame], eItem.mat, null);
				}
				if (!eItem.istouched) {
					if (eItem.frame + 1 < fishbit.length) {
						eItem.frame++;
					} else {
						eItem.frame = 0;
					}
					can.drawBitmap(fishbit[eItem.frame], eItem.mat, null);
				}
			}

			for (int i = 0; i < qipaoList.size(); i++) {
				cItem = qipaoList.get(i);
				// Each bubble steps through the four bubble frames, one per paint.
				if (cItem.id + 1 < qipaobit.length) {
					cItem.id += 1;
				} else {
					cItem.id = 0;
				}
				// setRotate resets the matrix; rotating 15 degrees about the bitmap's corner comes
				// first, then scaling, and translating comes last, so the position is in unscaled
				// screen pixels.
				cItem.matrix.setRotate(15, 0, 0);
				cItem.matrix.postScale(cItem.xscale, cItem.yscale);
				cItem.matrix.postTranslate(cItem.xpoint, cItem.ypoint);
				can.drawBitmap(qipaobit[cItem.id], cItem.matrix, null);
			}
		}
	}
}
