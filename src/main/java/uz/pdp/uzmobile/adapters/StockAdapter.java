/*
 * Lists promotion entries as cards showing a localized name, a description, a time and the same
 * logo on every row. Tapping a card opens an AlertDialog with the name and description. Its
 * "batafsil" button opens the entry's URL through an ACTION_VIEW intent, and the back button
 * closes it. The saved language from SharePreference picks the name, description and URL variants
 * each time a row is bound.
 */
package uz.pdp.uzmobile.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.models.StockData;
import uz.pdp.uzmobile.utils.SharePreference;

public class StockAdapter extends RecyclerView.Adapter<StockAdapter.ViewHolder> {
    private List<StockData> data;
    private Context context;

    public StockAdapter(List<StockData> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StockData data = this.data.get(position);
        String name = data.getName();
        String url = data.getUrl();
        String description = data.getDescription();
        // "uz" uses NameKr and "ru" uses NameRu when they are not null; otherwise getName() is
        // used.
        if (SharePreference.getInstance(context).getLang().equals("uz") && data.getNameKr() != null) {
            name = data.getNameKr();
        } else if (SharePreference.getInstance(context).getLang().equals("ru") && data.getNameRu() != null) {
            name = data.getNameRu();
        }

        // The URL has only a Russian alternative. Every other language, or a null UrlRu, opens
        // getUrl().
        if (SharePreference.getInstance(context).getLang().equals("ru") && data.getUrlRu() != null) {
            url = data.getUrlRu();
        }
        if (SharePreference.getInstance(context).getLang().equals("uz") && data.getDescriptionKr() != null) {
            description = data.getDescriptionKr();
        } else if (SharePreference.getInstance(context).getLang().equals("ru") && data.getDescriptionRu() != null) {
            description = data.getDescriptionRu();
        }
        holder.name.setText(name);
        holder.description.setText(description);
        holder.time.setText(data.getTime());
        // Every row shows the same built-in drawable; StockData supplies no image here.
        holder.img.setImageResource(R.drawable.uzmobile);
        // Local copies that the click lambdas can capture, since the originals are reassigned
        // above.
        String finalName = name;
        String finalDescription = description;
        String finalUrl = url;
        holder.card.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(finalName);
            builder.setMessage(finalDescription);
            builder.setNegativeButton(context.getResources().getString(R.string.orqaga), null);
            // Parses the chosen URL and starts a view intent from the adapter's context.
            // startActivity throws if no app can handle the URI.
            builder.setPositiveButton(context.getResources().getString(R.string.batafsil), (dialog, which) -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(finalUrl);
                intent.setData(uri);
                context.startActivity(intent);
            });
            builder.show();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView description;
        private CardView card;
        private TextView time;
        private ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            description = itemView.findViewById(R.id.description);
            card = itemView.findViewById(R.id.card);
            time = itemView.findViewById(R.id.time);
            img = itemView.findViewById(R.id.img);
        }
    }
}
