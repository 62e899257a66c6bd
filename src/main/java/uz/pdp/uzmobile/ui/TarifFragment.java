/*
 * Lists the tariffs of one category from the local database and opens a detail screen when one is
 * tapped. getInstance stores the category id in the arguments, and onCreateView passes it to
 * DBHelper.selectTarif and wraps the result in a TarifAdapter. The adapter's click callback hands
 * the tapped item to the navigation graph. The saved language is applied in onCreate and again in
 * onCreateView, before the title and layout are resolved.
 */
package uz.pdp.uzmobile.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.adapters.TarifAdapter;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.TarifData;
import uz.pdp.uzmobile.utils.SharePreference;

public class TarifFragment extends Fragment {
    private DBHelper dbHelper;
    private RecyclerView list;
    private TarifAdapter adapter;

    public TarifFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setLocale();
        View view = inflater.inflate(R.layout.fragment_tarif, container, false);
        ((MainActivity)getActivity()).changeUI(getResources().getString(R.string.tariflar));
        dbHelper = DBHelper.getDatabase();
        list=view.findViewById(R.id.list);
        // The layout manager is set before the adapter, so the list is arranged as a vertical
        // list.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The "id" argument comes from getInstance.
        ArrayList<TarifData> tarifs = new ArrayList<>(dbHelper.selectTarif(getArguments().getInt("id")));
        // On a tap, the TarifData is put into a Bundle as a Serializable under "foo". The
        // NavController that owns this view then navigates to tarifItemFragment with that bundle.
        adapter = new TarifAdapter(tarifs, getActivity(), data -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("foo",data);
            Navigation.findNavController(view)
                    .navigate(R.id.tarifItemFragment,bundle);
        });
        list.setAdapter(adapter);
        return view;
    }

    private void setLocale() {
        //Change Language
        Locale myLocale = new Locale(SharePreference.getInstance(getActivity()).getLang());
        Locale.setDefault(myLocale);
        Configuration config = getResources().getConfiguration();
        config.locale = myLocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLocale();
    }

    /**
     * Stores categoryId under "id". onCreateView requires these arguments, so the fragment should
     * be built through this method.
     */
    public static TarifFragment getInstance(int categoryId) {
        TarifFragment fragment = new TarifFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id",categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
