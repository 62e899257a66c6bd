/*
 * Lists USSD codes as expandable rows with a localized name, the code, and a button that runs the
 * code through RunUssd. Every bound row's ExpansionLayout joins one collection shared by the
 * adapter. The data constructor sorts the caller's list by its numeric order string and keeps that
 * list. A code of "-" means there is nothing to dial, so the button is hidden and its click does
 * nothing.
 */
package uz.pdp.uzmobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;

import java.util.ArrayList;
import java.util.Collections;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.models.UssdData;
import uz.pdp.uzmobile.utils.RunUssd;
import uz.pdp.uzmobile.utils.SharePreference;

public class UssdAdapter extends RecyclerView.Adapter<UssdAdapter.ViewHolder> {
    /**
     * One collection for all rows, so the collection coordinates how rows open against each other.
     */
    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();
    private ArrayList<UssdData> data;
    private Context context;

    public UssdAdapter(ArrayList<UssdData> data, Context context) {
        // Sorts the caller's list in place by numeric order. Codes with a null order go after all
        // the others, and a non-numeric order throws NumberFormatException.
        Collections.sort(data, (o1, o2) -> {
            if (o1.getOrder() != null && o2.getOrder() != null) {
                return Integer.parseInt(o1.getOrder()) - Integer.parseInt(o2.getOrder());
            } else {
                return (o1.getOrder() == null ? 1 : 0) - (o2.getOrder() == null ? 1 : 0);
            }
        });
        this.data = data;
        this.context = context;
    }

    public UssdAdapter() {
        // An adapter with no rows. One-open-row mode is already the collection's default; this
        // constructor sets it again.
        data = new ArrayList<>();
        expansionsCollection.openOnlyOne(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ussd, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UssdData data = this.data.get(position);
        String name = data.getName();
        // "uz" uses NameKr and "ru" uses NameRu when they are not null; any other case uses
        // getName().
        if (SharePreference.getInstance(context).getLang().equals("uz") && data.getNameKr() != null) {
            name = data.getNameKr();
        } else if (SharePreference.getInstance(context).getLang().equals("ru") && data.getNameRu() != null) {
            name = data.getNameRu();
        }

        // Runs on every bind, so a recycled holder's layout is handed to the collection again.
        expansionsCollection.add(holder.expansionLayout);
        holder.ussd_name.setText(name);
        holder.ussd_code.setText(data.getUssd());

        // Both branches set visibility, because a recycled holder may still be hidden from a "-"
        // row.
        if (data.getUssd().equals("-")) {
            holder.ulanishBtn.setVisibility(View.GONE);
        } else {
            holder.ulanishBtn.setVisibility(View.VISIBLE);
        }
        holder.ulanishBtn.setOnClickListener(v -> {
            // The same "-" check as above, so a click can only dial a real code.
            if (!data.getUssd().equals("-")) {
                RunUssd.call(context, data.getUssd());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's expansion layout, name, code and dial button, found once when the holder is
     * created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ExpansionLayout expansionLayout;
        public TextView ussd_name;
        public TextView ussd_code;
        public Button ulanishBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ussd_name = itemView.findViewById(R.id.ussd_name);
            ussd_code = itemView.findViewById(R.id.ussd_code);
            ulanishBtn = itemView.findViewById(R.id.ulanish_btn);
            expansionLayout = itemView.findViewById(R.id.expansionLayout);
        }
    }
}
