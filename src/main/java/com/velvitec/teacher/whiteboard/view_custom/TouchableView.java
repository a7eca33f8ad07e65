/*
 * Lets the user drag a view around the screen with one finger. The constructor registers this
 * object as the view's touch listener and records the display size. On press, the offset between
 * the view and the finger is stored. On each move, that offset is reapplied along an axis only
 * while the finger stays inside fixed pixel margins of that size.
 */
package com.velvitec.teacher.whiteboard.view_custom;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class TouchableView implements View.OnTouchListener {

    View view;
    Activity activity;
    /**
     * Offset from the finger's raw position to the view's position, fixed at press so the view
     * keeps its grab point; e.g. view x 300, finger 350 gives dX -50, and moving the finger to 500
     * puts the view at 450.
     */
    float dX;
    float dY;
    float x;
    float y;
    int lastAction;
    String screenEvent;

    int screenW;
    int screenH;

    public TouchableView(Activity activity, View view, String screenEvent) {
        this.activity = activity;
        this.view = view;
        this.screenEvent = screenEvent;
        view.setOnTouchListener(this);
        // Screen size is read once here and not refreshed later.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
         screenW = displayMetrics.widthPixels;
         screenH = displayMetrics.heightPixels;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();
                x = event.getRawX();
                y = event.getRawY();
                lastAction = MotionEvent.ACTION_DOWN;
                break;

            case MotionEvent.ACTION_MOVE:

                // Keep the dragged view away from the screen edges
                if (event.getRawX() > 150 &&  event.getRawX() < screenW - 150) {
                    view.setX(event.getRawX() + dX );
                }
                if(event.getRawY() > 200 &&  event.getRawY() <screenH - 150)
                {
                    view.setY(event.getRawY() + dY );
                }



                lastAction = MotionEvent.ACTION_MOVE;
                break;

            case MotionEvent.ACTION_UP:
                // The swipe direction is evaluated but not acted upon
                if( ((x - event.getRawX() < 8 )  || ( x - event.getRawX() < -8 )) && !(y - event.getRawY() < 8) ) {
                    switch(Float.compare(y-event.getRawY(),-8))
                {
                    case -1:
                        break;
                    case 0:
                        break;
                    case 1:
                        break;
                }
                }
                break;

            default:
                // Other actions are not consumed.
                return false;
        }

        // Consuming ACTION_DOWN is what makes Android deliver the later move and up events to this
        // listener.
        return true;
    }

    };
