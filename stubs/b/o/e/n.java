// Stand-in for ItemTouchHelper: swipes only. A horizontal drag of a row past half its width, in a
// direction that the callback allows, reaches the callback with the row's holder and direction.
package b.o.e;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class n extends RecyclerView.m implements RecyclerView.n {
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    public final g m;
    public RecyclerView r;
    public List<f> p = new ArrayList<>();
    /** The row being swiped. */
    public RecyclerView.z x;
    /** The pointer of the swipe. */
    public int y = -1;
    public float downX;
    public VelocityTracker t;
    public e A;
    public b.h.k.d_2 z;
    public float f;
    public float g;
    public int q;

    public final RecyclerView.p B = new RecyclerView.p() {
        @Override
        public boolean a(RecyclerView view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                x = view.findHolderUnder(event.getX(), event.getY());
                y = event.getPointerId(0);
                downX = event.getX();
            }
            return x != null;
        }

        @Override
        public void b(RecyclerView view, MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP && x != null) {
                float dx = event.getX() - downX;
                int direction = dx < 0 ? LEFT : RIGHT;
                if (Math.abs(dx) > x.a.getWidth() / 2f && (m.b & direction) != 0) {
                    m.b(x, direction);
                }
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                x = null;
                y = -1;
            }
        }
    };

    public n(g callback) {
        m = callback;
    }

    /** Callback: the directions that it allows, and what a swipe does. */
    public abstract static class g {
        public final int a;
        public final int b;

        public g(int dragDirs, int swipeDirs) {
            a = dragDirs;
            b = swipeDirs;
        }

        /** A row's view is put back after a gesture. */
        public void a(RecyclerView.z holder) {
        }

        /** A row was swiped in a direction. */
        public abstract void b(RecyclerView.z holder, int direction);
    }

    /** A row's view moving back into place. */
    public static class f {
        public RecyclerView.z e;
    }

    public class e extends GestureDetector.SimpleOnGestureListener {
        public boolean b = true;
    }
}
