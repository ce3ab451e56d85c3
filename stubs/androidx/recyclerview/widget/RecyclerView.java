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
    public ArrayList<p> p = new ArrayList<>();
    /** The listener that took the current touch. */
    public p q;
    public List<n> C;
    public ArrayList<m> decorations = new ArrayList<>();
    public ArrayList<z> holders = new ArrayList<>();
    public d_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(d_2 adapter) {
        this.adapter = adapter;
        adapter.view = this;
        removeAllViews();
        holders.clear();
        for (int position = 0; position < adapter.a(); position++) {
            z holder = adapter.b(this, 0);
            holder.b = position;
            adapter.c(holder, position);
            holders.add(holder);
            addView(holder.a);
        }
    }

    /** The row under a point in this view's coordinates, or null. */
    public z findHolderUnder(float x, float y) {
        for (z holder : holders) {
            View row = holder.a;
            if (x >= row.getLeft() && x < row.getRight() && y >= row.getTop() && y < row.getBottom()) {
                return holder;
            }
        }
        return null;
    }

    /** Adds an item decoration. */
    public void f(m decoration) {
        decorations.add(decoration);
    }

    /** Removes an item decoration. */
    public void c0(m decoration) {
        decorations.remove(decoration);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (p listener : p) {
            if (listener.a(this, event)) {
                q = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (q == null) {
            return super.onTouchEvent(event);
        }
        q.b(this, event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            q = null;
        }
        return true;
    }

    /** Adapter: makes and fills the rows. */
    public abstract static class d_2<VH extends z> {
        public RecyclerView view;

        /** Number of rows. */
        public abstract int a();

        /** Makes a row's holder. */
        public abstract VH b(ViewGroup parent, int viewType);

        /** Fills a row's holder with the row at a position. */
        public abstract void c(VH holder, int position);

        /** The rows changed: the list is built anew. */
        public final void d() {
            if (view != null) {
                view.setAdapter(this);
            }
        }
    }

    /** A row's view holder. */
    public abstract static class z {
        public final View a;
        /** The row's position in the adapter. */
        public int b;

        public z(View itemView) {
            a = itemView;
        }
    }

    /** Item-touch listener. */
    public interface p {
        /** Whether the listener takes this touch from here on. */
        boolean a(RecyclerView view, MotionEvent event);

        void b(RecyclerView view, MotionEvent event);
    }

    /** Child attach listener. */
    public interface n {
    }

    /** Item decoration. */
    public abstract static class m {
    }
}
