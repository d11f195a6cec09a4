/*
 * Drives MainService's engine through the calls the wallpaper system makes and checks pixels of
 * the bitmap behind the surface. The main looper is advanced by whole frame budgets, so each test
 * reads the effect's state after a known number of frames. Effect state is reached through
 * engine.background and changed directly to set up edge cases.
 */
package cn.zg.graph.rs7008;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import cn.zg.graph.libs.ClipItem;
import cn.zg.graph.libs.Utils;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The live wallpaper as the wallpaper system runs it: engine, bitmap-backed surface, main looper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainServiceTest {
    static final int BACKGROUND = 0xff103070, FISH = 0xffff8c00, BUBBLE = 0xffe0f8ff;
    /**
     * 480x854 matches the size given to onSurfaceChanged, so every drawn pixel lands in this
     * bitmap.
     */
    final Bitmap screen = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);
    final SurfaceHolder holder = Surfaces.over(screen);
    MainService.MyEngine engine;

    void start() {
        // setupService creates the service; the engine then gets create, surface created, size and
        // visible in the order the wallpaper system uses.
        engine = (MainService.MyEngine) Robolectric.setupService(MainService.class).onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 854);
        engine.onVisibilityChanged(true);
    }

    static void frames(int n) {
        // Idles the main looper for n frame budgets: 10 frames of 55 ms each is 550 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(n * Utils.fps));
    }

    Effects_027 effect() {
        return (Effects_027) engine.background.clip;
    }

    @Test
    public void paintsFishAndBubblesOverTheBackground() {
        start();
        boolean fish = false, bubble = false;
        // Up to 60 checks of 10 frames each, stopping once both colours have appeared, since
        // sprites move on and off the screen.
        for (int i = 0; i < 60 && !(fish && bubble); i++) {
            frames(10);
            fish |= Surfaces.count(screen, FISH) > 0;
            bubble |= Surfaces.count(screen, BUBBLE) > 0;
        }
        assertTrue(fish);
        assertTrue(bubble);
        // More than half of the 409920 pixels must be the background colour, so the picture covers
        // the screen under the sprites.
        assertTrue(Surfaces.count(screen, BACKGROUND) > 480 * 854 / 2);
    }

    @Test
    public void touchNearAFishBoostsItAwayFromTheFinger() {
        start();
        effect_027 fish = effect().effectList.get(0);
        // Placed and set swimming left at base speed, so the change the touch causes can be
        // measured.
        fish.xpoint = 200;
        fish.ypoint = 300;
        fish.scale = 1;
        fish.xspeed = -fish.rate;
        // The finger is left of the fish's centre, so it turns right, five times as fast.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                200 + fish.fish_w / 2 - 20, 300 + fish.fish_h / 2, 0));
        // One frame runs the logic that applies the touch.
        frames(1);
        assertEquals(5 * fish.rate, fish.xspeed, 1e-4);
        // The sign of scale follows the new direction.
        assertEquals(-1, fish.scale, 0);
        assertTrue(fish.istouched);
    }

    @Test
    public void effectStartsOverAfterTheStoredDuration() {
        RuntimeEnvironment.getApplication().getSharedPreferences("wedpic", Context.MODE_PRIVATE)
                .edit().putLong("timeOfEffect", 60 * 1000).commit();
        start();
        assertEquals(60 * 1000, Utils.effectTimeOut);
        // 1070 frames of 55 ms is 58850 ms, just under the 60000 ms duration, so the effect has
        // not restarted yet.
        frames(1070);
        float low = Utils.Height - 3 * 8 * Utils.rateX;
        assertTrue(effect().qipaoList.stream().anyMatch(b -> b.ypoint < low));
        // Idles to one frame past startTime plus the duration, the first frame on which logic sees
        // the deadline and restarts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                engine.background.startTime + 60 * 1000 - SystemClock.uptimeMillis() + Utils.fps));
        // Laid out anew: every bubble is back below the bottom edge.
        assertFalse(effect().qipaoList.stream().anyMatch(b -> b.ypoint < low));
    }

    @Test
    public void fishTurnBackAtTheEdgesAndBubblesRespawn() {
        start();
        effect_027 fish = effect().effectList.get(0);
        // Far past the left edge and moving left at boosted speed, so the next logic step must
        // turn it.
        fish.xpoint = -200 * Utils.rateX;
        fish.xspeed = -5 * fish.rate;
        fish.istouched = true;
        // Called directly rather than through the looper, so exactly one step is measured.
        fish.logic();
        // Turning at an edge returns the fish to base speed and clears istouched.
        assertEquals(fish.rate, fish.xspeed, 1e-4);
        assertEquals(-1, fish.scale, 0);
        assertFalse(fish.istouched);
        // Now past the right edge, so it turns back left with scale 1.
        fish.xpoint = Utils.Width + 200 * Utils.rateX;
        fish.logic();
        assertEquals(-fish.rate, fish.xspeed, 1e-4);
        assertEquals(1, fish.scale, 0);

        ClipItem risen = effect().qipaoList.get(0), dead = effect().qipaoList.get(1);
        // One bubble gone above the top and one with life 0 cover both cases that respawn.
        risen.ypoint = -30 * Utils.rateX;
        dead.ypoint = 100;
        dead.life = 0;
        effect().logic();
        for (ClipItem bubble : new ClipItem[] {risen, dead}) {
            // Respawned bubbles start between the bottom edge and a third of the height below it:
            // 854 to 1138.67 here.
            assertTrue(bubble.ypoint >= Utils.Height && bubble.ypoint < Utils.Height * 4 / 3f);
            assertEquals(200, bubble.life);
        }
    }

    @Test
    public void sizeComesFromTheSurfaceWhenNoCanvasCanBeLocked() {
        start();
        // Every method of this holder returns null, so no canvas can be locked and the size must
        // come from the call's arguments.
        SurfaceHolder unlockable = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> null);
        engine.onSurfaceChanged(unlockable, PixelFormat.RGBA_8888, 854, 480);
        assertEquals(854, Utils.Width);
        assertEquals(480, Utils.Height);
        // In landscape the shorter side, 480, is divided by the 540 design width.
        assertEquals(480 / Utils.FLA_Width, Utils.rateX, 1e-6);
    }

    @Test
    public void picturesComeBackAfterTheSurfaceIsDestroyed() {
        start();
        frames(2);
        // Hidden and then destroyed, in the order the system uses before a surface goes away.
        engine.onVisibilityChanged(false);
        engine.onSurfaceDestroyed(holder);
        // Destroying the surface has freed the background picture.
        assertEquals(null, engine.background.clip.bitmap);
        // Cleared so the next check sees only pixels drawn after the surface came back.
        screen.eraseColor(0);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 854);
        engine.onVisibilityChanged(true);
        frames(2);
        assertTrue(Surfaces.count(screen, BACKGROUND) > 480 * 854 / 2);

        // The preview never calls setRects: its next frame loads the pictures itself.
        engine.background.removePicture();
        // logic sees mode_paly false and calls setRects, so the pictures are loaded before paint.
        engine.background.logic();
        screen.eraseColor(0);
        // Painted by hand on a new Canvas over the same bitmap, without going through the engine.
        engine.background.paint(new android.graphics.Canvas(screen));
        assertTrue(Surfaces.count(screen, BACKGROUND) > 480 * 854 / 2);
    }
}
