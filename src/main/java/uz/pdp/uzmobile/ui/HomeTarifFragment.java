/*
 * Shows tariff categories as tabs over a ViewPager, one page per category row from
 * selectTarifCategory. onCreateView applies the saved language, builds the pager adapter from the
 * category list, links the tabs to the pager, then replaces each tab's view with the custom_tab
 * layout and highlights the first tab. A tab listener then moves the highlight: the selected tab
 * gets the selected background and brand-coloured text, and the unselected one returns to the
 * default background and white text. The titles list is shared by setupTabView and the listener,
 * which both look up category names by tab position.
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
import java.util.Locale;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.adapters.TarifPagerFragmentAdapter;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.TarifCategoryData;
import uz.pdp.uzmobile.utils.SharePreference;

public class HomeTarifFragment extends Fragment {
    private TabLayout tab;
    /**
     * Category rows indexed by tab position. setupTabView and the listener read from it, so it
     * must have an entry for every tab.
     */
    private ArrayList<TarifCategoryData> titles;
    private TarifPagerFragmentAdapter adapter;
    private ViewPager pager;
    private DBHelper dbHelper;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setLocale();
        View view = inflater.inflate(R.layout.fragment_home_tarif, container, false);
        ((MainActivity) getActivity()).changeUI(getResources().getString(R.string.tariflar));
        dbHelper = DBHelper.getDatabase();

        titles = new ArrayList<>(dbHelper.selectTarifCategory());
        tab = view.findViewById(R.id.tab_layout);
        pager = view.findViewById(R.id.view_pager);

        adapter = new TarifPagerFragmentAdapter(requireContext(), getChildFragmentManager(), titles);
        pager.setAdapter(adapter);
        // Called after setAdapter, so the tabs are already created from the adapter's pages when
        // setupTabView styles them.
        tab.setupWithViewPager(pager);

        // The current item is read right after the adapter is set, and it is put back only when
        // the page count is at least that index.
        int cur = pager.getCurrentItem();
        if (adapter.getCount() >= cur) {
            pager.setCurrentItem(cur);
        }
        // With more than three categories the tab strip scrolls; with three or fewer it keeps the
        // mode set in the layout.
        if (adapter.getCount() > 3) {
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        setupTabView(view);

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
                TextView text = tab.getCustomView().findViewById(R.id.tab_text);
                View view1 = tab.getCustomView().findViewById(R.id.tab_item);

                TarifCategoryData data = titles.get(tab.getPosition());
                view1.setBackground(getResources().getDrawable(R.drawable.tablayout_selected));
                // Picks the label by language: uz uses the Kr name and ru uses the Ru name when
                // that name is not null, and every other case falls back to getName. For example,
                // language ru with a null Ru name shows getName.
                String name = SharePreference.getInstance(view.getContext()).getLang().equals("uz") && data.getNameKr() != null ? data.getNameKr() :
                        SharePreference.getInstance(view.getContext()).getLang().equals("ru") && data.getNameRu() != null ? data.getNameRu() : data.getName();


                text.setTextColor(getResources().getColor(R.color.uzmobile));
                text.setText("" + name);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView text = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                View view1 = tab.getCustomView().findViewById(R.id.tab_item);
                TarifCategoryData data = titles.get(tab.getPosition());
                // Restores the default look, so the tab that loses selection no longer shows the
                // highlight.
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
     * Expects the tabs to exist already. It gives each tab the custom_tab view with its localized
     * name, then styles tab 0 as selected, because the listener is added later and only reacts to
     * selection changes.
     */
    public void setupTabView(View view) {
        for (int i = 0; i < tab.getTabCount(); i++) {
            tab.getTabAt(i).setCustomView(R.layout.custom_tab);
            TextView textView = (TextView) tab.getTabAt(i).getCustomView().findViewById(R.id.tab_text);
            TarifCategoryData data = titles.get(i);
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
    private void setLocale() {
        Locale enLocale = new Locale(SharePreference.getInstance(getContext()).getLang());
        Locale.setDefault(enLocale);
        Configuration enConfig = getResources().getConfiguration();
        enConfig.locale = enLocale;
        getResources().updateConfiguration(enConfig, getResources().getDisplayMetrics());
    }
}
