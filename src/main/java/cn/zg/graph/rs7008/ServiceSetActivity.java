/*
 * Lets the user pick from a spinner how long an effect runs, and keeps the choice in the "wedpic"
 * preferences. onCreate restores the saved row. The selection listener turns each row into
 * milliseconds through getTimes, saves both numbers, and copies the milliseconds into
 * Utils.effectTimeOut so other code sees the value at once. The layout's ok button is hidden on
 * this screen.
 */
package cn.zg.graph.rs7008;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zg.graph.libs.Utils;

public class ServiceSetActivity extends Activity {
    Button ok;
    TextView tv04;
    String spinner_text;
    Spinner spinner;
    ArrayAdapter<CharSequence> adapter;
    String getSpinner;

    SharedPreferences.Editor edit;
    SharedPreferences sp;


    /**
     * Uses edit, so onCreate must assign it before this listener is attached, as it does.
     */
    AdapterView.OnItemSelectedListener item = new AdapterView.OnItemSelectedListener() {

        // The row index is saved next to the milliseconds so onCreate can reselect the same row;
        // getTimes works from the index, not from the row's text.
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
            edit.putLong("timeOfEffect",getTimes(arg2)).commit();
            edit.putInt("selectionTimes", arg2).commit();
            Utils.effectTimeOut = getTimes(arg2);

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_setting);
        sp=getSharedPreferences("wedpic",MODE_PRIVATE);
        edit=sp.edit();
        tv04=(TextView)findViewById(R.id.set_04);


        spinner=(Spinner)findViewById(R.id.spinner);
        adapter=ArrayAdapter.createFromResource(this, R.array.times, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(item);
        // Falls back to row 0, which getTimes maps to 30 seconds, when nothing has been saved.
        spinner.setSelection(sp.getInt("selectionTimes", 0));


        ok=(Button)findViewById(R.id.ok);

        ok.setVisibility(View.GONE);
    }

    /**
     * Row 0 gives 30000, 1 gives 60000, 2 gives 300000, 3 gives 900000 and 4 gives 1800000; any
     * other index gives 0.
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
