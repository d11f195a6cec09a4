/*
 * Moves one sprite sideways across the screen and lets touches steer it. load_effect places it
 * just off a random side with a random height and drift. Each logic call applies the held touch
 * through touch_step, moves the sprite by its speeds, then lets margin_test send it back once it
 * is well past an edge. onTouchEvent only records the latest event and whether the finger is up.
 * scale is 1 or -1, and the hit tests take the centre as xpoint + fish_w/2 or xpoint - fish_w/2 to
 * match.
 */
package cn.zg.graph.rs7008;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import cn.zg.graph.libs.ClipItem;
import cn.zg.graph.libs.Utils;

import java.util.Random;

public class effect_027 {

    public effect_027(){

        istouched = false;
    }



    ClipItem cItem;
    public float scale = 1;


    public float rate = 0;
    public int frame = 0;

    public float fish_w = 0;
    public float fish_h = 0;

    public float fish_size;

    Matrix mat = new Matrix();

    public float xpoint,ypoint,xspeed,yspeed;

    /**
     * Set by the first hit in a pass, the only hit that multiplies the speed by 5; load_effect,
     * margin_test and reset clear it.
     */
    boolean istouched = false;

    /**
     * Starts false, so logic would read myevent before any event had arrived; call load_effect,
     * which sets it true, or deliver a touch before the first logic call.
     */
    boolean isup = false;


    Random r = new Random();





    public void load_effect(){
        istouched = false;

        // Cases 0 and 2 match, as do 1 and 3, so each side is picked half the time; here and in
        // margin_test, scale -1 goes with xspeed = rate and scale 1 with -rate.
        switch(r.nextInt(4)){
            case 0:
                xspeed = rate;
                scale = -1;
                xpoint =  fish_w + Utils.Width + Utils.rateX*200*r.nextFloat();

                break;

            case 1:
                xspeed = -rate;
                xpoint = -fish_w - Utils.rateX*200*r.nextFloat();
                scale = 1;
                break;
            case 2:
                xspeed = rate;
                scale = -1;
                xpoint =  fish_w + Utils.Width + Utils.rateX*200*r.nextFloat();

                break;

            case 3:
                xspeed = -rate;
                xpoint =  -fish_w - Utils.rateX*200*r.nextFloat();
                scale = 1;
                break;
        }

        // yspeed falls in [-rateX, rateX) and ypoint in [0, Height - fish_h).
        yspeed = (r.nextFloat()*2-1)*Utils.rateX ;
        ypoint = r.nextFloat()*(Utils.Height - fish_h);

        isup = true;

    }


    public void retouch(){

        // Only when f_touch is 2, this flips scale and speed if the touch is left of xpoint with
        // scale 1, or at or right of it with scale -1.
        if(f_touch == 2 && scale == 1 &&!(touchx - xpoint>=0)){
            xpoint += fish_w;
            xspeed *= -1;
            scale *= -1;
        }
        if(f_touch == 2 && scale == -1 && touchx - xpoint>=0){
            xpoint -= fish_w;
            xspeed *= -1;
            scale *= -1;
        }

    }

    MotionEvent myevent;
    public void onTouchEvent(MotionEvent event){
        myevent = event;
        if(event.getAction()==MotionEvent.ACTION_DOWN || event.getAction()==MotionEvent.ACTION_MOVE )
             isup = false;
        if(event.getAction()==MotionEvent.ACTION_UP)
            isup = true;

    }

    public float touchx,touchy;
    RectF rect_touch = new RectF();
    int f_touch = 0;

    public void touch_step(){
        touchx = myevent.getX();
        touchy = myevent.getY();

        float trect = 100*Utils.rateX;
        rect_touch.set(touchx - trect, touchy - trect, touchx + trect, touchy + trect);
        if(!istouched)
        {
           if(scale == 1 && rect_touch.contains(xpoint + fish_w/2,ypoint + fish_h/2))
            {

                if(touchx - xpoint - fish_w/2>=0){
                    xspeed *= 5;
                }else{

                    // The flip keeps the centre fixed: with fish_w 80 and xpoint 100 the centre is
                    // 140; after xpoint becomes 180 with scale -1, the centre is 180 - 40 = 140.
                    xpoint += fish_w;
                    xspeed *= -5;

                    scale *= -1;

                }
                istouched = true;
                return;
           }
           else if(scale == -1 && rect_touch.contains(xpoint - fish_w/2,ypoint + fish_h/2))
           {


                if(touchx - xpoint + fish_w/2>=0){
                    xpoint -= fish_w;
                    xspeed *= -5;
                    scale *= -1;
                }else{
                    xspeed *= 5;
                }
               istouched = true;
               return;
           }
        }

        // Later hits in the same pass only multiply by 1 or -1, so the speed keeps the fivefold
        // boost from the first hit without growing further.
        if(istouched)
        {

            if(scale == 1 &&rect_touch.contains(xpoint + fish_w/2,ypoint + fish_h/2))
            {

                if(touchx - xpoint - fish_w/2>=0){
                    xspeed *= 1;
                }else{
                    xpoint += fish_w;
                    xspeed *= -1;

                    scale *= -1;

                }

            }else
            {
                if(scale == -1 && rect_touch.contains(xpoint - fish_w/2,ypoint + fish_h/2))
                {


                    if(touchx - xpoint + fish_w/2>=0){
                        xpoint -= fish_w;
                        xspeed *= -1;
                        scale *= -1;
                    }
                    else{
                        xspeed *= 1;
                    }

                }
            }
        }

    }

    public void margin_test(){
        // The sprite turns only once it is 100*rateX past an edge; xpoint itself is kept.
        if(xpoint < -100*Utils.rateX ){


            xspeed = rate;
            scale = -1;

            ypoint = r.nextFloat()*(Utils.Height - fish_h);
            yspeed = (r.nextFloat()*2-1)*Utils.rateX ;

            istouched = false;
        }
        if( xpoint> Utils.Width + 100*Utils.rateX ){

            xspeed = -rate;
            scale = 1;

            ypoint = r.nextFloat()*(Utils.Height - fish_h);
            yspeed = (r.nextFloat()*2-1)*Utils.rateX ;

            istouched = false;
        }
    }

    public void fish_step(){


        xpoint += xspeed;


        ypoint += yspeed;


    }
    /**
     * Steering comes first, then movement, then the edge check that may reset the speed; always
     * returns 0.
     */
    public int logic(){


        if(!isup)
            touch_step();
        fish_step();
        margin_test();

        return 0;
    }
    public void reset(){
        istouched = false;
        f_touch = 0;
    }


}
