// Stand-in for RecyclerView: a vertical list of its adapter's rows, built anew when the adapter
// changes; touch events go to its item-touch listeners first.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    /** Item-touch listeners, asked in turn whether they take a touch. */
    public ArrayList<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    /** The listener that took the current touch. */
    public OnItemTouchListener mInterceptingOnItemTouchListener;
    /**
     * Never notified here, unlike RecyclerView, which calls these as rows attach and detach.
     */
    public List<OnChildAttachStateChangeListener> mOnChildAttachStateListeners;
    public ArrayList<ItemDecoration> decorations = new ArrayList<>();
    public ArrayList<ViewHolder> holders = new ArrayList<>();
    public Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter is not accepted here, unlike RecyclerView, which clears its list on null.
        adapter.view = this;
        removeAllViews();
        holders.clear();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every row gets view type 0 and its own holder, and nothing is recycled. RecyclerView
            // asks getItemViewType and binds only the rows in view.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.mPosition = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    /** The row under a point in this view's coordinates, or null. */
    public ViewHolder findHolderUnder(float x, float y) {
        for (ViewHolder holder : holders) {
            View row = holder.itemView;
            if (x >= row.getLeft() && x < row.getRight() && y >= row.getTop() && y < row.getBottom()) {
                return holder;
            }
        }
        return null;
    }

    /** Adds an item decoration. */
    public void addItemDecoration(ItemDecoration decoration) {
        // Stored only, never drawn or laid out, unlike RecyclerView, which lets decorations draw
        // and offset rows.
        decorations.add(decoration);
    }

    /** Removes an item decoration. */
    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (OnItemTouchListener listener : mOnItemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                mInterceptingOnItemTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mInterceptingOnItemTouchListener == null) {
            return super.onTouchEvent(event);
        }
        mInterceptingOnItemTouchListener.onTouchEvent(this, event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mInterceptingOnItemTouchListener = null;
        }
        return true;
    }

    /** Adapter: makes and fills the rows. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public RecyclerView view;

        /** Number of rows. */
        public abstract int getItemCount();

        /** Makes a row's holder. */
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        /** Fills a row's holder with the row at a position. */
        public abstract void onBindViewHolder(VH holder, int position);

        /** The rows changed: the list is built anew. */
        public final void notifyDataSetChanged() {
            if (view != null) {
                // Rebuilds every row, so holders and views are new objects after each change,
                // unlike RecyclerView, which rebinds and recycles them.
                view.setAdapter(this);
            }
        }
    }

    /** A row's view holder. */
    public abstract static class ViewHolder {
        public final View itemView;
        /** The row's position in the adapter. */
        public int mPosition;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Item-touch listener. */
    public interface OnItemTouchListener {
        /** Whether the listener takes this touch from here on. */
        boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event);

        void onTouchEvent(RecyclerView view, MotionEvent event);
    }

    /** Child attach listener. */
    public interface OnChildAttachStateChangeListener {
    }

    /** Item decoration. */
    public abstract static class ItemDecoration {
    }
}
