/*
 * Shows saved measurements newest first and deletes a row when it is swiped left or right.
 * onCreate opens the writable database, wraps the result of queryHistory in a HistoryAdapter and
 * hooks an ItemTouchHelper to the list by setting its fields directly. Each swipe deletes the row
 * by _id, closes the old cursor and gives the adapter a fresh query. The adapter's cursor and the
 * database stay open for the activity's lifetime and are closed in onDestroy.
 */
package com.jaltania.bowlometer_measurebowlingspeed;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bowling.HistoryAdapter;
import app.bowling.HistoryDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends AppCompatActivity {

    public RecyclerView historyList;
    public HistoryAdapter historyAdapter;
    public SQLiteDatabase database;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_history);
        getWindow().setStatusBarColor(getResources().getColor(R.color.my_statusbar_color, getTheme()));

        // Create or open the database
        database = new HistoryDatabaseHelper(this).getWritableDatabase();
        historyList = findViewById(R.id.recyclerviewid);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the cursor passed here until a swipe replaces it.
        historyAdapter = new HistoryAdapter(this, queryHistory());
        historyList.setAdapter(historyAdapter);
        // A drag-direction value of 0 disables dragging; only left and right swipes are enabled.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // delete the swiped row by its _id and show the list without it
                Cursor cursor = historyAdapter.cursor;
                // This relies on list positions matching cursor rows in the query's timestamp DESC
                // order.
                cursor.moveToPosition(viewHolder.mPosition);
                String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                // The id is bound as a selection argument, so only the row with exactly that _id
                // is removed.
                database.delete("historyList", "_id = ?", new String[]{id});
                // The old cursor is closed before being replaced; otherwise it would stay open
                // until the activity ends.
                cursor.close();
                historyAdapter.cursor = queryHistory();
                // notifyDataSetChanged rebinds every row rather than animating only the removed
                // one.
                historyAdapter.notifyDataSetChanged();
            }
        });

        // attach the ItemTouchHelper to the RecyclerView
        RecyclerView recyclerView = historyList;
        // A newly built helper has mRecyclerView null, so the detach branch below is skipped and
        // only the attach branch runs.
        RecyclerView attachedView = itemTouchHelper.mRecyclerView;
        if (attachedView != recyclerView) {
            if (attachedView != null) {
                // detach from the previously attached RecyclerView
                attachedView.removeItemDecoration(itemTouchHelper);
                RecyclerView.OnItemTouchListener touchListener = itemTouchHelper.mOnItemTouchListener;
                attachedView.mOnItemTouchListeners.remove(touchListener);
                if (attachedView.mInterceptingOnItemTouchListener == touchListener) {
                    attachedView.mInterceptingOnItemTouchListener = null;
                }
                List<RecyclerView.OnChildAttachStateChangeListener> attachListeners = itemTouchHelper.mRecyclerView.mOnChildAttachStateListeners;
                if (attachListeners != null) {
                    attachListeners.remove(itemTouchHelper);
                }
                for (int i = itemTouchHelper.mRecoverAnimations.size() - 1; i >= 0; i--) {
                    ItemTouchHelper.RecoverAnimation recoverAnimation = itemTouchHelper.mRecoverAnimations.get(0);
                    itemTouchHelper.mCallback.clearView(recoverAnimation.mViewHolder);
                }
                itemTouchHelper.mRecoverAnimations.clear();
                itemTouchHelper.mSelected = null;
                itemTouchHelper.mActivePointerId = -1;
                VelocityTracker velocityTracker = itemTouchHelper.mVelocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.mVelocityTracker = null;
                }
                ItemTouchHelper.ItemTouchHelperGestureListener gestureListener = itemTouchHelper.mItemTouchHelperGestureListener;
                if (gestureListener != null) {
                    gestureListener.mShouldReactToLongPress = false;
                    itemTouchHelper.mItemTouchHelperGestureListener = null;
                }
                if (itemTouchHelper.mGestureDetector != null) {
                    itemTouchHelper.mGestureDetector = null;
                }
            }
            // Attaching stores the view, then reads the swipe escape velocities from dimension
            // resources and the touch slop from ViewConfiguration. The helper uses these to decide
            // when a drag counts as a swipe.
            itemTouchHelper.mRecyclerView = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                itemTouchHelper.mSwipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.mMaxSwipeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.mSlop = ViewConfiguration.get(itemTouchHelper.mRecyclerView.getContext()).getScaledTouchSlop();
                // Registering as an item decoration, an item touch listener and a child attach
                // listener lets the helper draw swiped rows, receive touch events and track rows
                // as they come and go.
                itemTouchHelper.mRecyclerView.addItemDecoration(itemTouchHelper);
                RecyclerView.OnItemTouchListener touchListener = itemTouchHelper.mOnItemTouchListener;
                recyclerView.mOnItemTouchListeners.add(touchListener);
                if (recyclerView.mOnChildAttachStateListeners == null) {
                    recyclerView.mOnChildAttachStateListeners = new ArrayList<>();
                }
                recyclerView.mOnChildAttachStateListeners.add(itemTouchHelper);
                itemTouchHelper.mItemTouchHelperGestureListener = itemTouchHelper.new ItemTouchHelperGestureListener();
                // The gesture detector is built last because it wraps the gesture listener created
                // on the line before.
                itemTouchHelper.mGestureDetector = new GestureDetectorCompat(itemTouchHelper.mRecyclerView.getContext(), itemTouchHelper.mItemTouchHelperGestureListener);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is the latest cursor after any swipes, and it is closed before the database it
        // reads from.
        historyAdapter.cursor.close();
        database.close();
    }

    /**
     * Returns all columns of every row in "historyList", newest timestamp first. The caller owns
     * the cursor and must close it.
     */
    public final Cursor queryHistory() {
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = "timestamp DESC";
        return database.query("historyList", null, selection, selectionArgs, null, null, sortOrder);
    }
}
