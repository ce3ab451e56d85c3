/*
 * Opens the version 1 SQLite file historylist.db. On first creation it makes the historyList table
 * whose text columns HistoryAdapter reads.
 */
package app.bowling;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDatabaseHelper extends SQLiteOpenHelper {
    public HistoryDatabaseHelper(Context context) {
        super(context, "historylist.db", null, 1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each insert must supply all four NOT NULL text columns; _id is assigned automatically
        // and timestamp defaults to the insert time.
        db.execSQL("CREATE TABLE historyList (_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL, speed TEXT NOT NULL, quicktap TEXT NOT NULL, time TEXT NOT NULL, timestamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS historyList");
    }
}
