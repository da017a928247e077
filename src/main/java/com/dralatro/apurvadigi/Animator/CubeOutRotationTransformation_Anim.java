package com.dralatro.apurvadigi.Animator;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer that turns neighbouring pages like the outer faces of a cube, hinged on the
 * edge they share with the centred page.
 */
public class CubeOutRotationTransformation_Anim implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // Rotate around the right edge
            view.setAlpha(1);
            view.setPivotX(view.getWidth());
            // The angle grows with distance from centre: -0.5 gives -45 degrees, and at -1 the
            // page is edge-on.
            view.setRotationY(-90f * Math.abs(position));


        } else if (position <= 1) { // (0,1]
            view.setAlpha(1);
            // Rotate around the left edge
            view.setPivotX(0);
            // Mirrors the left side: 0.5 gives 45 degrees about the left edge.
            view.setRotationY(90f * Math.abs(position));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
