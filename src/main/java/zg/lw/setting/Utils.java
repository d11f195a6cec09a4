/*
 * Adds only settingView; the inherited statics are the very same fields as those of
 * cn.zg.graph.libs.Utils.
 */
package zg.lw.setting;

/**
 * The settings screen's state. Context, ratio and the design size are those of the shared
 * cn.zg.graph.libs.Utils, which the clip runtime reads.
 */
public class Utils extends cn.zg.graph.libs.Utils {
	public static SettingView settingView;
}
