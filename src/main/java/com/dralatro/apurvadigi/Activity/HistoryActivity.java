/*
 * Shows three history lists as swipeable tabs. The pager adapter creates the fragment for each
 * position and takes tab labels from titles, so the length of titles sets the tab count. The tab
 * strip follows the pager, and the back icon finishes.
 */
package com.dralatro.apurvadigi.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.dralatro.apurvadigi.Animator.CubeOutRotationTransformation_Anim;
import com.dralatro.apurvadigi.Fragment.HistoryBBPSFragment;
import com.dralatro.apurvadigi.Fragment.HistoryMoneyTransferFragment;
import com.dralatro.apurvadigi.Fragment.HistoryRechargeFragment;
import com.dralatro.apurvadigi.R;

public class HistoryActivity extends AppCompatActivity {

    ImageView img_back;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * The order must match getItem: position 0 is recharge, 1 is money transfer, and any other
     * position is BBPS.
     */
    String[] titles = {"Recharge", "Money Transfer", "BBPS"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        getSupportActionBar().hide();

        img_back = findViewById(R.id.img_back);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when the page's fragment is not already
                // held by the fragment manager.
                if (position == 0) {
                    return new HistoryRechargeFragment();
                } else if (position == 1) {
                    return new HistoryMoneyTransferFragment();
                }
                return new HistoryBBPSFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // true reverses the drawing order of the pages during the transform.
        viewPager.setPageTransformer(true, new CubeOutRotationTransformation_Anim());
        // The tab labels come from getPageTitle, so the adapter must be set before this call.
        tabLayout.setupWithViewPager(viewPager);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
