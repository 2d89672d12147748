/*
 * Builds a movable overlay box on screen. The constructor inflates the handles, sets the box to
 * 400 by 400 pixels and attaches listeners that drag, resize, rotate, delete or finalize the box
 * by changing its own RelativeLayout margins, size and rotation. The three touch handlers share
 * the layoutParams and touchOffset fields, and each one resets the fields it needs on its own
 * ACTION_DOWN before ACTION_MOVE reads them. The drag, rotate, delete and set handlers cast
 * getParent to RelativeLayout, so the box must sit in a RelativeLayout before it is used.
 * setFreeze turns all edits off, but a touch still shows the handles.
 */
package app.editor.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syneno.man.menhairstyle.R;

/**
 * An overlay that can be dragged, scaled and rotated, with delete, rotate, scale and set handles
 * from the inflated layout. activeClipart is the overlay's own picture, and getImageView,
 * getOpacity and setColor all act on it.
 */
public class ClipartView extends RelativeLayout {
    public Context context;
    public RelativeLayout container;
    public ImageView deleteButton;
    public ImageView rotateButton;
    public ImageView scaleButton;
    public ImageView setButton;
    public ImageView activeClipart;
    public ImageView imageView;
    /**
     * Center of the box in the parent's coordinates, recorded when a rotate gesture starts.
     */
    public int centerX;
    public int centerY;
    /**
     * Meaning depends on the gesture. While dragging it is raw touch minus the left margin, while
     * scaling it is the raw down position, and while rotating it is the x distance from the
     * center.
     */
    public int touchOffsetX;
    public int touchOffsetY;
    public RelativeLayout parentLayout;
    /**
     * Margins and size of this box. Dragging writes to it directly, while the scale and rotate
     * handlers first reload it from the container.
     */
    public LayoutParams layoutParams;
    /**
     * Size and margins captured when a scale gesture starts, so every move is measured from this
     * base.
     */
    public int initialWidth;
    public int initialHeight;
    public int startLeftMargin;
    public int startTopMargin;
    /**
     * Rotation when a rotate gesture starts. Each move adds its angle to this value rather than to
     * the current rotation, so rounding errors do not build up.
     */
    public float startRotation;
    public LayoutInflater inflater;
    /**
     * When true, the drag, scale, rotate, delete and set actions are all skipped.
     */
    public boolean frozen = false;

    public ClipartView(Context context) {
        super(context);
        this.context = context;
        this.container = this;
        touchOffsetX = 0;
        touchOffsetY = 0;
        centerX = 0;
        centerY = 0;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.clip_parts_pm, this, true);
        this.deleteButton = findViewById(R.id.img_Dell);
        this.rotateButton = findViewById(R.id.img_Rotate);
        this.scaleButton = findViewById(R.id.img_Sacle);
        this.setButton = findViewById(R.id.img_set);
        this.imageView = findViewById(R.id.img_Image);
        // Fixed starting size in pixels, and the margin object every gesture edits.
        this.layoutParams = new RelativeLayout.LayoutParams(400, 400);
        this.container.setLayoutParams(layoutParams);
        activeClipart = findViewById(R.id.img_Clipart_at);
        // Holds 0 until setColor stores the chosen color here.
        activeClipart.setTag(0);
        setOnTouchListener(new OnTouchListener() {

            GestureDetector gestureDetector; {
                gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        return false;
                    }
                });
            }

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The handles are shown on every touch, even when frozen, and stay shown until
                // hideControls hides them.
                deleteButton.setVisibility(View.VISIBLE);
                rotateButton.setVisibility(View.VISIBLE);
                scaleButton.setVisibility(View.VISIBLE);
                setButton.setVisibility(View.VISIBLE);
                imageView.setVisibility(VISIBLE);
                if (!frozen) {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            container.invalidate();
                            gestureDetector.onTouchEvent(event);
                            // bringToFront draws this box above its siblings. performClick runs
                            // whatever click listener was set on the box, such as the item
                            // listeners' clear-selection listener.
                            container.bringToFront();
                            container.performClick();
                            float xDelta = event.getRawX();
                            // Example: a touch at raw x 500 on a box with left margin 300 gives an
                            // offset of 200. A move to raw x 560 then sets the margin to 360, so
                            // the grab point stays under the finger.
                            touchOffsetX = (int) (xDelta - layoutParams.leftMargin);
                            float yDelta = event.getRawY();
                            touchOffsetY = (int) (yDelta - layoutParams.topMargin);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int x = (int) event.getRawX();
                            int y = (int) event.getRawY();
                            parentLayout = (RelativeLayout) getParent();
                            // Keep at least a third of the view inside the parent
                            if (x - touchOffsetX > -(container.getWidth() * 2 / 3))
                                if (x - touchOffsetX < (parentLayout.getWidth() - (container.getWidth() / 3)))
                                    layoutParams.leftMargin = x - touchOffsetX;
                            // Same test vertically. For a 300-pixel box in a 1000-pixel parent, a
                            // new top margin is taken only if it lies strictly between -200 and
                            // 900. Otherwise the old margin stays, so the box stops rather than
                            // being clamped.
                            if (y - touchOffsetY > -(container.getHeight() * 2 / 3))
                                if (y - touchOffsetY < (parentLayout.getHeight() - (container.getHeight() / 3)))
                                    layoutParams.topMargin = y - touchOffsetY;
                            // Large negative right and bottom margins keep the parent's right and
                            // bottom edges from limiting the box as it moves toward them.
                            layoutParams.rightMargin = -9999999;
                            layoutParams.bottomMargin = -9999999;
                            container.setLayoutParams(layoutParams);
                            break;
                    }
                }

                // Returning true keeps the rest of the gesture coming to this listener.
                return true;
            }
        });
        scaleButton.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (!frozen) {
                    final int X = (int) event.getRawX();
                    final int Y = (int) event.getRawY();
                    layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            container.invalidate();
                            // Scaling measures every move from this raw down point.
                            touchOffsetX = X;
                            touchOffsetY = Y;
                            initialWidth = container.getWidth();
                            initialHeight = container.getHeight();
                            startLeftMargin = layoutParams.leftMargin;
                            startTopMargin = layoutParams.topMargin;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Project the drag onto the view's rotated axes and grow symmetrically
                            float mAngle = (float) Math.toDegrees(Math.atan2(Y - touchOffsetY, X - touchOffsetX));
                            // atan2 returns -180 to 180 degrees, so negative angles are shifted
                            // into 0 to 360.
                            if (mAngle < 0) {
                                mAngle += 360;
                            }
                            int deltaY = Y - touchOffsetY;
                            int deltaX = X - touchOffsetX;
                            double mRatio = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                            // Subtracting the box's rotation measures the drag along the box's own
                            // axes. Example: a drag of 30 right and 40 down at rotation 0 gives an
                            // angle of 53.13, an mRatio of 50 and a cosine of 0.6, so changeX is
                            // 30.
                            double ratioX = Math.cos(Math.toRadians(mAngle - container.getRotation()));
                            int changeX = (int) (mRatio * ratioX);

                            // In the same example, 50 times sin(53.13) gives a changey of 40.
                            int changey = (int) (mRatio * Math.sin(Math.toRadians(mAngle - container.getRotation())));
                            // Doubled because the box grows on both sides. With width 400 and
                            // changeX 30, the width becomes 460 and the left margin drops by 30,
                            // so the center stays put.
                            int newWidth = initialWidth + changeX * 2;
                            int newHeight = initialHeight + changey * 2;
                            // Each axis only accepts sizes above 150 and is checked on its own, so
                            // one side can stop shrinking while the other still changes.
                            if (newWidth > 150) {
                                layoutParams.width = newWidth;
                                layoutParams.leftMargin = startLeftMargin - changeX;
                            }
                            if (newHeight > 150) {
                                layoutParams.height = newHeight;
                                layoutParams.topMargin = startTopMargin - changey;
                            }
                            container.setLayoutParams(layoutParams);
                            // Fires the box's long-click listener, if one is set, after each
                            // resize step.
                            container.performLongClick();
                            break;
                    }
                }
                return true;
            }
        });
        rotateButton.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (!frozen) {
                    layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
                    parentLayout = (RelativeLayout) getParent();
                    int[] location = new int[2];
                    // The parent's screen position turns raw coordinates into parent coordinates,
                    // the same space as the margins.
                    parentLayout.getLocationOnScreen(location);
                    int touchX = (int) event.getRawX() - location[0];
                    int touchY = (int) event.getRawY() - location[1];
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            container.invalidate();
                            startRotation = container.getRotation();
                            centerX = layoutParams.leftMargin + (getWidth() / 2);
                            centerY = layoutParams.topMargin + (getHeight() / 2);
                            touchOffsetX = touchX - centerX;
                            // y is flipped so that angles from atan2 grow counterclockwise on
                            // screen.
                            touchOffsetY = centerY - touchY;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            double a = Math.toDegrees(Math.atan2(centerY - touchY, touchX - centerX));
                            double b = Math.toDegrees(Math.atan2(touchOffsetY, touchOffsetX));
                            // Example: if the touch starts right of center, b is 0. Moving the
                            // finger straight below center makes a equal to -90, so degree is 90
                            // and the box turns 90 degrees clockwise, following the finger.
                            int degree = (int) (b - a);
                            if (degree < 0) {
                                degree = degree + 360;
                            }
                            // Because degree lies in 0 to 359, the modulo keeps the result below
                            // 360 for a starting rotation in that range.
                            container.setRotation((startRotation + degree) % 360);
                            break;
                    }
                }
                return true;
            }
        });
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!frozen) {
                    parentLayout = (RelativeLayout) getParent();
                    // The parent's click runs before this box is removed from the parent.
                    parentLayout.performClick();
                    parentLayout.removeView(container);
                }
            }
        });
        setButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!frozen) {
                    parentLayout = (RelativeLayout) getParent();
                    parentLayout.performClick();
                    // Removes imageView from this box. Later touches still set its visibility, but
                    // it is no longer drawn here.
                    container.removeView(imageView);
                }
            }
        });
    }

    /**
     * Hides all five handles. The next touch on the box shows them again.
     */
    public void hideControls() {
        deleteButton.setVisibility(INVISIBLE);
        rotateButton.setVisibility(INVISIBLE);
        scaleButton.setVisibility(INVISIBLE);
        imageView.setVisibility(INVISIBLE);
        setButton.setVisibility(INVISIBLE);
    }


    /**
     * Returns activeClipart, the overlay's picture, not the imageView field.
     */
    public ImageView getImageView() {
        return activeClipart;
    }

    @SuppressLint("NewApi")
    public float getOpacity() {
        // View alpha of the picture, from 0 for fully transparent to 1 for opaque.
        return activeClipart.getAlpha();
    }

    public void setColor(int rgbValue) {
        activeClipart.getDrawable().setColorFilter(null);
        // Gray out each channel and add the given color's component to it
        float[] f = new float[]{
                0.33f, 0.33f, 0.33f, 0, Color.red(rgbValue),
                0.33f, 0.33f, 0.33f, 0, Color.green(rgbValue),
                0.33f, 0.33f, 0.33f, 0, Color.blue(rgbValue),
                0, 0, 0, 1, 0
        };
        // Each output channel is 0.33 times the sum of R, G and B plus that channel of rgbValue,
        // while alpha is unchanged. Example: a pixel of (90, 120, 150) sums to 360 and grays to
        // 118.8, so with rgbValue red 100 the output red is 218.8.
        ColorMatrixColorFilter colorFilter2 = new ColorMatrixColorFilter(f);
        activeClipart.getDrawable().setColorFilter(colorFilter2);

        // The tag keeps the last applied color, replacing the initial 0.
        activeClipart.setTag(rgbValue);
        container.performLongClick();
    }

    public void setFreeze(boolean freezeImg) {
        // Sets the frozen flag that the drag, scale, rotate, delete and set handlers all check.
        this.frozen = freezeImg;
    }
}
