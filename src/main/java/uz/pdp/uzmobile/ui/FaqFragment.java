/*
 * Lists the frequently asked questions stored in the local database. onCreateView applies the
 * saved language, inflates the layout, titles the host activity with the localized FAQ string, and
 * binds the rows returned by selectFAQ to a FaqAdapter in a vertical RecyclerView.
 */
package uz.pdp.uzmobile.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.adapters.FaqAdapter;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.FaqData;
import uz.pdp.uzmobile.utils.SharePreference;

public class FaqFragment extends Fragment {

    private RecyclerView list;
    private DBHelper dbHelper;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation and before getString, so both the layout and the title resolve in
        // the chosen language.
        setLocale();
        View view = inflater.inflate(R.layout.faq_fragment, container, false);
        dbHelper = DBHelper.getDatabase();

        ((MainActivity)getActivity()).changeUI(getResources().getString(R.string.faq));
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        // The list from selectFAQ is passed to the adapter as returned, with no copy made here.
        List<FaqData> faqs = dbHelper.selectFAQ();
        FaqAdapter adapter=new FaqAdapter(faqs,getContext());
        list.setAdapter(adapter);
        return view;
    }

    /**
     * Builds a Locale from the stored language code and writes it into both the default locale and
     * the resource configuration.
     */
    private void setLocale() {
        Locale enLocale = new Locale(SharePreference.getInstance(getContext()).getLang());
        Locale.setDefault(enLocale);
        Configuration enConfig = getResources().getConfiguration();
        enConfig.locale = enLocale;
        getResources().updateConfiguration(enConfig, getResources().getDisplayMetrics());
    }
}
