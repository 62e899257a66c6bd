/*
 * Shows internet packages as tabs over a ViewPager, one tab per category from
 * selectNetworkCategory that has at least one package. onCreateView applies the saved language,
 * builds a NetworkPagerAdapter for each such category, and keeps the category in titles at the
 * same index. Both lists then go to NetworkPagerFragmentAdapter. After the pager has its adapter,
 * setupTabView gives the tabs custom views and highlights the first, and the tab listener keeps
 * the highlight on the selected tab, with names localized from titles.
 */
package uz.pdp.uzmobile.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.adapters.NetworkPagerAdapter;
import uz.pdp.uzmobile.adapters.NetworkPagerFragmentAdapter;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.NetworkPagerData;
import uz.pdp.uzmobile.models.ServiceData;
import uz.pdp.uzmobile.utils.SharePreference;

public class NetworkFragment extends Fragment {
    /**
     * Non-empty categories by tab position. They are filled in onCreateView and read by
     * setupTabView and the tab listener.
     */
    ArrayList<ServiceData> titles;
    private TabLayout tab;
    ViewPager pager;
    private DBHelper dbHelper;
    private NetworkPagerFragmentAdapter pagerAdapter;
    /**
     * Kept with the fragment instance across view rebuilds, so it is cleared before each refill to
     * avoid stale pages.
     */
    private ArrayList<NetworkPagerAdapter> adapters = new ArrayList<>();
    private ArrayList<Integer> tabColors = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setLocale();
        View view = inflater.inflate(R.layout.fragment_sms, container, false);
        ((MainActivity)getActivity()).changeUI(getResources().getString(R.string.internet));
        dbHelper = DBHelper.getDatabase();
        tab = view.findViewById(R.id.tab);
        pager = view.findViewById(R.id.pager);
        // Linked before the adapter exists. The tabs appear once setAdapter and
        // notifyDataSetChanged run, so custom views are applied only after those calls.
        tab.setupWithViewPager(pager);
        titles = new ArrayList<>();

        int cur = pager.getCurrentItem();
        adapters.clear();
        // A category with no packages gets neither a page nor a title, so tabs match pages.
        for (ServiceData data : dbHelper.selectNetworkCategory()) {
            List<NetworkPagerData> networkPagerData = dbHelper.selectNetworkByCategory(data.getId());
            if (!networkPagerData.isEmpty()) {
                // The cast requires selectNetworkByCategory to return an ArrayList at runtime; any
                // other List type throws ClassCastException here.
                adapters.add(new NetworkPagerAdapter(getContext(), (ArrayList<NetworkPagerData>) networkPagerData, R.color.uzmobile));
                titles.add(data);
            }
        }
        pagerAdapter = new NetworkPagerFragmentAdapter(getContext(), getChildFragmentManager(), adapters, titles);
        pager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // Restores the item read before the adapter was set, provided the page count is at least
        // that index.
        if (pagerAdapter.getCount() >= cur) {
            pager.setCurrentItem(cur);
        }

        // Four or more categories make the tab strip scroll; one to three keep the layout's mode.
        if (pagerAdapter.getCount() > 3) {
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        setupTabView(view);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with a tapped tab, then restyles that tab as selected.
                pager.setCurrentItem(tab.getPosition());
                TextView text = tab.getCustomView().findViewById(R.id.tab_text);
                View view1 = tab.getCustomView().findViewById(R.id.tab_item);
                ServiceData data = titles.get(tab.getPosition());
                view1.setBackground(getResources().getDrawable(R.drawable.tablayout_selected));
                // Example: with language uz and a non-null Kr name, the tab shows the Kr name;
                // with uz and a null Kr name, it shows getName.
                String name = SharePreference.getInstance(view.getContext()).getLang().equals("uz") && data.getNameKr() != null ? data.getNameKr() :
                        SharePreference.getInstance(view.getContext()).getLang().equals("ru") && data.getNameRu() != null ? data.getNameRu() : data.getName();

                text.setTextColor(getResources().getColor(R.color.uzmobile));
                text.setText("" + name);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView text = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                View view1 = tab.getCustomView().findViewById(R.id.tab_item);
                ServiceData data = titles.get(tab.getPosition());
                // Switches the tab that lost selection back to the default background and white
                // text.
                view1.setBackground(getResources().getDrawable(R.drawable.tablayout_default));
                String name = SharePreference.getInstance(view.getContext()).getLang().equals("uz") && data.getNameKr() != null ? data.getNameKr() :
                        SharePreference.getInstance(view.getContext()).getLang().equals("ru") && data.getNameRu() != null ? data.getNameRu() : data.getName();

                text.setTextColor(getResources().getColor(R.color.white));
                text.setText("" + name);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }

    /**
     * Runs after the tabs exist. Tab i gets custom_tab and the localized name from titles at index
     * i. Tab 0 is then styled as selected, because the listener is added afterwards and only
     * reacts to later changes.
     */
    public void setupTabView(View view) {
        for (int i = 0; i < tab.getTabCount(); i++) {
            tab.getTabAt(i).setCustomView(R.layout.custom_tab);
            TextView textView = (TextView) tab.getTabAt(i).getCustomView().findViewById(R.id.tab_text);
            ServiceData data = titles.get(i);
            textView.setText("" + (SharePreference.getInstance(view.getContext()).getLang().equals("uz") && data.getNameKr() != null ? data.getNameKr() :
                    SharePreference.getInstance(view.getContext()).getLang().equals("ru") && data.getNameRu() != null ? data.getNameRu() : data.getName()));
        }
        // The first tab starts out highlighted
        if (tab.getTabCount() > 0) {
            TextView text = (TextView) tab.getTabAt(0).getCustomView().findViewById(R.id.tab_text);
            View view1 = tab.getTabAt(0).getCustomView().findViewById(R.id.tab_item);
            view1.setBackground(getResources().getDrawable(R.drawable.tablayout_selected));
            text.setTextColor(getResources().getColor(R.color.uzmobile));
        }
    }
    /**
     * Puts the stored language into the default locale and this fragment's resource configuration
     * before anything is inflated.
     */
    private void setLocale() {
        Locale enLocale = new Locale(SharePreference.getInstance(getContext()).getLang());
        Locale.setDefault(enLocale);
        Configuration enConfig = getResources().getConfiguration();
        enConfig.locale = enLocale;
        getResources().updateConfiguration(enConfig, getResources().getDisplayMetrics());
    }
}
