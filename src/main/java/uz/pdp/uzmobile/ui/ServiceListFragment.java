/*
 * Shows one page of a service pager: a vertical list whose adapter arrives through the fragment
 * arguments. getInstance stores the ServicePagerAdapter as a Parcelable under "adapter", and
 * onCreateView reads it back and attaches it to the RecyclerView. A fragment built without
 * getInstance has no arguments, so getArguments returns null.
 */
package uz.pdp.uzmobile.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.adapters.ServicePagerAdapter;

public class ServiceListFragment extends Fragment {
    private RecyclerView list;
    private static Context context;
    private ServicePagerAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.item_network_fragment,container,false);

        // The key "adapter" must match the one written in getInstance.
        adapter=getArguments().getParcelable("adapter");
        list = view.findViewById(R.id.list);
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }
    public static ServiceListFragment getInstance(ServicePagerAdapter adapter){
        ServiceListFragment fragment = new ServiceListFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("adapter", adapter);
        fragment.setArguments(bundle);
        return fragment;
    }
}
