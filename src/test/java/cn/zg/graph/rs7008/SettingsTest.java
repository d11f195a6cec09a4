/*
 * Exercises the duration choice from end to end: the spinner on ServiceSetActivity and on
 * SettingDialog must write both the index and the milliseconds to "wedpic" and to
 * Utils.effectTimeOut, and a new screen must show the stored index. It also runs the launcher's
 * preview thread over a bitmap-backed holder to check the settings button and the pause while the
 * dialog is open.
 */
package cn.zg.graph.rs7008;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Spinner;

import cn.zg.graph.libs.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The effect-duration screen and dialog, and the launcher's preview that opens the dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * The same preferences file and keys that the effect reads in format.
     */
    final SharedPreferences wedpic =
            RuntimeEnvironment.getApplication().getSharedPreferences("wedpic", Context.MODE_PRIVATE);

    static void choose(Spinner spinner, int index) {
        spinner.setSelection(index);
        // Selection listeners run from the main looper, so it is idled before anything they stored
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int shown(ActivityController<ServiceSetActivity> screen) {
        return screen.get().spinner.getSelectedItemPosition();
    }

    void assertStored(int index, long millis) {
        // The -1 defaults make a missing key fail instead of matching 0.
        assertEquals(index, wedpic.getInt("selectionTimes", -1));
        assertEquals(millis, wedpic.getLong("timeOfEffect", -1));
        // The running effect must see the new duration without being rebuilt.
        assertEquals(millis, Utils.effectTimeOut);
    }

    @Test
    public void screenStoresAndRestoresTheChoice() {
        ActivityController<ServiceSetActivity> screen = Robolectric.buildActivity(ServiceSetActivity.class).setup();
        // With nothing stored, index 0 is shown.
        assertEquals(0, shown(screen));
        choose(screen.get().spinner, 2);
        // Index 2 is five minutes, 300000 ms.
        assertStored(2, 5 * 60 * 1000);
        // A fresh screen must read the stored index back.
        screen = Robolectric.buildActivity(ServiceSetActivity.class).setup();
        assertEquals(2, shown(screen));
        choose(screen.get().spinner, 4);
        assertStored(4, 30 * 60 * 1000);
        assertEquals(4, shown(Robolectric.buildActivity(ServiceSetActivity.class).setup()));
    }

    @Test
    public void previewDrawsTheEffectAndItsButtonOpensTheDialog() throws Exception {
        EffectsView view = Robolectric.buildActivity(EffectsActivity.class).setup().get().effectsView;
        Bitmap screen = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);
        SurfaceHolder holder = Surfaces.over(screen);
        view.surfaceCreated(holder);
        view.surfaceChanged(holder, PixelFormat.RGBA_8888, 480, 854);
        // Pixel (1,1) lies under the settings button; this colour shows the view's thread has
        // drawn the unpressed picture.
        assertTrue(Surfaces.await(() -> screen.getPixel(1, 1) == 0xfff0f0f0));
        // The background check reuses the wallpaper test's colour.
        assertTrue(Surfaces.count(screen, MainServiceTest.BACKGROUND) > 480 * 854 / 2);
        // Another size change, as on rotation, ends the running thread before the next starts.
        Thread first = view.effectsThread;
        view.surfaceChanged(holder, PixelFormat.RGBA_8888, 480, 854);
        assertFalse(first.isAlive());

        // (5,5) is inside the button, so the down marks it pressed and the next frame shows the
        // highlighted picture.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(Surfaces.await(() -> screen.getPixel(1, 1) == 0xffd02080));
        // An up inside the button opens the dialog, which stops the preview thread.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        SettingDialog dialog = (SettingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Waits up to a second for leaveEffect to end the thread.
        view.effectsThread.join(1000);
        assertFalse(view.effectsThread.isAlive());

        // Index 3 is fifteen minutes, 900000 ms.
        choose(dialog.spinner, 3);
        assertStored(3, 15 * 60 * 1000);
        dialog.ok.performClick();
        // The dismiss listener runs from the main looper; idling it calls backEffect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // backEffect has started the draw loop again.
        assertTrue(view.isRun);
        assertEquals(3, shown(Robolectric.buildActivity(ServiceSetActivity.class).setup()));
        // Stops the thread so it does not outlive the test.
        view.surfaceDestroyed(holder);
    }

    @Test
    public void getTimesFollowsTheTimesArray() {
        ServiceSetActivity screen = Robolectric.buildActivity(ServiceSetActivity.class).setup().get();
        SettingDialog dialog = new SettingDialog(screen, R.style.setDialog);
        // Index 5 has no entry in the five-item times array and, like -1, yields 0.
        long[] millis = {30 * 1000, 60 * 1000, 5 * 60 * 1000, 15 * 60 * 1000, 30 * 60 * 1000, 0};
        // Fixes the array length, so the 0 cases really are out of range.
        assertEquals(5, screen.getResources().getStringArray(R.array.times).length);
        for (int i = 0; i < millis.length; i++) {
            assertEquals(millis[i], screen.getTimes(i));
            assertEquals(millis[i], dialog.getTimes(i));
        }
        assertEquals(0, screen.getTimes(-1));
    }
}
