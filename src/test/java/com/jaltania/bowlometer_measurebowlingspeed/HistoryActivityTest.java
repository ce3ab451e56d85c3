/*
 * Runs the history screen end to end. One Quick Tap save and one video save, opened through the
 * main screen's history button, must be listed newest first. A horizontal drag over a row must
 * then remove it from both the list and the table.
 */
package com.jaltania.bowlometer_measurebowlingspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * Reads a TextView inside the laid-out child at position; positions count visible children,
     * not adapter items.
     */
    static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Sends down, a move at the midpoint and up along one y within 100 ms, so the RecyclerView
     * sees a single horizontal swipe.
     */
    static void drag(View view, float fromX, float toX, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void savedSpeedsShowNewestFirstAndASwipeDeletesOne() {
        QuickTapMeaurment quickTap = QuickTapMeaurmentTest.open();
        QuickTapMeaurmentTest.measure(quickTap, 600);
        // Moves the Quick Tap row one hour back, so the video row saved next is strictly newer
        // however quickly the two saves follow each other.
        quickTap.database.execSQL("UPDATE historyList SET timestamp = datetime('now', '-1 hour')");
        VideoViewPlayerTest.mark(VideoViewPlayerTest.open(), 1000, 1600);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.historyId).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = history.historyList;
        assertEquals(2, list.getChildCount());
        assertEquals("Standard", row(list, 0, R.id.fromQuickTapId));
        assertEquals("127.0 Km/h 78.9 Mph ", row(list, 0, R.id.speed));
        assertTrue(row(list, 0, R.id.date).trim().length() > 0);
        // Two-digit hours and minutes, then AM or PM, then two trailing spaces.
        assertTrue(row(list, 0, R.id.time).matches("\\d\\d:\\d\\d .M  "));
        assertEquals("QuickTap", row(list, 1, R.id.fromQuickTapId));
        assertEquals("121.7 Km/h 75.6 Mph ", row(list, 1, R.id.speed));

        View second = list.getChildAt(1);
        // Drags from x 20 across 60% of the row width, 5 px below the second row's top, so the
        // touch lands on the QuickTap row.
        drag(list, 20, 20 + second.getWidth() * 0.6f, second.getTop() + 5);
        assertEquals(1, list.getChildCount());
        assertEquals("Standard", row(list, 0, R.id.fromQuickTapId));
        // queryHistory shows the delete reached the table, not only the adapter.
        assertEquals(1, history.queryHistory().getCount());
    }
}
