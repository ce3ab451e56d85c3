/*
 * Binds the rows of a caller-supplied Cursor to a RecyclerView, one item per row. The size it
 * reports is cursor.getCount(). For each bound position it moves the cursor there and copies the
 * date, speed, time and quicktap columns into the four TextViews its holder looked up once at
 * creation.
 */
package app.bowling;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltania.bowlometer_measurebowlingspeed.R;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    public Context context;
    /**
     * Owned by the caller and never closed or replaced here; reading from a closed cursor throws,
     * so it must stay open while the list is shown.
     */
    public Cursor cursor;

    public HistoryAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView speedView;
        public TextView timeView;
        public TextView quickTapView;
        public HistoryViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date);
            speedView = itemView.findViewById(R.id.speed);
            timeView = itemView.findViewById(R.id.time);
            quickTapView = itemView.findViewById(R.id.fromQuickTapId);
        }
    }

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.history_item, parent, false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // The one shared cursor is repositioned on every bind, so afterwards it sits on whichever
        // row was bound last.
        cursor.moveToPosition(position);
        // getColumnIndexOrThrow throws when a column name is absent; these names match the
        // historyList table from HistoryDatabaseHelper.
        holder.dateView.setText(cursor.getString(cursor.getColumnIndexOrThrow("date")));
        holder.speedView.setText(cursor.getString(cursor.getColumnIndexOrThrow("speed")));
        holder.timeView.setText(cursor.getString(cursor.getColumnIndexOrThrow("time")));
        holder.quickTapView.setText(cursor.getString(cursor.getColumnIndexOrThrow("quicktap")));
    }
}
