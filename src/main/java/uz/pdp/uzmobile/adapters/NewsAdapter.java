/*
 * Lists news items in the order given, each with a localized title and description, a time and the
 * same fixed image. Tapping a row opens a dialog holding the title and description. It has a back
 * button and a button that opens the item's link in whatever app handles an ACTION_VIEW intent for
 * it. The list is not sorted, so rows follow its order exactly.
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

import java.util.ArrayList;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.models.NewsData;
import uz.pdp.uzmobile.utils.SharePreference;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private ArrayList<NewsData> data;
    private Context context;

    public NewsAdapter(ArrayList<NewsData> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        NewsData news = data.get(position);

        String nomi = news.getName();
        String link = news.getUrl();
        String description = news.getDescription();

        // Titles use getNameKr for "uz" and getNameRu for "ru" when those are not null; otherwise
        // they keep getName.
        if (SharePreference.getInstance(context).getLang().equals("uz") && news.getNameKr() != null) {
            nomi = news.getNameKr();
        } else if (SharePreference.getInstance(context).getLang().equals("ru") && news.getNameRu() != null) {
            nomi = news.getNameRu();
        }
        // Only "ru" has its own link; "uz" and any other language keep getUrl().
        if (SharePreference.getInstance(context).getLang().equals("ru") && news.getUrlRu() != null) {
            link = news.getUrlRu();
        }
        // Descriptions follow the same rule as titles, falling back to getDescription when the
        // translation is null.
        if (SharePreference.getInstance(context).getLang().equals("uz") && news.getDescriptionKr() != null) {
            description = news.getDescriptionKr();
        } else if (SharePreference.getInstance(context).getLang().equals("ru") && news.getDescriptionRu() != null) {
            description = news.getDescriptionRu();
        }

        holder.name.setText(nomi);
        holder.description.setText(description);
        holder.time.setText(news.getTime());
        // Every row gets the same bundled drawable; no per-item image is loaded.
        holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.uzmobile));

        // Final copies for the click lambda, holding the localized values chosen above.
        String finalNomi = nomi;
        String finalDescription = description;
        String finalLink = link;
        holder.card.setOnClickListener(v -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(finalNomi);
            builder.setMessage(finalDescription);
            builder.setNegativeButton(context.getResources().getString(R.string.orqaga), null);
            // The link is the one picked at bind time, so with "ru" saved and getUrlRu set, that
            // URL is opened.
            builder.setPositiveButton(context.getResources().getString(R.string.batafsil), (dialogInterface, i) -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(finalLink));
                context.startActivity(intent);
            });
            builder.show();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up its five views once per holder, so binding only sets their contents.
     */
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
