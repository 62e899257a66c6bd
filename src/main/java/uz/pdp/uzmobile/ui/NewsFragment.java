/*
 * Builds a two-page pager with news and stock pages, whose tabs use a custom layout that changes
 * color with the selection. onCreateView first applies the saved language, so the strings read
 * afterwards resolve in that language. It then fills a ViewPagerAdapter, links the TabLayout to
 * the pager and replaces each tab's view. The titles list must follow the order in which pages are
 * added, because each tab takes its label from it by position. A listener keeps the pager page and
 * the tab highlight in step with the user's choice.
 */
package uz.pdp.uzmobile.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.adapters.NewsPagerFragment;
import uz.pdp.uzmobile.adapters.StockPagerFragment;
import uz.pdp.uzmobile.adapters.ViewPagerAdapter;
import uz.pdp.uzmobile.utils.SharePreference;

public class NewsFragment extends Fragment {
    /**
     * Kept as a field so the setup loop and the selection listener work on the same TabLayout.
     */
    private TabLayout tab;
    /**
     * Labels in page order: titles.get(i) labels tab i, so news is index 0 and stock is index 1.
     */
    ArrayList<String> titles;

    public NewsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs before inflation and before any getString call, so layouts and titles come out in
        // the chosen language.
        setLocale();
        View view = inflater.inflate(R.layout.fragment_sms, container, false);
        ((MainActivity) getActivity()).changeUI(getResources().getString(R.string.news));
        ViewPager pager = view.findViewById(R.id.pager);
        tab = view.findViewById(R.id.tab);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // page is held at STARTED.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        NewsPagerFragment newsFragment = new NewsPagerFragment();
        StockPagerFragment stockPagerFragment = new StockPagerFragment();
        viewPagerAdapter.addFragment(newsFragment, getActivity().getString(R.string.news));
        viewPagerAdapter.addFragment(stockPagerFragment, getActivity().getString(R.string.stock));
        pager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, here two, so it must follow
        // setAdapter.
        tab.setupWithViewPager(pager);

        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.news));
        titles.add(getResources().getString(R.string.stock));

        // With two pages this is false, so the tabs keep fixed mode; scrolling mode needs more
        // than three pages.
        if (viewPagerAdapter.getCount() > 3) {
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        for (int i = 0; i < tab.getTabCount(); i++) {

            // Custom views are set only after setupWithViewPager, because that call recreates the
            // tabs and would discard earlier views.
            tab.getTabAt(i).setCustomView(R.layout.custom_tab);

            ((TextView) tab.getTabAt(i).getCustomView().findViewById(R.id.tab_text))
                    .setText(titles.get(i) + "");
        }
        // Tab 0 starts selected, but the listener is added later and is not called for it, so its
        // selected style is applied here by hand.
        if (tab.getTabCount() > 0) {
            TextView tabText = (TextView) tab.getTabAt(0).getCustomView().findViewById(R.id.tab_text);
            (tab.getTabAt(0).getCustomView().findViewById(R.id.tab_item))
                    .setBackground(getResources().getDrawable(R.drawable.tablayout_selected));
            tabText.setTextColor(getResources().getColor(R.color.uzmobile));
        }
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                // Tabs and pages share positions, so the tab index is the page index.
                pager.setCurrentItem(tabs.getPosition());

                TextView tabText = (TextView) tabs.getCustomView().findViewById(R.id.tab_text);

                (tabs.getCustomView().findViewById(R.id.tab_item))
                        .setBackground(getResources().getDrawable(R.drawable.tablayout_selected));
                        tabText.setTextColor(getResources().getColor(R.color.uzmobile));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabs) {
                // Undoes the selected style: default background and white text.
                TextView tabText = (TextView) tabs.getCustomView().findViewById(R.id.tab_text);

                (tabs.getCustomView().findViewById(R.id.tab_item))
                        .setBackground(getResources().getDrawable(R.drawable.tablayout_default));
                tabText.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }

    /**
     * Makes the language saved in preferences the JVM default locale and writes it into the shared
     * resource configuration. This affects every later resource lookup, not only this fragment's.
     */
    private void setLocale() {
        //Change Language
        Locale myLocale = new Locale(SharePreference.getInstance(getContext()).getLang());
        Locale.setDefault(myLocale);
        Configuration config = getResources().getConfiguration();
        config.locale = myLocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
