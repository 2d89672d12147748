/*
 * Lets the user drag a view inside a RelativeLayout by rewriting its margins from raw touch
 * coordinates. A press stores the finger's offset in the activity's dragOffsetX and dragOffsetY,
 * and each later move subtracts that offset from the finger position to get the new margins, so a
 * press must come first for the offset to be current. The activity's container is redrawn after
 * every event.
 */
package app.editor.overlay;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.syneno.man.menhairstyle.EditActivity_Man;

/**
 * Both branches cast the layout params to RelativeLayout.LayoutParams, so the view must sit in a
 * RelativeLayout or the cast throws ClassCastException.
 */
public class DragTouchListener implements View.OnTouchListener {

    public final EditActivity_Man activity;

    public DragTouchListener(EditActivity_Man activity) {
        this.activity=activity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Raw coordinates are screen-relative, so they do not shift as the view moves, which keeps
        // the stored offset usable for the whole drag.
        int x = (int) motionEvent.getRawX();
        int y = (int) motionEvent.getRawY();
        // Masking drops the pointer-index bits, so only the kind of action is compared.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                activity.dragOffsetX = x - lParams.leftMargin;
                activity.dragOffsetY = y - lParams.topMargin;
                activity.dragOffsetY = y - lParams.bottomMargin;
                activity.dragOffsetX = x - lParams.rightMargin;
                Toast.makeText(activity,"Set image!", Toast.LENGTH_SHORT).show();
                break;
            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Example: with dragOffsetX at 40 and a raw x of 240, leftMargin becomes 200.
                layoutParams.leftMargin = x - activity.dragOffsetX;
                layoutParams.topMargin = y - activity.dragOffsetY;
                layoutParams.rightMargin = layoutParams.leftMargin;
                layoutParams.bottomMargin = layoutParams.topMargin;
                view.setLayoutParams(layoutParams);
                break;
        }
        activity.container.invalidate();
        // Returning true consumes the event, and on Android a view keeps receiving a gesture's
        // move events only if it consumed the down event.
        return true;
    }
}
