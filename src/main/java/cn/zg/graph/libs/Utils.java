/*
 * Static fields only: each screen writes the sizes and scales it measures, and the clip and effect
 * code reads them back, so whichever writer ran last decides the values every reader sees.
 */
package cn.zg.graph.libs;

/**
 * State shared by the wallpaper, the in-app preview and the settings screens. Sizes are in screen
 * pixels; the design (FLA) size is 540x960, and rateX and ratio scale it to the screen.
 */
public class Utils {
	public static android.content.Context Context;
	public static int CURRENT;
	public static int Width, Height;
	public static int screenWidth, screenHeight;
	public static boolean isWidth;
	public static float rateX, rateY, ratio;
	/**
	 * Design size that every scale factor is measured against: 540 design pixels across a
	 * 480-pixel screen gives a factor of 0.889.
	 */
	public static float FLA_Width = 540, FLA_Height = 960;
	public static long time_step;
	// Frame length in ms, the same 1000/18 budget as EffectsView.
	public static long fps = 1000 / 18;
	// How long an effect plays before it starts over, in ms (30 seconds until a choice is read).
	public static long effectTimeOut = 30 * 1000;
	public static boolean isOnPause;
}
