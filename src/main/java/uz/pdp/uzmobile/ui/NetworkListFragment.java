/*
 * Shows one page of internet packages in a vertical RecyclerView whose adapter is passed whole
 * through the fragment arguments. getInstance stores the adapter as a Parcelable, and onCreateView
 * reads it back and attaches it to the list.
 */
package uz.pdp.uzmobile.ui;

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
import uz.pdp.uzmobile.adapters.NetworkPagerAdapter;

public class NetworkListFragment extends Fragment {
 private RecyclerView list;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view=  inflater.inflate(R.layout.item_network_fragment,container,false);
      // Only getInstance sets the arguments, so a fragment created any other way has no arguments
      // here.
      NetworkPagerAdapter  networkPagerAdapter= getArguments().getParcelable("adapter");
      list=view.findViewById(R.id.list);
      list.setAdapter(networkPagerAdapter);
      list.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    /**
     * putParcelable requires NetworkPagerAdapter to implement Parcelable.
     */
    public static NetworkListFragment getInstance(NetworkPagerAdapter pagerAdapter) {
        NetworkListFragment networkListFragment=new NetworkListFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("adapter",pagerAdapter);
        networkListFragment.setArguments(bundle);
        return networkListFragment;
    }
}
