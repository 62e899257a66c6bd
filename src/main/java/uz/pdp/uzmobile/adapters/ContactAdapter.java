/*
 * Shows contacts in a list sorted by their numeric order, each row with a phone number and a name
 * rendered as HTML in the language saved in SharePreference. Tapping a row opens a dialog that
 * repeats the number and name. Its call button hands the number to RunUssd.call and is left out
 * when the number is shown as "-". The constructor sorts the given list in place and keeps that
 * same list, so positions follow the sorted order.
 */
package uz.pdp.uzmobile.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.models.ContactData;
import uz.pdp.uzmobile.utils.RunUssd;
import uz.pdp.uzmobile.utils.SharePreference;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

    private ArrayList<ContactData> data;
    private Context context;

    public ContactAdapter(ArrayList<ContactData> data, Context context) {
        // Sorts the caller's list in place by numeric order. Contacts with a null order go after
        // all the others. A non-numeric order makes Integer.parseInt throw NumberFormatException
        // out of the constructor.
        Collections.sort(data, (o1, o2) -> {
            if (o1.getOrder() != null && o2.getOrder() != null) {
                // Orders "3" and "10" give 3 - 10 = -7, so "3" comes first, unlike a text compare
                // that would put "10" first.
                return Integer.parseInt(o1.getOrder()) - Integer.parseInt(o2.getOrder());
            }
            // With o1 null and o2 set this is 1 - 0 = 1, putting o1 later; with both null it is 0
            // and they keep their relative place.
            return (o1.getOrder() == null ? 1 : 0) - (o2.getOrder() == null ? 1 : 0);
        });
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("WebViewApiAvailability")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactData contactData = data.get(position);

        String name = contactData.getName();
        // Language "uz" picks getNameKr and "ru" picks getNameRu, each only when not null; any
        // other language or a null translation keeps getName.
        if (SharePreference.getInstance(context).getLang().equals("uz") && contactData.getNameKr() != null) {
            name = contactData.getNameKr();
        } else if (SharePreference.getInstance(context).getLang().equals("ru") && contactData.getNameRu() != null) {
            name = contactData.getNameRu();
        }

        holder.tel.setText(contactData.getTel());
        // The name is loaded as HTML with no base URL, so markup in it is rendered rather than
        // shown as tags.
        holder.name.loadDataWithBaseURL(null, name, "text/html", "utf-8", null);

        String finalName = name;
        holder.card.setOnClickListener(v -> {
            // Any exception while building or showing the dialog is caught and dropped, so the tap
            // then shows nothing.
            try {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_info_view, holder.card, false);

                WebView description = dialogView.findViewById(R.id.description);
                TextView title = dialogView.findViewById(R.id.title);
                title.setVisibility(View.VISIBLE);
                title.setText(contactData.getTel());

                description.loadDataWithBaseURL(null, finalName, "text/html", "utf-8", null);
                // Consuming long clicks on the WebView keeps the text selection menu from opening
                // inside the dialog.
                description.setOnLongClickListener(v1 -> true);
                description.setLongClickable(false);

                builder.setView(dialogView);

                builder.setNegativeButton(v.getResources().getString(R.string.orqaga), null);
                // The check reads the number back from the row's view, which bind set to getTel(),
                // so a contact whose number is "-" gets only the back button.
                if (!holder.tel.getText().toString().equals("-"))
                    builder.setPositiveButton(context.getResources().getString(R.string.call), (dialogInterface, i) -> RunUssd.call(v.getContext(), contactData.getTel()));
                builder.show();
            } catch (Exception ignored) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private WebView name;
        private TextView tel;
        private CardView card;

        @SuppressLint("ResourceAsColor")
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tel = itemView.findViewById(R.id.tel_value);
            card = itemView.findViewById(R.id.card);
            name = itemView.findViewById(R.id.name);
            // Reads the adapter's context field, so this holder class has to stay an inner class.
            tel.setTextColor(context.getResources().getColor(R.color.uzmobile));
        }
    }

}
