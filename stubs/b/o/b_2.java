// Stand-in for RecyclerView's dimension ids: they point at the app's dimens of the same names.
package b.o;

import com.jaltania.bowlometer_measurebowlingspeed.R;

public class b_2 {
    public static final int item_touch_helper_swipe_escape_velocity = R.dimen.item_touch_helper_swipe_escape_velocity;
    public static final int item_touch_helper_swipe_escape_max_velocity = R.dimen.item_touch_helper_swipe_escape_max_velocity;
}
