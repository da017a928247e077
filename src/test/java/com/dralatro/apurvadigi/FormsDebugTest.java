package com.dralatro.apurvadigi;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import com.dralatro.apurvadigi.Activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormsDebugTest {
    @Test
    public void dump() {
        MainActivity main = AppTest.signIn();
        RecyclerView grid = main.findViewById(R.id.grid_utilities);
        AppTest.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        System.out.println("DBG count=" + grid.getAdapter().getItemCount() + " children=" + grid.getChildCount() + " h=" + grid.getHeight());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View c = grid.getChildAt(i);
            TextView t = c.findViewById(R.id.txt_title);
            System.out.println("DBG " + i + " " + (t == null ? null : t.getText()) + " " + c.getTop() + " " + c.getHeight() + " shown=" + c.isShown());
        }
    }
}
