/*
 * Keeps one static Resources, set by init and shared by subclasses, from which DrawableManager
 * decodes every effect picture.
 */
package cn.zg.graph.libs;

import android.content.res.Resources;

/**
 * Holds the resources the effect pictures are decoded from.
 */
public class BitmapManager {
	static Resources res;

	public static void init(Resources resources) {
		res = resources;
	}
}
