/*
 * Shows service categories from the local database as tabs over a pager; each page lists the
 * services of one category. onCreateView applies the saved language and reads every category and
 * its services through DBHelper. It builds one ServicePagerAdapter per non-empty category and
 * passes the adapters and categories to a ServicePagerFragmentAdapter. setupTabView then gives
 * each tab a custom view and a translated label. A listener restyles and relabels tabs as the
 * selection changes, looking up the category by tab position in titles.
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

public class ServiceFragment extends Fragment {
    private TabLayout tab;
    /**
     * Created in onCreateView when the pager is found; its count decides whether the tabs scroll.
     */
    private ServicePagerFragmentAdapter pagerAdapter;
    private DBHelper dbHelper;
    /**
     * Categories in page order: titles.get(i) names the page at index i of adapters and tab i.
     */
    ArrayList<ServiceData> titles;
    /**
     * The field outlives a single view, so onCreateView clears it before refilling; otherwise a
     * recreated view would repeat pages.
     */
    private ArrayList<ServicePagerAdapter> adapters = new ArrayList<>();
    private ViewPager pager;

    public ServiceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setLocale();
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        ((MainActivity) getActivity()).changeUI(getResources().getString(R.string.xizmatlar));

        // The database queries in the loop below run on the main thread while the view is built.
        dbHelper = DBHelper.getDatabase();
        adapters.clear();
        pager = view.findViewById(R.id.pager);
        tab = view.findViewById(R.id.tab);
        // Linked before any adapter exists: the TabLayout then watches the pager and rebuilds its
        // tabs when setAdapter runs.
        tab.setupWithViewPager(pager);
        // A newly inflated pager reports 0, so setCurrentItem below moves to the first page.
        int current = pager.getCurrentItem();
        titles = new ArrayList<>();
        // Only categories with at least one service get an adapter and a title, so the tab labels,
        // taken from titles by tab position, match the pages.
        for (ServiceData serviceData : dbHelper.selectServiceCategory()) {
            // The query result is copied into a new ArrayList owned by this category's adapter.
            ArrayList<ServicePagerData> items = new ArrayList<>(dbHelper.selectServiceByCategory(serviceData.getId()));
            if (!items.isEmpty()) {
                adapters.add(
                        new ServicePagerAdapter(getActivity(), items, R.drawable.uzmobile)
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

        // More than three categories with services switch the tabs to scrolling mode, so labels
        // are not squeezed into fixed widths.
        if (pagerAdapter.getCount() > 3) {
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Must follow setAdapter so the tabs exist. It reads titles by tab index, so the tab count
        // must not exceed titles.size().
        setupTabView(view);

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                // Moves the pager to the chosen tab, since tab and page positions match.
                pager.setCurrentItem(tabs.getPosition());
                TextView tabText = (TextView) tabs.getCustomView().findViewById(R.id.tab_text);
                View viewItem = tabs.getCustomView().findViewById(R.id.tab_item);
                ServiceData tabTitle = titles.get(tabs.getPosition());
                viewItem.setBackground(getResources().getDrawable(R.drawable.tablayout_selected));
                // Language choice: "uz" with a non-null getNameKr shows that name, and "ru" with a
                // non-null getNameRu shows the Russian one. Every other case uses getName; for
                // example, "ru" with a null getNameRu falls back to getName.
                String data = (SharePreference.getInstance(view.getContext()).getLang().equals("uz") && tabTitle.getNameKr() != null) ? tabTitle.getNameKr() : ((SharePreference.getInstance(view.getContext()).getLang().equals("ru") && tabTitle.getNameRu() != null) ? tabTitle.getNameRu() : tabTitle.getName());

                tabText.setTextColor(getResources().getColor(R.color.uzmobile));
                // Concatenating with "" gives a String; a null name would show as the text "null".
                tabText.setText(data+"");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabs) {
                TextView tabText = (TextView) tabs.getCustomView().findViewById(R.id.tab_text);
                View viewItem = tabs.getCustomView().findViewById(R.id.tab_item);
                ServiceData tabTitle = titles.get(tabs.getPosition());
                // The unselected tab returns to the default background and white text, and its
                // label is set again in the current language.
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
     * Gives every tab the custom layout and a translated label, then styles tab 0 as selected by
     * hand. The listener is added after this call and is not called for the first tab.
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
     * Writes the saved language into the default locale and the shared resource configuration
     * before inflation, so the screen title resolves in that language.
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
