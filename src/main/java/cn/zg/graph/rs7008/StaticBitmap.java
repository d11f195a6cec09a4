/*
 * Loads the two settings-button bitmaps at 56 and 47 times Utils.rateX, truncated to int. Each is
 * loaded only while its field is still null, so repeated calls reuse them.
 */
package cn.zg.graph.rs7008;

import android.graphics.Bitmap;

import cn.zg.graph.libs.DrawableManager;
import cn.zg.graph.libs.Utils;

public class StaticBitmap {

    static Bitmap setting;
    static Bitmap setting_sel;

    public static void initBitmap(){

        if(setting==null){
            setting= DrawableManager.loadBitmapById(R.drawable.button_to_setting, (int)(Utils.rateX*56), (int)(Utils.rateX*47));
        }
        if(setting_sel==null){
            setting_sel=DrawableManager.loadBitmapById(R.drawable.button_to_setting_sel, (int)(Utils.rateX*56), (int)(Utils.rateX*47));
        }



    }
}
