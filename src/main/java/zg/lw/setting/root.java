/*
 * Top of the clip tree, reachable anywhere as _root; building a new one replaces it. logic
 * advances the stage and then hands its frame to SettingClip, and paint saves once before the
 * child so the child's closing restore balances.
 */
package zg.lw.setting;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.model.zMovieClip;

/**
 * The stage of the converted movie: it holds SettingClip at the origin.
 */
public class root extends zMovieClip {
	public static root _root;
	SettingClip settingClip;

	public root() {
		// SettingClip reads _root while it is built.
		_root = this;
		settingClip = new SettingClip();
		settingClip._parent = this;
		init();
	}

	@Override
	public int logic(int tFrame) {
		int re = super.logic(tFrame);
		// The child is placed by the stage's frame just computed, not by tFrame.
		settingClip.logic(_currentframe);
		return re;
	}

	@Override
	public void paint(Canvas Can, int al) {
		if (visible) {
			initPaint(Can);
			Can.save();
			settingClip.paint(Can, alpha * al / 255);
		}
		super.paint(Can, al);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		settingClip.onTouchEvent(event);
	}
}
