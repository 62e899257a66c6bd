/*
 * Shows the contact list from the local database in a vertical RecyclerView. Each time its view is
 * built, it first applies the saved app language, then sets the host activity's title to the
 * localized operator-contact string, then loads every row from selectContacts and hands a copy of
 * that list to ContactAdapter.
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

import java.util.ArrayList;
import java.util.Locale;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.adapters.ContactAdapter;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.ContactData;
import uz.pdp.uzmobile.utils.SharePreference;

public class ContactFragment extends Fragment {
    private DBHelper dbHelper;
    private RecyclerView list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setLocale();
        View view=inflater.inflate(R.layout.fragment_contact,container,false);
        ((MainActivity) getActivity()).changeUI(getResources().getString(R.string.connect_operator));
        dbHelper = DBHelper.getDatabase();
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        // Copies the query result into a new ArrayList, so the adapter receives its own list
        // object rather than the one selectContacts returned.
        ArrayList<ContactData> selectContacts = new ArrayList<>(dbHelper.selectContacts());

        ContactAdapter adapter=new ContactAdapter(selectContacts,getContext());
        list.setAdapter(adapter);

        return view;
    }
    /**
     * Switches both the JVM default locale and this fragment's resources to the saved language
     * code. It has to run before inflating or reading strings, which is why onCreateView calls it
     * first.
     */
    private void setLocale() {
        Locale enLocale = new Locale(SharePreference.getInstance(getContext()).getLang());
        Locale.setDefault(enLocale);
        Configuration enConfig = getResources().getConfiguration();
        enConfig.locale = enLocale;
        getResources().updateConfiguration(enConfig, getResources().getDisplayMetrics());
    }
}
