/*
 * Drags the touched view by its RelativeLayout margins. The grab offset is stored in the
 * activity's dragOffsetX and dragOffsetY fields between events, and the activity's container is
 * redrawn after every event.
 */
package app.editor.overlay;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.syneno.man.menhairstyle.EditActivity_woman;

public class WomanDragListener implements View.OnTouchListener {
    public final EditActivity_woman activity;

    public WomanDragListener(EditActivity_woman editActivity_woman) {
        activity = editActivity_woman;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // The later assignments replace these, so the offsets kept are measured from
                // rightMargin and bottomMargin. The move case sets those equal to leftMargin and
                // topMargin, so after the first move both give the same offset.
                activity.dragOffsetX = rawX - layoutParams.leftMargin;
                activity.dragOffsetY = rawY - layoutParams.topMargin;
                activity.dragOffsetY = rawY - layoutParams.bottomMargin;
                activity.dragOffsetX = rawX - layoutParams.rightMargin;
                // A toast appears on every touch down.
                Toast.makeText(activity, "Set image!", Toast.LENGTH_SHORT).show();
                break;

            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams2.leftMargin = rawX - activity.dragOffsetX;
                layoutParams2.topMargin = rawY - activity.dragOffsetY;
                // Right and bottom margins follow left and top, keeping them equal for the next
                // touch down.
                layoutParams2.rightMargin = layoutParams2.leftMargin;
                layoutParams2.bottomMargin = layoutParams2.topMargin;
                view.setLayoutParams(layoutParams2);
                break;
        }
        activity.container.invalidate();
        // Returning true keeps the move events of this gesture coming to this listener.
        return true;
    }
}
