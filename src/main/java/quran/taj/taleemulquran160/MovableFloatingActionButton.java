/*
 * Floating action button that the user can drag around inside its parent; the constructor
 * registers it as its own touch listener. A press records the finger position and its offset from
 * the button. Each move places the button at finger plus offset, clamped to the parent's bounds
 * less the margins. A release within 10 pixels of the start on both axes is passed on as a click.
 */
package quran.taj.taleemulquran160;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * Raw screen coordinates of the press, used on release to tell a click from a drag.
     */
    private float touchStartX, touchStartY;
    private float offsetX, offsetY;

    public MovableFloatingActionButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        enableDragging();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            touchStartX = event.getRawX();
            touchStartY = event.getRawY();
            // The offset keeps the button's grab point under the finger, so it does not jump to
            // the touch position.
            offsetX = v.getX() - touchStartX;
            offsetY = v.getY() - touchStartY;
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            int viewWidth = v.getWidth();
            int viewHeight = v.getHeight();

            View viewParent = (View) v.getParent();
            int parentWidth = viewParent.getWidth();
            int parentHeight = viewParent.getHeight();

            float newX = event.getRawX() + offsetX;
            newX = Math.max(params.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
            // Right limit example: in a parent 1080 wide, a button 168 wide with right margin 16
            // can go no further than x = 896.
            newX = Math.min(parentWidth - viewWidth - params.rightMargin, newX); // Don't allow the FAB past the right hand side of the parent

            float newY = event.getRawY() + offsetY;
            newY = Math.max(params.topMargin, newY); // Don't allow the FAB past the top of the parent
            newY = Math.min(parentHeight - viewHeight - params.bottomMargin, newY); // Don't allow the FAB past the bottom of the parent

            // A zero duration moves the button at once, following the finger.
            v.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start();
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            float upRawX = event.getRawX();
            float upRawY = event.getRawY();

            float upDX = upRawX - touchStartX;
            float upDY = upRawY - touchStartY;

            // Movement under 10 pixels on both axes counts as a tap; anything larger is consumed
            // as a drag with no click.
            if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) {
                // Treat as a click
                return performClick();
            } else {
                // Treat as a drag
                return true;
            }
        } else {
            // Other actions, such as cancel, are handed to the button's normal touch handling.
            return super.onTouchEvent(event);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void enableDragging() {
        this.setOnTouchListener(this);
    }
}
