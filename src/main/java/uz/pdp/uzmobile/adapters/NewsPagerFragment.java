/*
 * Fills a vertical list with the news rows that DBHelper.selectNews returns, shown in reverse of
 * the order it returns them.
 */
package uz.pdp.uzmobile.adapters;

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
import java.util.Collections;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.NewsData;

public class NewsPagerFragment extends Fragment {

    private DBHelper dbHelper;
    private RecyclerView list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        dbHelper = DBHelper.getDatabase();
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reversing a copy leaves the list returned by selectNews unchanged; the last row it
        // returns is shown first.
        ArrayList<NewsData> news = new ArrayList<>(dbHelper.selectNews());
        Collections.reverse(news);
        // getContext() is the fragment's host context here, which NewsAdapter uses for language
        // lookups, dialogs and starting link intents.
        list.setAdapter(new NewsAdapter(news, getContext()));
        return view;
    }
}
