/*
 * Shows minute packages grouped by category as tabs over a ViewPager. onCreateView applies the
 * saved language, then for each row of getDaqiqaCategory loads that category's items with
 * selectDaqiqaByCategory. When a category has items, it adds a ServicePagerAdapter for them and
 * puts the category into titles at the same index. Both lists feed ServicePagerFragmentAdapter,
 * whose pages become the tabs. setupTabView then gives the tabs custom views and highlights the
 * first, and the tab listener moves that highlight and shows localized names looked up in titles
 * by position.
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
import uz.pdp.uzmobile.adapters.ServicePagerAdapter;
import uz.pdp.uzmobile.adapters.ServicePagerFragmentAdapter;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.ServiceData;
import uz.pdp.uzmobile.models.ServicePagerData;
import uz.pdp.uzmobile.utils.SharePreference;

public class MinutFragment extends Fragment {
    private TabLayout tab;
    private ViewPager pager;
    private DBHelper dbHelper;
    private ServicePagerFragmentAdapter pagerAdapter;
    private ArrayList<Integer> tabColors = new ArrayList<>();
    /**
     * Holds one list adapter per non-empty category, in the same order as titles. Because this
     * field lives with the fragment instance, onCreateView clears it before refilling.
     */
    private ArrayList<ServicePagerAdapter> adapters = new ArrayList<>();
    /**
     * Categories that have items, indexed by tab position and read by both setupTabView and the
     * tab listener.
     */
    ArrayList<ServiceData> titles;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setLocale();
        View view = inflater.inflate(R.layout.fragment_sms, container, false);
        ((MainActivity)getActivity()).changeUI(getResources().getString(R.string.minutlar));
        dbHelper = DBHelper.getDatabase();
        pager = view.findViewById(R.id.pager);
        tab = view.findViewById(R.id.tab);
        // The tabs are linked before an adapter exists. They are built once the adapter is set and
        // notified below, which is why setupTabView runs only after that.
        tab.setupWithViewPager(pager);
        adapters.clear();
        int cur = pager.getCurrentItem();
        List<ServiceData> datas = new ArrayList<>(dbHelper.getDaqiqaCategory());
        titles = new ArrayList<>();
        // Example: categories A, B and C, where B has no items, give two adapters and titles [A,
        // C], so tab 1 shows C's items.
        for (ServiceData data : datas) {
            ArrayList<ServicePagerData> servicePagerDatas = new ArrayList<>(dbHelper.selectDaqiqaByCategory(data.getId()));
            // Categories with no items get neither a page adapter nor a title, so the two lists
            // stay aligned. Both lists go to the pager adapter.
            if (!servicePagerDatas.isEmpty()) {
                adapters.add(new ServicePagerAdapter(getContext(), servicePagerDatas, R.color.uzmobile));
                titles.add(data);
            }
        }
        if (pager != null) {
            pagerAdapter = new ServicePagerFragmentAdapter(view.getContext(), getChildFragmentManager(), adapters, titles);

            pager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            // cur is restored only when the page count is at least cur; when no category has
            // items, the count is 0.
            if (pagerAdapter.getCount() >= cur) {
                pager.setCurrentItem(cur);
            }
        }
        // More than three tabs switch the strip to scrolling; three or fewer keep the layout's
        // mode.
        if (pagerAdapter.getCount() > 3) {
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        setupTabView(view);

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
                TextView text = tab.getCustomView().findViewById(R.id.tab_text);
                View view1 = tab.getCustomView().findViewById(R.id.tab_item);
                ServiceData data = titles.get(tab.getPosition());
                view1.setBackground(getResources().getDrawable(R.drawable.tablayout_selected));
                // Label choice: uz with a non-null Kr name shows that name, ru with a non-null Ru
                // name shows that name, and anything else shows getName.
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
                // Resets the tab that lost selection to the default background and white text.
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
     * Only defers to Fragment.onResume and does no work of its own.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Gives every tab the custom_tab layout and its localized name, which needs titles to have an
     * entry for each tab. It then styles tab 0 as selected, because the listener only reacts to
     * later changes.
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
     * Sets the default locale and this fragment's resource configuration from the stored language
     * code. It is called first so that the inflated layout and getString use it.
     */
    private void setLocale() {
        Locale enLocale = new Locale(SharePreference.getInstance(getContext()).getLang());
        Locale.setDefault(enLocale);
        Configuration enConfig = getResources().getConfiguration();
        enConfig.locale = enLocale;
        getResources().updateConfiguration(enConfig, getResources().getDisplayMetrics());
    }

}
