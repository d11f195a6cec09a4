/*
 * Test helpers: a proxy SurfaceHolder whose lockCanvas wraps a bitmap, a polling wait for threads
 * that draw on their own, and a pixel counter for colour checks.
 */
package cn.zg.graph.rs7008;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

/** A SurfaceHolder whose canvas draws into a Bitmap, as a device's surface would. */
public final class Surfaces {
    public static SurfaceHolder over(Bitmap bitmap) {
        return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(bitmap) : null);
    }

    /** Whether a drawing thread shows what is asked for within five seconds. */
    public static boolean await(BooleanSupplier drawn) throws InterruptedException {
        // 100 tries 50 ms apart make the five seconds; the condition is checked before each sleep,
        // so a ready result returns at once.
        for (int i = 0; i < 100; i++) {
            if (drawn.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** How many pixels of the bitmap have this colour. */
    public static int count(Bitmap bitmap, int color) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so pixels are packed row after row.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int n = 0;
        for (int p : pixels) {
            if (p == color) n++;
        }
        return n;
    }
}
