package uz.pdp.uzmobile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.models.Banner;

/**
 * Shows one banner image. The banner is passed in through newInstance and kept in the fragment
 * arguments, so a fragment that the system recreates with the no-argument constructor still has it.
 */
public class BannerFragment extends Fragment {
   Banner banner;

    public static Fragment newInstance(Banner banner) {
        BannerFragment bannerFragment=new BannerFragment();
        Bundle args=new Bundle();
        args.putSerializable("banner",banner);
        bannerFragment.setArguments(args);

        return bannerFragment;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_banner,container,false);
        banner=(Banner) getArguments().getSerializable("banner");

        ImageView img=view.findViewById(R.id.img);
        // The banner's image path is appended to a fixed host. The placeholder drawable stays
        // visible until Picasso finishes loading.
        Picasso.get().load("http://banner-host.example/"+banner.getImg())
                .placeholder(R.drawable.placeholder)
                .into(img);


        return view;
    }


}
