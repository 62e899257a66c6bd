/*
 * Builds the home screen: a banner slider filled from the database, six tiles that each navigate
 * to a destination, and the operator description in the saved language. The slider advances on its
 * own through a Runnable posted to a Handler, which onResume starts and onPause removes, so pages
 * only turn while the fragment is resumed. The Runnable shares the banners list and the current
 * page index pos with the rest of the fragment.
 */
package uz.pdp.uzmobile.ui.home;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.ToxicBakery.viewpager.transforms.FlipHorizontalTransformer;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.adapters.SliderAdapter;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.Banner;
import uz.pdp.uzmobile.utils.SharePreference;

public class HomeFragment extends Fragment {

    View ussd, tarif, xizmat, minut, internet, sms;
    ViewPager viewPager;
    TabLayout tabLayout;
    SliderAdapter adapter;
    TextView description, tarifText, xizmatText, minutText, internetText, smsText;

    List<Banner> banners = new ArrayList<>();
    DBHelper dbHelper;

    /**
     * A Handler built without a looper argument binds to the looper of the thread that creates the
     * fragment, so the slider runnable runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Index of the page the slider last showed; it is kept across pause and resume, so the loop
     * continues from where it stopped.
     */
    int pos = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Here the locale is applied after inflation, so text taken from the layout may still be
        // in the previous language; onResume reloads the five tile labels from resources
        // afterwards.
        setLocale(root);
        tarifText = root.findViewById(R.id.tarif_text);
        xizmatText = root.findViewById(R.id.xizmat_text);
        minutText = root.findViewById(R.id.minut_text);
        internetText = root.findViewById(R.id.internet_text);
        smsText = root.findViewById(R.id.sms_text);

        ussd = root.findViewById(R.id.ussd);
        tarif = root.findViewById(R.id.tarif);
        xizmat = root.findViewById(R.id.xizmat);
        minut = root.findViewById(R.id.minut);
        internet = root.findViewById(R.id.internet);
        sms = root.findViewById(R.id.sms);
        viewPager = root.findViewById(R.id.view_pager);
        tabLayout = root.findViewById(R.id.tab_layout);
        description = root.findViewById(R.id.description_home_operator);

        dbHelper = DBHelper.getDatabase();
        // The runnable bases its wrap-around on this list's size.
        banners = new ArrayList<Banner>(dbHelper.selectAdds());
        // The adapter gets this fragment's child fragment manager, so any fragments it creates are
        // nested under this one.
        adapter = new SliderAdapter(getChildFragmentManager(),banners);

        viewPager.setPageTransformer(false, new FlipHorizontalTransformer());
        viewPager.setAdapter(adapter);
        // Tabs are created from the adapter's pages and follow the current page.
        tabLayout.setupWithViewPager(viewPager);

        ussd.setOnClickListener(view ->
                Navigation.findNavController(root).navigate(R.id.ussdFragment)
        );
        tarif.setOnClickListener(view ->
                Navigation.findNavController(root).navigate(R.id.homeTarifFragment)
        );
        xizmat.setOnClickListener(view ->
                Navigation.findNavController(root).navigate(R.id.serviceFragment)
        );
        minut.setOnClickListener(view ->
                Navigation.findNavController(root).navigate(R.id.minutFragment)
        );
        internet.setOnClickListener(view ->
                Navigation.findNavController(root).navigate(R.id.networkFragment)
        );
        sms.setOnClickListener(view ->
                Navigation.findNavController(root).navigate(R.id.smsFragment)
        );


        // The operator record picks its description by the saved language code.
        description.setText(dbHelper.selectOperator().getDescByLang(SharePreference.getInstance(getContext()).getLang()));
        
        return root;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first slide change comes 3 seconds after resuming; each run then reposts itself.
        handler.postDelayed(runnable, 3000);
        tarifText.setText(getResources().getString(R.string.tariflar));
        xizmatText.setText(getResources().getString(R.string.xizmatlar));
        minutText.setText(getResources().getString(R.string.minutlar));
        internetText.setText(getResources().getString(R.string.internet));
        smsText.setText(getResources().getString(R.string.sms));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            // Removing the pending runnable ends the self-reposting loop while the fragment is
            // paused.
            handler.removeCallbacks(runnable);
        }
    }

    private void setLocale(View root) {
        String lang = SharePreference.getInstance(root.getContext()).getLang();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration,
                getResources().getDisplayMetrics());
    }

    // Advances the banner slider every 3 seconds, wrapping around after the last page
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example with 3 banners: pos goes 1, 2, then back to 0. With no banners the bound is
            // -1, so pos stays 0.
            if (pos >= banners.size() - 1) {
                pos = 0;
            } else {
                pos++;
            }
            viewPager.setCurrentItem(pos, true);
            handler.postDelayed(runnable, 3000);
        }
    };
}
