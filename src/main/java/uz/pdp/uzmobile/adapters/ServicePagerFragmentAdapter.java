package uz.pdp.uzmobile.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import uz.pdp.uzmobile.models.ServiceData;
import uz.pdp.uzmobile.ui.ServiceListFragment;
import uz.pdp.uzmobile.utils.SharePreference;

/**
 * Holds one ServiceListFragment per adapter, titled by the ServiceData at the same index.
 */
public class ServicePagerFragmentAdapter extends FragmentStatePagerAdapter implements Serializable {

    private ArrayList<ServicePagerAdapter> adapters;
    private ArrayList<ServiceData> titles;
    private Context context;

    // Reorders adapters together with their titles by the titles' order value
    private void sort(ArrayList<ServicePagerAdapter> adapters, ArrayList<ServiceData> titles) {
        // Both lists get the same in-place swaps, so adapter i still pairs with title i
        // afterwards. An empty adapter list leaves both lists untouched. Each title is compared
        // with the last one before it that has an order, kept at tempIndex; titles with a null
        // order are skipped, so they keep their places and the others are ordered around them.
        if (adapters.size() > 0) {
            for (int i = 0; i < titles.size(); i++) {
                ServiceData tempTitle = titles.get(0);
                ServicePagerAdapter tempAdapter = adapters.get(0);
                int tempIndex = 0;
                for (int j = 0; j < titles.size(); j++) {
                    if (titles.get(j).getOrder() != null) {
                        // Titles may outnumber adapters. Only positions that have an adapter are
                        // swapped.
                        if (tempTitle.getOrder() != null && titles.get(j).getOrder() < tempTitle.getOrder() && j < adapters.size()) {
                            ServiceData currentTitle = titles.get(j);
                            ServicePagerAdapter currentAdapter = adapters.get(j);
                            adapters.set(j, tempAdapter);
                            adapters.set(tempIndex, currentAdapter);
                            titles.set(j, tempTitle);
                            titles.set(tempIndex, currentTitle);
                        }
                        if (adapters.size() > j) {
                            tempTitle = titles.get(j);
                            tempAdapter = adapters.get(j);
                            tempIndex = j;
                        }
                    }
                }
            }
        }
    }

    public ServicePagerFragmentAdapter(Context context, @NonNull FragmentManager fm, ArrayList<ServicePagerAdapter> adapters, ArrayList<ServiceData> titles) {
        super(fm);
        sort(adapters, titles);
        this.adapters = adapters;
        this.titles = titles;
        this.context = context;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        ServiceData data = titles.get(position);
        String name = data.getName();
        // "uz" uses the Kr name and "ru" the Ru name. Otherwise, or when the translation is null,
        // the default name is used.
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
        return ServiceListFragment.getInstance(adapters.get(position));
    }

    @Override
    public int getCount() {
        // The page count follows the adapters, not the titles.
        return adapters.size();
    }

    /**
     * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so pages always
     * match the current lists.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
