/*
 * Lists the USSD entries read from the database in a vertical RecyclerView, after applying the
 * saved language to the resources in the same way the tariff fragment does.
 */
package uz.pdp.uzmobile.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.adapters.UssdAdapter;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.UssdData;
import uz.pdp.uzmobile.utils.SharePreference;

public class UssdFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLocale();
        View root = inflater.inflate(R.layout.fragment_ussd, container, false);
        // The database helper comes from a static accessor that takes no context.
        DBHelper dbHelper = DBHelper.getDatabase();
        RecyclerView recyclerView = root.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The query result is copied into a new ArrayList before it is handed to the adapter.
        ArrayList<UssdData> ussdData = new ArrayList<>(dbHelper.selectUssd());
        recyclerView.setAdapter(new UssdAdapter(ussdData, getContext()));

        return root;
    }

    /**
     * Updates the default locale and the resources configuration to the saved language code; it
     * must run before inflation to affect the layout.
     */
    private void setLocale() {
        String lang = SharePreference.getInstance(getContext()).getLang();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration,
                getResources().getDisplayMetrics());
    }
}
