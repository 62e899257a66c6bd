package uz.pdp.uzmobile.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import uz.pdp.uzmobile.models.ServiceData;
import uz.pdp.uzmobile.ui.NetworkListFragment;
import uz.pdp.uzmobile.utils.SharePreference;

/**
 * Tabbed pager with one page per service. adapters.get(i) and titles.get(i) describe the same
 * page, so both lists must stay the same length and aligned.
 */
public class NetworkPagerFragmentAdapter extends FragmentStatePagerAdapter implements Serializable {

    private ArrayList<NetworkPagerAdapter> adapters;
    private ArrayList<ServiceData> titles;
    private Context context;

    // Orders pages by service order, swapping adapters together with their titles
    private void sort(ArrayList<NetworkPagerAdapter> adapters, ArrayList<ServiceData> titles) {

        // Runs one pass per title. Each pass starts from index 0 and compares each entry with the
        // last one before it that has an order, kept in tempTitle at tempIndex, swapping the two
        // in both lists in step. At j = 0, tempTitle is entry 0 itself, so no swap happens.
        // Entries with a null order are skipped, so they keep their places and the others are
        // ordered around them.
        for (int i = 0; i < titles.size(); i++) {
            ServiceData tempTitle = titles.get(0);
            NetworkPagerAdapter tempAdapter = adapters.get(0);
            int tempIndex = 0;
            for (int j = 0; j < titles.size(); j++) {
                if (titles.get(j).getOrder() != null) {
                    if (tempTitle.getOrder() != null && titles.get(j).getOrder() < tempTitle.getOrder()) {
                        ServiceData current = titles.get(j);
                        NetworkPagerAdapter currentAdapter = adapters.get(j);
                        adapters.set(j, tempAdapter);
                        adapters.set(tempIndex, currentAdapter);
                        titles.set(j, tempTitle);
                        titles.set(tempIndex, current);
                    }
                    tempTitle = titles.get(j);
                    tempAdapter = adapters.get(j);
                    tempIndex = j;
                }
            }

        }

    }

    public NetworkPagerFragmentAdapter(Context context, @NonNull FragmentManager fm, @NonNull ArrayList<NetworkPagerAdapter> adapters, @NonNull ArrayList<ServiceData> titles) {
        super(fm);
        // Reorders the caller's lists in place before storing them.
        sort(adapters, titles);
        this.adapters = adapters;
        this.titles = titles;
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = titles.get(position).getName();
        // Same language fallback as the list rows: Kr for "uz", Ru for "ru", otherwise the default
        // name.
        if (SharePreference.getInstance(context).getLang().equals("uz") && titles.get(position).getNameKr() != null) {
            title = titles.get(position).getNameKr();
        } else if (SharePreference.getInstance(context).getLang().equals("ru") && titles.get(position).getNameRu() != null) {
            title = titles.get(position).getNameRu();
        }
        return title;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each page fragment is built around the adapter at the same index as its title.
        return NetworkListFragment.getInstance(adapters.get(position));
    }

    @Override
    public int getCount() {
        return adapters.size();
    }
}
