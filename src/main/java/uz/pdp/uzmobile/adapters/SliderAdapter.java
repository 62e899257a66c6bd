/*
 * Pages through a list of banners, creating a BannerFragment for the banner at each position. The
 * page count is the size of the list, which is kept by reference as passed in.
 */
package uz.pdp.uzmobile.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import uz.pdp.uzmobile.models.Banner;
import uz.pdp.uzmobile.ui.BannerFragment;

public class SliderAdapter extends FragmentPagerAdapter {
    List<Banner> banners;

    public SliderAdapter(FragmentManager fm, List<Banner> banners) {
        super(fm);
        this.banners = banners;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A FragmentPagerAdapter calls this only when there is no fragment yet for the position.
        return BannerFragment.newInstance(banners.get(position));
    }

    @Override
    public int getCount() {
        return banners.size();
    }
}
