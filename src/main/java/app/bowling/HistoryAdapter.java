package app.bowling;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltania.bowlometer_measurebowlingspeed.R;

public class HistoryAdapter extends RecyclerView.d_2<HistoryAdapter.HistoryViewHolder> {
    public Context context;
    public Cursor cursor;

    public HistoryAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    public class HistoryViewHolder extends RecyclerView.z {
        public TextView dateView;
        public TextView speedView;
        public TextView timeView;
        public TextView quickTapView;
        public HistoryViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date);
            speedView = itemView.findViewById(R.id.speed);
            timeView = itemView.findViewById(R.id.time);
            quickTapView = (TextView) itemView.findViewById(R.id.fromQuickTapId);
        }
    }

    @Override
    public int a() {
        return cursor.getCount();
    }
}
