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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.h.k.d_2;
import b.o.e.n;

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
        historyAdapter = new HistoryAdapter(this, queryHistory());
        historyList.setAdapter(historyAdapter);
        n swipeToDeleteCallback = new n(new n.g(0, 12) {
            @Override
            public void b(RecyclerView.z viewHolder, int direction) {
                // delete the swiped row by its _id and show the list without it
                Cursor cursor = historyAdapter.cursor;
                cursor.moveToPosition(viewHolder.b);
                String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                database.delete("historyList", "_id = ?", new String[]{id});
                cursor.close();
                historyAdapter.cursor = queryHistory();
                historyAdapter.d();
            }
        });

        // attach the ItemTouchHelper to the RecyclerView
        RecyclerView recyclerView = historyList;
        RecyclerView attachedView = swipeToDeleteCallback.r;
        if (attachedView != recyclerView) {
            if (attachedView != null) {
                // detach from the previously attached RecyclerView
                attachedView.c0(swipeToDeleteCallback);
                RecyclerView oldView = swipeToDeleteCallback.r;
                RecyclerView.p touchListener = swipeToDeleteCallback.B;
                oldView.p.remove(touchListener);
                if (oldView.q == touchListener) {
                    oldView.q = null;
                }
                List<RecyclerView.n> attachListeners = swipeToDeleteCallback.r.C;
                if (attachListeners != null) {
                    attachListeners.remove(swipeToDeleteCallback);
                }
                for (int i = swipeToDeleteCallback.p.size() - 1; i >= 0; i--) {
                    n.f recoverAnimation = swipeToDeleteCallback.p.get(0);
                    swipeToDeleteCallback.m.a(recoverAnimation.e);
                }
                swipeToDeleteCallback.p.clear();
                swipeToDeleteCallback.x = null;
                swipeToDeleteCallback.y = -1;
                VelocityTracker velocityTracker = swipeToDeleteCallback.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    swipeToDeleteCallback.t = null;
                }
                n.e gestureListener = swipeToDeleteCallback.A;
                if (gestureListener != null) {
                    gestureListener.b = false;
                    swipeToDeleteCallback.A = null;
                }
                if (swipeToDeleteCallback.z != null) {
                    swipeToDeleteCallback.z = null;
                }
            }
            swipeToDeleteCallback.r = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                swipeToDeleteCallback.f = resources.getDimension(b.o.b_2.item_touch_helper_swipe_escape_velocity);
                swipeToDeleteCallback.g = resources.getDimension(b.o.b_2.item_touch_helper_swipe_escape_max_velocity);
                swipeToDeleteCallback.q = ViewConfiguration.get(swipeToDeleteCallback.r.getContext()).getScaledTouchSlop();
                swipeToDeleteCallback.r.f(swipeToDeleteCallback);
                RecyclerView newView = swipeToDeleteCallback.r;
                RecyclerView.p touchListener = swipeToDeleteCallback.B;
                newView.p.add(touchListener);
                RecyclerView targetView = swipeToDeleteCallback.r;
                if (targetView.C == null) {
                    targetView.C = new ArrayList<>();
                }
                targetView.C.add(swipeToDeleteCallback);
                swipeToDeleteCallback.A = swipeToDeleteCallback.new e();
                swipeToDeleteCallback.z = new d_2(swipeToDeleteCallback.r.getContext(), swipeToDeleteCallback.A);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        historyAdapter.cursor.close();
        database.close();
    }

    public final Cursor queryHistory() {
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = "timestamp DESC";
        return database.query("historyList", null, selection, selectionArgs, null, null, sortOrder);
    }
}
