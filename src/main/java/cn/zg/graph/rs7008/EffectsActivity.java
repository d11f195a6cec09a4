/*
 * Wraps EffectsView in an anonymous subclass that draws the settings button over each frame and
 * claims touches on it, while every other gesture goes to the effect. The field pressed joins the
 * two sides: it picks the highlighted picture and decides who owns the current gesture.
 */
package cn.zg.graph.rs7008;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;

import cn.zg.graph.libs.Utils;

/**
 * The launcher screen: the effect in EffectsView, whose surface callbacks run its thread, with the
 * settings button of StaticBitmap in the top-left corner. A tap on the button opens SettingDialog
 * and pauses the effect until the dialog closes.
 */
public class EffectsActivity extends Activity {
	EffectsView effectsView;
	boolean pressed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the view exists, because the effect reads resources and preferences through
		// Utils.Context.
		Utils.Context = getApplicationContext();
		effectsView = new EffectsView(this) {
			@Override
			protected void onDraw(Canvas canvas) {
				super.onDraw(canvas);
				if (canvas != null) {
					// Frames are drawn once the surface has its size, so rateX is set by now.
					StaticBitmap.initBitmap();
					canvas.drawBitmap(pressed ? StaticBitmap.setting_sel : StaticBitmap.setting, 0, 0, null);
				}
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				// The hit test uses the picture's own size at the origin; before the first frame
				// is drawn, setting is null and no point counts as inside.
				boolean inside = StaticBitmap.setting != null && event.getX() < StaticBitmap.setting.getWidth()
						&& event.getY() < StaticBitmap.setting.getHeight();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Only ACTION_DOWN decides ownership, so a gesture that starts on the effect
					// stays with it even if it slides onto the button.
					pressed = inside;
				}
				if (!pressed) {
					return super.onTouchEvent(event);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					pressed = false;
					// A release outside the button ends the press without opening anything.
					if (inside) {
						openSettings();
					}
				}
				return true;
			}
		};
		setContentView(effectsView);
	}

	void openSettings() {
		// leaveEffect before the dialog and backEffect on dismiss always pair up, since the
		// dismiss listener runs however the dialog closes.
		effectsView.leaveEffect();
		SettingDialog dialog = new SettingDialog(this, R.style.setDialog);
		dialog.setOnDismissListener(d -> effectsView.backEffect());
		dialog.show();
	}
}
