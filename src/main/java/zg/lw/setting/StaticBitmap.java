/*
 * Loads the settings screen's 34 bitmaps, set_bi0 to set_bi33, into public static fields that
 * other classes read directly, as SettingClip does with bitmap1. initBitmap loads each one through
 * BitmapManager with Utils.ratio, 89 and ARGB_8888. It skips any field that is already set, so a
 * repeated call loads only the ones still null.
 */
package zg.lw.setting;

import android.graphics.Bitmap;

import cn.zg.graph.libs.model.BitmapManager;
import cn.zg.graph.rs7008.R;

public class StaticBitmap {

	/**
	 * Static, so a loaded bitmap stays referenced for as long as the class stays loaded, across
	 * every screen that reads it.
	 */
	public static Bitmap bitmap0,bitmap1,bitmap2,bitmap3,bitmap4
				,bitmap5,bitmap6,bitmap7,bitmap8,bitmap9
				,bitmap10,bitmap11,bitmap12,bitmap13,bitmap14
				,bitmap15,bitmap16,bitmap17,bitmap18,bitmap19
				,bitmap20,bitmap21,bitmap22,bitmap23,bitmap24
				,bitmap25,bitmap26,bitmap27,bitmap28,bitmap29
				,bitmap30,bitmap31,bitmap32,bitmap33;

	/**
	 * Must run before any SettingClip is constructed, because its icon field reads bitmap1 during
	 * construction.
	 */
	public static void initBitmap(){

			// Field N always receives drawable set_biN, loaded in order from 0 to 33. If one load
			// throws, the earlier fields stay set and the next call reloads only those still null.
			if(bitmap0==null){
				// ARGB_8888 keeps an alpha channel at four bytes per pixel.
				bitmap0= BitmapManager.loadBitmapById(R.drawable.set_bi0, Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			// If a load returns null, the field stays null and the next initBitmap call tries that
			// drawable again.
			if(bitmap1==null){
				bitmap1=BitmapManager.loadBitmapById(R.drawable.set_bi1, Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap2==null){
				bitmap2=BitmapManager.loadBitmapById(R.drawable.set_bi2, Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap3==null){
				bitmap3= BitmapManager.loadBitmapById(R.drawable.set_bi3,Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap4==null){
				bitmap4= BitmapManager.loadBitmapById(R.drawable.set_bi4, Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap5==null){
				bitmap5=BitmapManager.loadBitmapById(R.drawable.set_bi5, Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap6==null){
				bitmap6= BitmapManager.loadBitmapById(R.drawable.set_bi6, Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap7==null){
				bitmap7=BitmapManager.loadBitmapById(R.drawable.set_bi7,Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap8==null){
				bitmap8= BitmapManager.loadBitmapById(R.drawable.set_bi8, Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap9==null){
				bitmap9=BitmapManager.loadBitmapById(R.drawable.set_bi9, Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap10==null){
				bitmap10= BitmapManager.loadBitmapById(R.drawable.set_bi10,Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap11==null){
				bitmap11=BitmapManager.loadBitmapById(R.drawable.set_bi11, Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap12==null){
				bitmap12= BitmapManager.loadBitmapById(R.drawable.set_bi12,Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap13==null){
				bitmap13=BitmapManager.loadBitmapById(R.drawable.set_bi13, Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap14==null){
				bitmap14=BitmapManager.loadBitmapById(R.drawable.set_bi14, Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap15==null){
				bitmap15=BitmapManager.loadBitmapById(R.drawable.set_bi15,Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap16==null){
				bitmap16= BitmapManager.loadBitmapById(R.drawable.set_bi16,Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap17==null){
				bitmap17=BitmapManager.loadBitmapById(R.drawable.set_bi17, Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap18==null){
				bitmap18=BitmapManager.loadBitmapById(R.drawable.set_bi18, Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap19==null){
				bitmap19=BitmapManager.loadBitmapById(R.drawable.set_bi19,Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap20==null){
				bitmap20= BitmapManager.loadBitmapById(R.drawable.set_bi20, Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap21==null){
				bitmap21=BitmapManager.loadBitmapById(R.drawable.set_bi21, Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap22==null){
				bitmap22=BitmapManager.loadBitmapById(R.drawable.set_bi22, Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap23==null){
				bitmap23=BitmapManager.loadBitmapById(R.drawable.set_bi23,Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap24==null){
				bitmap24= BitmapManager.loadBitmapById(R.drawable.set_bi24,Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap25==null){
				bitmap25=BitmapManager.loadBitmapById(R.drawable.set_bi25, Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap26==null){
				bitmap26=BitmapManager.loadBitmapById(R.drawable.set_bi26, Utils.ratio,89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap27==null){
				bitmap27=BitmapManager.loadBitmapById(R.drawable.set_bi27,Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap28==null){
				bitmap28=BitmapManager.loadBitmapById(R.drawable.set_bi28,Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap29==null){
				bitmap29=BitmapManager.loadBitmapById(R.drawable.set_bi29, Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap30==null){
				bitmap30=BitmapManager.loadBitmapById(R.drawable.set_bi30, Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap31==null){
				bitmap31=BitmapManager.loadBitmapById(R.drawable.set_bi31, Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap32==null){
				bitmap32=BitmapManager.loadBitmapById(R.drawable.set_bi32,Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
			if(bitmap33==null){
				bitmap33=BitmapManager.loadBitmapById(R.drawable.set_bi33, Utils.ratio, 89,Bitmap.Config.ARGB_8888);
			}
		}
	}
