/*
 * Renders four screens into 720x1280 bitmaps and writes them as PNG files: the wallpaper through
 * its engine and the main looper, the launcher preview and the rate screen through their
 * SurfaceView callbacks and real threads, and the settings screen by drawing its view tree. The
 * three save overloads share the file step, so each differs only in how the pixels are produced.
 */
package cn.zg.graph.rs7008;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app in its host, Robolectric, and saves what it shows under target/.
 * Run it with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    static void save(Bitmap bitmap, String name) throws Exception {
        // The path is relative to the working directory, so target/ must already exist; PNG is
        // lossless and ignores the quality of 100.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/" + name + ".png");
    }

    @Test
    public void start() throws Exception {
        // The wallpaper system's part: the service, its engine, a phone-sized surface, visible.
        Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        SurfaceHolder holder = Surfaces.over(screen);
        // Held as the base Engine type: only calls every wallpaper engine takes are made on it.
        WallpaperService.Engine engine = Robolectric.setupService(MainService.class).onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 720, 1280);
        engine.onVisibilityChanged(true);
        // Eight seconds on the main looper is about 145 frames of 55 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        save(screen, "wallpaper");

        // The launcher: the preview runs on EffectsView's thread once its surface has a size.
        save(Robolectric.buildActivity(EffectsActivity.class).setup().get().effectsView, 6000, "launcher");

        // The wallpaper's settings screen.
        save(Robolectric.buildActivity(ServiceSetActivity.class).setup().get(), "settings");

        // The settings/rate screen: its SettingView draws the converted clips on its own thread.
        save((SurfaceHolder.Callback) Robolectric.buildActivity(zg.lw.setting.SettingActivity.class).setup().get()
                .findViewById(R.id.show_view), 500, "rate");
    }

    /** Gives a SurfaceView's callbacks a surface, lets its thread draw for ms, then saves it. */
    static void save(SurfaceHolder.Callback view, long ms, String name) throws Exception {
        Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        SurfaceHolder holder = Surfaces.over(screen);
        view.surfaceCreated(holder);
        view.surfaceChanged(holder, PixelFormat.RGBA_8888, 720, 1280);
        // A real sleep, because the view's thread runs outside the looper; ms must be long enough
        // for its first frames.
        Thread.sleep(ms);
        // The thread is stopped before saving, so it is not drawing while the picture is
        // compressed.
        view.surfaceDestroyed(holder);
        save(screen, name);
    }

    static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // EXACTLY specs force the window to the bitmap size whatever its layout asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // Laid out at the origin, so drawing starts at the bitmap's top-left corner.
        view.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // draw renders at once on this thread, with no surface or thread involved.
        view.draw(new Canvas(bitmap));
        save(bitmap, name);
    }
}
