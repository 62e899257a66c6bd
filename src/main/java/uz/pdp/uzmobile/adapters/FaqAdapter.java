/*
 * Shows FAQ entries as rows with a plain-text question and an HTML answer in a WebView inside an
 * ExpandableLayout. The constructor sorts the given list in place by ascending order. Each new
 * holder calls setLocale, which switches the default locale and the context's resource
 * configuration to the saved language before that holder is first bound. Binding picks localized
 * texts, collapses the row, and wires both the arrow button and the whole row to the same
 * expand-or-collapse toggle.
 */
package uz.pdp.uzmobile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.cachapa.expandablelayout.ExpandableLayout;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.models.FaqData;
import uz.pdp.uzmobile.utils.SharePreference;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {
    private List<FaqData> data;
    private Context context;

    public FaqAdapter(List<FaqData> data, Context context) {
        Collections.sort(data, (o1, o2) -> {
            // Orders 2 and 5 give 2 - 5 = -3, so the entry with order 2 is listed first.
            return o1.getOrder() - o2.getOrder();
        });
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Builds a Locale from the saved language code and makes it the JVM default. It also writes
     * that Locale into the context's resource configuration, so later string lookups through this
     * context use that language. It runs once per created holder, not once per bind.
     */
    private void setLocale() {
        Locale locale = new Locale(SharePreference.getInstance(context).getLang());
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FaqData faqData = data.get(position);

        String name = faqData.getName();
        String description = faqData.getDescription();

        // "uz" uses getNameKr and "ru" uses getNameRu when that value is not null; otherwise
        // getName is kept.
        if (SharePreference.getInstance(context).getLang().equals("uz") && faqData.getNameKr() != null) {
            name = faqData.getNameKr();
        } else if (SharePreference.getInstance(context).getLang().equals("ru") && faqData.getNameRu() != null) {
            name = faqData.getNameRu();
        }
        // Descriptions are chosen the same way, but the choice is gated on
        // getDescriptionKrOriginal and getDescriptionRuOriginal being non-null.
        if (SharePreference.getInstance(context).getLang().equals("uz") && faqData.getDescriptionKrOriginal() != null) {
            description = faqData.getDescriptionKr();
        } else if (SharePreference.getInstance(context).getLang().equals("ru") && faqData.getDescriptionRuOriginal() != null) {
            description = faqData.getDescriptionRu();
        }
        holder.name.setText(name);

        // The answer is loaded as HTML with no base URL, so any markup in it is rendered.
        holder.description.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
        // A reused holder may still be open from an earlier row, so each row starts collapsed.
        if (holder.expandable.isExpanded()) {
            holder.expandable.toggle(false);
        }
        // The arrow is reset to point down to match the collapsed state set just above.
        holder.toggleBtn.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);

        // After the state flips, the icon follows the new state: up when expanded, down when
        // collapsed.
        holder.toggleBtn.setOnClickListener(v -> {
            holder.expandable.toggle(!holder.expandable.isExpanded());
            int icon = (holder.expandable.isExpanded()) ? R.drawable.ic_baseline_keyboard_arrow_up_24 : R.drawable.ic_baseline_keyboard_arrow_down_24;
            holder.toggleBtn.setImageResource(icon);
        });

        // Tapping anywhere on the row does the same flip as the arrow button, so either path keeps
        // the icon in step with the layout.
        holder.itemView.setOnClickListener(v -> {
            holder.expandable.toggle(!holder.expandable.isExpanded());
            int icon = (holder.expandable.isExpanded()) ? R.drawable.ic_baseline_keyboard_arrow_up_24 : R.drawable.ic_baseline_keyboard_arrow_down_24;
            holder.toggleBtn.setImageResource(icon);
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ExpandableLayout expandable;
        private AppCompatTextView name;
        private WebView description;
        private AppCompatImageView toggleBtn;


        @SuppressLint("SetJavaScriptEnabled")
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            description = itemView.findViewById(R.id.description);
            expandable = itemView.findViewById(R.id.expandable);
            toggleBtn = itemView.findViewById(R.id.toggle_btn);
            setLocale();
        }
    }
}
