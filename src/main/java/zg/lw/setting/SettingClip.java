package zg.lw.setting;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.model.TouchRect;
import cn.zg.graph.libs.model.zBitmap;
import cn.zg.graph.libs.model.zMovieClip;

/**
 * Builds a one-frame settings clip with an icon and a rate button, and opens this app's store page
 * when the button is released. The constructor creates the button and formats the icon before
 * calling init, which uses both. Each logic pass advances the clip first and then steps both
 * children. paint maps the button's touch area through the canvas transform so taps match where
 * the button is drawn.
 */
public class SettingClip extends zMovieClip {
	public root _root = root._root;

	public SettingClip() {

		_totalframes = 1;
		CID = 98602;
		initRateButton();
		initIcon();
		init();
	}
	/**
	 * Reads StaticBitmap.bitmap1 as the field is initialised, before the constructor body runs, so
	 * StaticBitmap.initBitmap must already have been called.
	 */
	zBitmap icon = new zBitmap(StaticBitmap.bitmap1);
	RateButtonClip rateButton;
	
	public void initRateButton(){
		// One entry per array, matching _totalframes = 1.
		int[] rateButton_d = {1};
		float[][] rateButton_m = {
			{1f,0f,0f,0f,1f,0f,0f,0f,1f},
		};
		int[] rateButton_a = {255};
		rateButton = new RateButtonClip();
		rateButton.FormatFrame(rateButton_d, rateButton_m, rateButton_a);
		rateButton._parent = this;
		rateButton.touchRect = new TouchRect( (RATIO) * 0,  (RATIO) * 130, (RATIO) * 0, (RATIO) * 142); 
	}
	public void initIcon(){
		int[] icon_d = {1};
		float[][] icon_m = {
			{1f,0f,3.2f,0f,1f,5.9f,0f,0f,1f},
		};
		int[] icon_a = {255};
		icon.FormatFrame(icon_d, icon_m, icon_a);
	}
	@Override
	public void init() {
		rateButton.defFlag = 3;
		rateButton.init();
		icon.defFlag = 3;
		icon.init();
		super.init();
	}
	@Override
	public void setFlag(int flag) {
		super.setFlag(flag);
	}
	
	
	@Override
	public void script() {
	}
	@Override
	public int logic(int tFrame) {
			script();
		
		
		int re = super.logic(tFrame);
		// Children get _currentframe after super.logic has updated it, not the tFrame passed in.
		rateButton.logic(_currentframe);
		icon.logic(_currentframe);
		
		return re;
	}
	@Override
	public int logicG(int tFrame) {
		int re = super.logicG(tFrame);
		rateButton.logic(_currentframe);
		icon.logic(_currentframe);
		return re;
	}

	
	
	@Override
	public void paint(Canvas Can,int al){
		if(visible){
			initPaint(Can);
			Can.save();
		
			// Alpha multiplies down: alpha 128 with al 128 gives 128*128/255 = 64 in integer
			// division.
			icon.paint(Can,alpha*al/255);
			Can.save();
			rateButton.paint(Can,alpha*al/255);
			Can.save();
			rateButton.initPaint(Can);

			// The rect is reset and then mapped in place with the canvas matrix after the button's
			// initPaint, so later touch checks compare against on-screen coordinates.
			rateButton.touchRect.resetRect();
			Can.getMatrix().mapRect(rateButton.touchRect.RectF);	
			Can.restore();
		}

		
		super.paint(Can, al);
	}
	@Override
	public void initPaint(Canvas Can) {
		super.initPaint(Can);
	}
	@Override
	public void maskPaint(Canvas Can, Matrix m) {
		super.maskPaint(Can, m);
		if(!visible)return;
		
			rateButton.maskPaint(Can, maskMx);
	}
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		if(visible){
			// Only display 0 reacts: press does nothing, and release opens this app's store page
			// through getURL.
			if(rateButton.touchRect.onPress(event)){
				switch(rateButton.display){
					case 0:
					break;
				}
			}
			if(rateButton.touchRect.onRelease(event)){
				switch(rateButton.display){
					case 0:
						getURL("market://details?id=" + Utils.Context.getPackageName());
					break;
				}
			}
			rateButton.touchRect.onAction(event, rateButton);
			rateButton.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}
	
}
