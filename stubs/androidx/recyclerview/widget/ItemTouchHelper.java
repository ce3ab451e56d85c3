// Stand-in for ItemTouchHelper: swipes only. A horizontal drag of a row past half its width, in a
// direction that the callback allows, reaches the callback with the row's holder and direction.
package androidx.recyclerview.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.core.view.GestureDetectorCompat;

import java.util.ArrayList;
import java.util.List;

public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    public final SimpleCallback mCallback;
    public RecyclerView mRecyclerView;
    public List<RecoverAnimation> mRecoverAnimations = new ArrayList<>();
    /** The row being swiped. */
    public RecyclerView.ViewHolder mSelected;
    /** The pointer of the swipe. */
    public int mActivePointerId = -1;
    public float mInitialTouchX;
    public VelocityTracker mVelocityTracker;
    public ItemTouchHelperGestureListener mItemTouchHelperGestureListener;
    public GestureDetectorCompat mGestureDetector;
    public float mSwipeEscapeVelocity;
    public float mMaxSwipeVelocity;
    public int mSlop;

    public final RecyclerView.OnItemTouchListener mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
            // Any gesture that starts on a row is taken here, unlike ItemTouchHelper, which
            // intercepts only once a drag passes the touch slop.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mSelected = view.findHolderUnder(event.getX(), event.getY());
                mActivePointerId = event.getPointerId(0);
                mInitialTouchX = event.getX();
            }
            return mSelected != null;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP && mSelected != null) {
                float dx = event.getX() - mInitialTouchX;
                int direction = dx < 0 ? LEFT : RIGHT;
                // Half the width matches the library's default swipe threshold. Fling velocity is
                // not counted, and the callback runs at once with no animation or clearView call.
                // LEFT 4 and RIGHT 8 match the library.
                if (Math.abs(dx) > mSelected.itemView.getWidth() / 2f && (mCallback.mDefaultSwipeDirs & direction) != 0) {
                    mCallback.onSwiped(mSelected, direction);
                }
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mSelected = null;
                mActivePointerId = -1;
            }
        }
    };

    public ItemTouchHelper(SimpleCallback callback) {
        mCallback = callback;
    }

    /** Callback: the directions that it allows, and what a swipe does. */
    public abstract static class SimpleCallback {
        public final int mDefaultDragDirs;
        public final int mDefaultSwipeDirs;

        /**
         * Unlike the library's callback, it needs no onMove, and the drag directions are stored
         * but no drag is handled.
         */
        public SimpleCallback(int dragDirs, int swipeDirs) {
            mDefaultDragDirs = dragDirs;
            mDefaultSwipeDirs = swipeDirs;
        }

        /** A row's view is put back after a gesture. */
        public void clearView(RecyclerView.ViewHolder holder) {
        }

        /** A row was swiped in a direction. */
        public abstract void onSwiped(RecyclerView.ViewHolder holder, int direction);
    }

    /** A row's view moving back into place. */
    public static class RecoverAnimation {
        public RecyclerView.ViewHolder mViewHolder;
    }

    public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        public boolean mShouldReactToLongPress = true;
    }
}
