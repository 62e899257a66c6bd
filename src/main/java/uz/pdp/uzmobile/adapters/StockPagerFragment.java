/*
 * Shows the stock entries stored in the database as a vertical list in fragment_news, read once
 * when the view is created. The rows are copied into a new list and reversed, and then handed to
 * StockAdapter with the fragment's context.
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
import uz.pdp.uzmobile.models.StockData;

public class StockPagerFragment extends Fragment {
    private RecyclerView list;
    private DBHelper dbHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_news, container, false);
        // The helper is fetched on each onCreateView and only used to read the entries once.
        dbHelper = DBHelper.getDatabase();
        list = itemView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Newest entries first
        ArrayList<StockData> data = new ArrayList<>(dbHelper.selectStock());
        // Reverses only the local copy, so the collection returned by selectStock keeps its order.
        Collections.reverse(data);
        list.setAdapter(new StockAdapter(data, getContext()));
        return itemView;
    }
}
