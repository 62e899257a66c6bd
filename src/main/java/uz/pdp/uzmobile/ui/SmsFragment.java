/*
 * Shows SMS categories from the local database as tabs over a pager; each page lists that
 * category's SMS entries. onCreateView applies the saved language, then asks DBHelper for the
 * categories and the entries of each one. It makes a ServicePagerAdapter only for categories with
 * entries and hands the adapters and categories to a ServicePagerFragmentAdapter. setupTabView
 * labels each tab in the chosen language. A listener restyles tabs on selection, reading the
 * category by tab position from titles.
 */
package uz.pdp.uzmobile.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.adapters.ServicePagerAdapter;
import uz.pdp.uzmobile.adapters.ServicePagerFragmentAdapter;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.ServiceData;
import uz.pdp.uzmobile.models.ServicePagerData;
import uz.pdp.uzmobile.utils.SharePreference;

public class SmsFragment extends Fragment {
    private TabLayout tab;
    /**
     * Assigned only inside the pager null check in onCreateView; its count is read when choosing
     * the tab mode.
     */
    private ServicePagerFragmentAdapter pagerAdapter;
    private DBHelper dbHelper;
    /**
     * Category for each page, in page order; shares indexes with adapters and with the tabs.
     */
    ArrayList<ServiceData> titles;
    /**
     * This list belongs to the fragment, not to the view, so it is cleared at the start of
     * onCreateView before being rebuilt.
     */
    private ArrayList<ServicePagerAdapter> adapters = new ArrayList<>();
    private ViewPager pager;

    public SmsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setLocale();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sms, container, false);
        ((MainActivity) getActivity()).changeUI(getResources().getString(R.string.sms));

        // The category and entry queries below run synchronously on the main thread during view
        // creation.
        dbHelper = DBHelper.getDatabase();
        adapters.clear();

        pager = view.findViewById(R.id.pager);
        tab = view.findViewById(R.id.tab);
        // Once linked, the TabLayout repopulates its tabs when the pager's adapter is set, so the
        // tabs match the pages after setAdapter.
        tab.setupWithViewPager(pager);
        // Read from a freshly inflated pager, this is 0, so the first page is shown.
        int current = pager.getCurrentItem();
        titles = new ArrayList<>();
        // A category with no entries gets neither an adapter nor a title, so the tab labels, taken
        // from titles by tab position, match the pages.
        for (ServiceData serviceData : dbHelper.selectSmsCategory()) {
            ArrayList<ServicePagerData> items = new ArrayList<>(dbHelper.selectSmsByCategory(serviceData.getId()));
            if (!items.isEmpty()) {
                adapters.add(
                        new ServicePagerAdapter(getActivity(), items, R.color.uzmobile)
                );
                titles.add(serviceData);
            }
        }
        if (pager != null) {
            pagerAdapter = new ServicePagerFragmentAdapter(view.getContext(),
                    getChildFragmentManager(), adapters,titles);
            pager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            if (pagerAdapter.getCount() >= current) {
                pager.setCurrentItem(current);
            }
        }

        // The tabs scroll when more than three SMS categories have entries; with one to three they
        // stay fixed.
        if (pagerAdapter.getCount() > 3) {
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Runs after the adapter is set, when the tabs exist; each tab index must have a matching
        // entry in titles.
        setupTabView(view);

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                // The pager follows the tab, because tab i and page i are the same category.
                pager.setCurrentItem(tabs.getPosition());
                TextView tabText = (TextView) tabs.getCustomView().findViewById(R.id.tab_text);
                View viewItem = tabs.getCustomView().findViewById(R.id.tab_item);
                ServiceData tabTitle = titles.get(tabs.getPosition());
                viewItem.setBackground(getResources().getDrawable(R.drawable.tablayout_selected));
                // Picks the label: "uz" uses getNameKr and "ru" uses getNameRu when that name is
                // non-null. Any other language, or a null translation, falls back to getName.
                String data = (SharePreference.getInstance(view.getContext()).getLang().equals("uz") && tabTitle.getNameKr() != null) ? tabTitle.getNameKr() : ((SharePreference.getInstance(view.getContext()).getLang().equals("ru") && tabTitle.getNameRu() != null) ? tabTitle.getNameRu() : tabTitle.getName());

                tabText.setTextColor(getResources().getColor(R.color.uzmobile));
                // The label is set again on each selection, so it follows the preference at that
                // moment.
                tabText.setText(data+"");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabs) {
                TextView tabText = (TextView) tabs.getCustomView().findViewById(R.id.tab_text);
                View viewItem = tabs.getCustomView().findViewById(R.id.tab_item);
                ServiceData tabTitle = titles.get(tabs.getPosition());
                // Deselected tabs return to the default drawable with white text.
                viewItem.setBackground(getResources().getDrawable(R.drawable.tablayout_default));
                String data = (SharePreference.getInstance(view.getContext()).getLang().equals("uz") && tabTitle.getNameKr() != null) ? tabTitle.getNameKr() : ((SharePreference.getInstance(view.getContext()).getLang().equals("ru") && tabTitle.getNameRu() != null) ? tabTitle.getNameRu() : tabTitle.getName());
                tabText.setTextColor(getResources().getColor(R.color.white));
                tabText.setText(data+"");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }

    /**
     * Replaces each tab's view with the custom layout and sets its translated label, then marks
     * tab 0 as selected. The selection listener is attached afterwards and is not called for the
     * initial tab.
     */
    public void setupTabView(View view) {
        for (int i = 0; i < tab.getTabCount(); i++) {
            tab.getTabAt(i).setCustomView(R.layout.custom_tab);
            TextView textView = (TextView) tab.getTabAt(i).getCustomView().findViewById(R.id.tab_text);
            ServiceData tabTitle = titles.get(i);
            String data = (SharePreference.getInstance(view.getContext()).getLang().equals("uz") && tabTitle.getNameKr() != null) ? tabTitle.getNameKr() : ((SharePreference.getInstance(view.getContext()).getLang().equals("ru") && tabTitle.getNameRu() != null) ? tabTitle.getNameRu() : tabTitle.getName());
            textView.setText(data + "");
        }
        if (tab.getTabCount() > 0) {
            TextView tabText = (TextView) tab.getTabAt(0).getCustomView().findViewById(R.id.tab_text);
            (tab.getTabAt(0).getCustomView().findViewById(R.id.tab_item))
                    .setBackground(getResources().getDrawable(R.drawable.tablayout_selected));
            tabText.setTextColor(getResources().getColor(R.color.uzmobile));
        }
    }

    /**
     * Sets the language from preferences as the default locale and the resource configuration, so
     * the strings read in onCreateView use it.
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
