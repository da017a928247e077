package com.dralatro.apurvadigi;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.dralatro.apurvadigi.Activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyDebugTest {
    @Test
    public void dump() {
        MainActivity main = AppTest.signIn();
        AppTest.waitFor(() -> true);
        for (int id : new int[]{R.id.grid_recharge, R.id.grid_travel, R.id.grid_utilities, R.id.recyclerView_shortcut_menu}) {
            RecyclerView g = main.findViewById(id);
            System.out.println("GRID " + main.getResources().getResourceEntryName(id) + " children=" + g.getChildCount()
                + " items=" + (g.getAdapter() == null ? -1 : g.getAdapter().getItemCount()) + " shown=" + g.isShown() + " h=" + g.getHeight());
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = g.getChildAt(i).findViewById(R.id.txt_title);
                System.out.println("  " + (t == null ? "?" : t.getText()) + " " + g.getChildAt(i).isShown() + " " + g.getChildAt(i).getTop());
            }
        }
    }
}
