/*
 * Dialog form of the effect-duration setting, reading and writing the same "wedpic" keys as
 * ServiceSetActivity, so both screens show and change one stored choice. Picking a row saves its
 * index and its millisecond value and updates Utils.effectTimeOut. The ok button closes the
 * dialog.
 */
package cn.zg.graph.rs7008;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zg.graph.libs.Utils;

public class SettingDialog extends AlertDialog{
    /**
     * Kept from the constructor, and used to open the preferences and to build the adapter.
     */
    Context mContext;
    Button ok;
    TextView tv04;
    String spinner_text;
    Spinner spinner;
    ArrayAdapter<CharSequence> adapter;
    String getSpinner;
    Configuration config;
    DisplayMetrics dm;

    SharedPreferences.Editor edit;
    SharedPreferences sp;


    AdapterView.OnItemSelectedListener item = new AdapterView.OnItemSelectedListener() {

        // Each write commits on its own; the index is stored so that onCreate can restore the row
        // the next time the dialog opens.
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
            edit.putLong("timeOfEffect",getTimes(arg2)).commit();
            edit.putInt("selectionTimes", arg2).commit();
            Utils.effectTimeOut = getTimes(arg2);

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    };



    /**
     * Protected, so only this package or subclasses can build it; the theme goes straight to
     * AlertDialog.
     */
    protected SettingDialog(Context context, int theme) {
        super(context, theme);
        mContext=context;
    }


    //实例化对话框上的UI控件
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_setting);
        sp=mContext.getSharedPreferences("wedpic",Context.MODE_PRIVATE);
        edit=sp.edit();
        tv04=(TextView)findViewById(R.id.set_04);


        spinner=(Spinner)findViewById(R.id.spinner);
        adapter=ArrayAdapter.createFromResource(mContext, R.array.times, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(item);
        // Restores the last saved row, or row 0 (30 seconds) if none was saved.
        spinner.setSelection(sp.getInt("selectionTimes", 0));


        ok=(Button)findViewById(R.id.ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks that the clicked view is the ok button itself before closing.
                if(v== ok){
                    dismiss();
                }
            }
        });


    }

    /**
     * Same mapping as ServiceSetActivity.getTimes: for example, row 3 gives 15*60*1000 = 900000
     * ms, and any index outside 0 to 4 gives 0.
     */
    public long getTimes(int item){
        long times=0;

        switch(item){

            case 0:
                times=30*1000;
                break;
            case 1:
                times=60*1000;
                break;
            case 2:
                times=5*60*1000;
                break;
            case 3:
                times=15*60*1000;
                break;
            case 4:
                times=30*60*1000;
                break;

            default:
                break;
        }

        return times;
    }




}
