/*
 * A zBitmap drawing StaticBitmap.bitmap0; touchRect starts null and is never set by this class.
 */
package zg.lw.setting;

import cn.zg.graph.libs.model.TouchRect;
import cn.zg.graph.libs.model.zBitmap;

/**
 * The rate button: its picture and the hit area that SettingClip maps to where it is drawn.
 */
public class RateButtonClip extends zBitmap {
	public TouchRect touchRect;

	public RateButtonClip() {
		super(StaticBitmap.bitmap0);
	}
}
