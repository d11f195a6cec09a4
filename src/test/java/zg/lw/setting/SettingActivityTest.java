/*
 * Checks the rate screen by drawing SettingView into a 1080x1920 bitmap and tapping it, then
 * checks TouchRect and zMovieClip frame data on their own, with exact pixels. Taps go through
 * SettingView.onTouchEvent on the test thread while the view's own thread keeps drawing.
 */
package zg.lw.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import cn.zg.graph.libs.model.TouchRect;
import cn.zg.graph.libs.model.zBitmap;
import cn.zg.graph.rs7008.R;
import cn.zg.graph.rs7008.Surfaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The settings/rate screen drawn from the converted clips, and the clip runtime's rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest {
    static final int ICON = 0xff20a040, RATE = 0xffc02020;

    static MotionEvent touch(int action, float x, float y) {
        // A one-pointer event at (x, y) with no meta state.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    static void tap(SettingView view, float x, float y) {
        // A down and an up at the same point, the smallest click TouchRect accepts.
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
    }

    @Test
    public void drawsTheClipsAndTheRateButtonOpensTheStorePage() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingView view = activity.findViewById(R.id.show_view);
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        SurfaceHolder holder = Surfaces.over(screen);
        view.surfaceCreated(holder);
        // Sets ratio 1080 / 540 = 2 and starts the draw thread.
        view.surfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
        // Design width 540 over 1080 pixels: the 130x142 rate button covers (0,0)-(260,284) on top
        // of the icon placed at (3.2, 5.9).
        assertTrue(Surfaces.await(() -> screen.getPixel(5, 5) == RATE && screen.getPixel(400, 400) == ICON
                && screen.getPixel(600, 600) == 0));

        // (400,400) is on the icon but outside the 260x284 button, so no activity starts.
        tap(view, 400, 400);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // (250,270) lies just inside the button's scaled area.
        tap(view, 250, 270);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=cn.zg.graph.rs7008", intent.getDataString());
        // Stops the draw thread before the next test.
        view.surfaceDestroyed(holder);
    }

    @Test
    public void touchRectClicksOnlyOnAPressAndReleaseInside() {
        // Arguments are left, right, top, bottom: 0 to 100 wide and 0 to 50 high.
        TouchRect rect = new TouchRect(0, 100, 0, 50);
        assertTrue(rect.onPress(touch(MotionEvent.ACTION_DOWN, 10, 10)));
        // A release at y 60 is below the bottom edge at 50.
        assertFalse(rect.onRelease(touch(MotionEvent.ACTION_UP, 10, 60)));
        // The up clears the press.
        rect.onAction(touch(MotionEvent.ACTION_UP, 10, 60), null);
        // A down outside the rect does not arm it.
        assertFalse(rect.onPress(touch(MotionEvent.ACTION_DOWN, 10, 60)));
        // With nothing armed, a release inside is no click.
        assertFalse(rect.onRelease(touch(MotionEvent.ACTION_UP, 10, 10)));
        // A press that slides out of the rect is dropped.
        rect.onPress(touch(MotionEvent.ACTION_DOWN, 10, 10));
        rect.onAction(touch(MotionEvent.ACTION_MOVE, 10, 60), null);
        assertFalse(rect.onRelease(touch(MotionEvent.ACTION_UP, 10, 10)));
        // Mapped to where its button was drawn, then reset to the rect given.
        rect.RectF.offset(200, 0);
        // After an offset of 200, x 250 falls within 200 to 300.
        assertTrue(rect.onPress(touch(MotionEvent.ACTION_DOWN, 250, 10)));
        assertTrue(rect.onRelease(touch(MotionEvent.ACTION_UP, 250, 10)));
        rect.resetRect();
        // Reset to 0 to 100, so 250 now misses.
        assertFalse(rect.onPress(touch(MotionEvent.ACTION_DOWN, 250, 10)));
    }

    @Test
    public void frameDataPlacesAndFadesWhatIsDrawn() {
        // Set before the clip is built, because RATIO is read then.
        Utils.ratio = 2;
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        zBitmap clip = new zBitmap(red);
        // Frame 0 moves the clip by (10, 20) design pixels at alpha 128; frame 1 hides it with
        // display 0.
        clip.FormatFrame(new int[] {1, 0}, new float[][] {{1, 0, 10, 0, 1, 20, 0, 0, 1}, {1, 0, 0, 0, 1, 0, 0, 0, 1}},
                new int[] {128, 255});
        clip.init();
        Bitmap screen = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        clip.logic(0);
        // Saved before paint, which ends with a restore.
        canvas.save();
        clip.paint(canvas, 255);
        // At ratio 2 the offset becomes (20, 40), where the unscaled 4x4 picture starts, drawn at
        // half alpha.
        assertEquals(128, Color.alpha(screen.getPixel(20, 40)));
        // The pixel just before the offset is left untouched.
        assertEquals(0, screen.getPixel(19, 39));
        // Frame 1 does not display the clip.
        screen.eraseColor(0);
        clip.logic(1);
        canvas.save();
        clip.paint(canvas, 255);
        // Hidden, so nothing is drawn at the origin, where frame 1's identity matrix would have
        // put it.
        assertEquals(0, screen.getPixel(0, 0));
        // Save and restore still balance to the base count of 1 even though nothing was drawn.
        assertEquals(1, canvas.getSaveCount());
    }
}
