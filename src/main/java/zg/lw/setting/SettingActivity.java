package zg.lw.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zg.graph.rs7008.R;

public class SettingActivity extends Activity{
	SettingView settingView;
	RelativeLayout relativeLayout;

	@Override

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		settingView =(SettingView)findViewById(R.id.show_view);
		// Static references kept until this screen is destroyed or another one replaces them.
		Utils.settingView=settingView;

		  //Get Parameter
		  DisplayMetrics dm=new DisplayMetrics();

		  getWindowManager().getDefaultDisplay().getMetrics(dm);
		  int width=dm.widthPixels;
		  // The layout is kept at the design aspect ratio. A screen twice Utils.FLA_Width wide
		  // gets at least twice Utils.FLA_Height of height.
		  float ratio=width/Utils.FLA_Width;
		  relativeLayout=(RelativeLayout)findViewById(R.id.show_abslayout);
		  relativeLayout.setMinimumHeight((int)(Utils.FLA_Height*ratio));
		//Set surfaceView Display
		settingView.getHolder().setFormat(PixelFormat.TRANSPARENT);
		Intent intent= new Intent();
		// "continue" here and "stop" in onDestroy go out in pairs, once per activity instance.
		intent.setAction("continue");
		sendBroadcast(intent);

		Utils.Context = this;
	}
	@Override
	protected void onDestroy() {
		Intent intent= new Intent();
		intent.setAction("stop");
		sendBroadcast(intent);
		// Lets go of this screen unless a newer one has taken the static references.
		if (Utils.settingView == settingView)
			Utils.settingView = null;
		if (Utils.Context == this)
			Utils.Context = getApplicationContext();

		super.onDestroy();
	}


}
