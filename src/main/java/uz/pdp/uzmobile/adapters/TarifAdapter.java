/*
 * Lists tariffs sorted by their numeric order string, each row showing a localized name and
 * description. A click on a row passes that row's TarifData to the OnItemClickListener given to
 * the constructor. Creating each ViewHolder first applies the saved app language as the default
 * locale and as the context's resource configuration, and only then looks up the row's views.
 */
package uz.pdp.uzmobile.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.models.TarifData;
import uz.pdp.uzmobile.utils.SharePreference;

public class TarifAdapter extends RecyclerView.Adapter<TarifAdapter.ViewHolder> {
    private static final String TAG = "TarifAdapter";
    private ArrayList<TarifData> data;
    private Context context;
    /**
     * Called from every row click; it must not be null or clicking throws.
     */
    private OnItemClickListener listener;

    public TarifAdapter(ArrayList<TarifData> data, Context context, OnItemClickListener listener) {
        // Sorts the caller's list in place. For example, "3" against "12" gives -9, so "3" comes
        // first. Tariffs with a null order go after all the others, and a non-numeric
        // order throws NumberFormatException.
        Collections.sort(data, (o1, o2) -> {
            if (o1.getOrder() != null && o2.getOrder() != null) {
                return Integer.parseInt(o1.getOrder()) - Integer.parseInt(o2.getOrder());
            } else {
                return (o1.getOrder() == null ? 1 : 0) - (o2.getOrder() == null ? 1 : 0);
            }
        });

        this.data = data;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tarif, parent, false));
    }

    // Applies the saved app language to the context's resources
    private void setLocale() {
        String languageCode = SharePreference.getInstance(context).getLang();
        Locale myLocale = new Locale(languageCode);
        // Changes the JVM-wide default locale, not just this adapter's locale.
        Locale.setDefault(myLocale);
        Configuration config = context.getResources().getConfiguration();
        config.locale = myLocale;
        // Pushes the new locale into the context's Resources, so strings later loaded through this
        // context use the saved language.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Logs the default name on each bind, not the localized one.
        Log.d(TAG, "onBindViewHolder:" + data.get(position).getName());
        holder.onBind(data.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView description;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs on each holder creation, so every new row re-applies the language before its
            // views are set up.
            setLocale();
            name = itemView.findViewById(R.id.name);
            description = itemView.findViewById(R.id.description);


        }

        public void onBind(TarifData data, OnItemClickListener listener) {
            // Same order as the other adapters: "uz" with a non-null NameKr, then "ru" with a
            // non-null NameRu, else getName(). The language is read through itemView's context,
            // not the adapter's field.
            String name = SharePreference.getInstance(itemView.getContext()).getLang().equals("uz") && data.getNameKr() != null ? data.getNameKr() : SharePreference.getInstance(itemView.getContext()).getLang().equals("ru") && data.getNameRu() != null ? data.getNameRu() : data.getName();
            this.name.setText(name);
            String describe = SharePreference.getInstance(itemView.getContext()).getLang().equals("uz") && data.getDescriptionKr() != null ? data.getDescriptionKr() : SharePreference.getInstance(itemView.getContext()).getLang().equals("ru") && data.getDescriptionRu() != null ? data.getDescriptionRu() : data.getDescription();
            this.description.setText(describe);
            // Each bind replaces the row's listener, so a recycled row reports its current item.
            itemView.setOnClickListener(v -> {
                listener.onItemClick(data);
            });
        }
    }

    /**
     * The host implements this to react to the tapped tariff.
     */
    public interface OnItemClickListener {
        void onItemClick(TarifData data);
    }
}
