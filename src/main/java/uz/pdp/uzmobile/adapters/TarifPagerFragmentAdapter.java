/*
 * Gives one tab per tariff category, in the caller's list order and without sorting. Each tab's
 * title is the category name localized by the saved language, and each page is a TarifFragment
 * built from the category id.
 */
package uz.pdp.uzmobile.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import uz.pdp.uzmobile.models.TarifCategoryData;
import uz.pdp.uzmobile.ui.TarifFragment;
import uz.pdp.uzmobile.utils.SharePreference;

public class TarifPagerFragmentAdapter extends FragmentStatePagerAdapter implements Serializable {
    private ArrayList<TarifCategoryData> titles;
    private Context context;

    public TarifPagerFragmentAdapter(Context context, @NonNull FragmentManager fm, ArrayList<TarifCategoryData> titles) {
        super(fm);
        this.titles = titles;
        this.context = context;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        TarifCategoryData data = titles.get(position);
        String name = data.getName();
        // "uz" prefers NameKr and "ru" prefers NameRu when they are set; otherwise getName() is
        // shown.
        if (SharePreference.getInstance(context).getLang().equals("uz") && data.getNameKr() != null) {
            name = data.getNameKr();
        } else if (SharePreference.getInstance(context).getLang().equals("ru") && data.getNameRu() != null) {
            name = data.getNameRu();
        }
        return name;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only the category id is passed to the page fragment.
        return TarifFragment.getInstance(titles.get(position).getId());
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
