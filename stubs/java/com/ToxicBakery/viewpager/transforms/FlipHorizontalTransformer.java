/*
 * Stand-in for FlipHorizontalTransformer of the ViewPagerTransforms library
 * (com.ToxicBakery.viewpager.transforms), whose served build targets the pre-AndroidX ViewPager;
 * written from what the app uses. Pages stay in place and turn about their vertical axis, half a
 * turn per page of scroll; a page is hidden past the halfway point, where it stands edge on.
 */
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FlipHorizontalTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float rotation = 180f * position;
        page.setTranslationX(-page.getWidth() * position);
        page.setRotationY(rotation);
        page.setVisibility(Math.abs(rotation) > 90f ? View.INVISIBLE : View.VISIBLE);
    }
}
