/*
 * Shows service entries as cards in a RecyclerView, each with a localized name, a description and
 * a USSD badge. The constructor sorts the caller's list by its numeric order string and keeps that
 * same list, so positions in onBindViewHolder and getItem follow the sorted order. Tapping a card
 * builds a dialog from network_dialog: a share button sends the code and name as plain text, and
 * an activate button runs the code through RunUssd unless the code is "-". Only the color goes
 * through a Parcel; the list and context are not written.
 */
package uz.pdp.uzmobile.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.models.ServicePagerData;
import uz.pdp.uzmobile.utils.RunUssd;
import uz.pdp.uzmobile.utils.SharePreference;

/**
 * The adapter reads the saved language from SharePreference on every bind, so a language change
 * shows up only for rows that are bound again.
 */
public class ServicePagerAdapter extends RecyclerView.Adapter<ServicePagerAdapter.ViewHolder> implements Parcelable {
    private ArrayList<ServicePagerData> data;
    private Integer color;
    private Context context;

    public ServicePagerAdapter(Context context, ArrayList<ServicePagerData> data, Integer color) {
        // Sorts the caller's list in place by its numeric order string, ascending. For example,
        // "2" against "10" gives 2 - 10 = -8, so "2" comes first, unlike text order. Items with a
        // null order go after all the others. A non-numeric order throws NumberFormatException.
        Collections.sort(data, (o1, o2) -> {
            if (o1.getOrder() != null && o2.getOrder() != null) {
                return Integer.parseInt(o1.getOrder()) - Integer.parseInt(o2.getOrder());
            } else {
                return (o1.getOrder() == null ? 1 : 0) - (o2.getOrder() == null ? 1 : 0);
            }
        });

        if (this.data != null) {
            this.data.clear();
        }
        this.data = data;
        this.color = color;
        this.context = context;
    }

    /**
     * Mirrors writeToParcel: a 0 byte means no color, and a 1 byte is followed by the int. An
     * adapter built this way has no list or context.
     */
    protected ServicePagerAdapter(Parcel in) {
        if (in.readByte() == 0) {
            color = null;
        } else {
            color = in.readInt();
        }
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ServicePagerAdapter> CREATOR = new Creator<ServicePagerAdapter>() {
        @Override
        public ServicePagerAdapter createFromParcel(Parcel in) {
            return new ServicePagerAdapter(in);
        }

        @Override
        public ServicePagerAdapter[] newArray(int size) {
            return new ServicePagerAdapter[size];
        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This local shadows the field, so inside this method and its listeners, data means the
        // bound item.
        ServicePagerData data = this.data.get(position);
        String name = data.getName();
        String description = data.getDescription();

        // "uz" picks the NameKr text and "ru" picks the NameRu text. Any other language, or a null
        // alternative, keeps getName(); for example, "ru" with a null NameRu shows the default
        // name.
        if (SharePreference.getInstance(context).getLang().equals("uz") && data.getNameKr() != null) {
            name = data.getNameKr();
        } else if (SharePreference.getInstance(context).getLang().equals("ru") && data.getNameRu() != null) {
            name = data.getNameRu();
        }

        if (SharePreference.getInstance(context).getLang().equals("uz") && data.getDescriptionKr() != null) {
            description = data.getDescriptionKr();
        } else if (SharePreference.getInstance(context).getLang().equals("ru") && data.getDescriptionRu() != null) {
            description = data.getDescriptionRu();
        }
        holder.description.setText(description);
        holder.name.setText(name);
        // Long USSD codes are replaced by the service name in the badge
        String ussd = data.getUssd().length() > 10 ? name : data.getUssd();

        holder.ussd_value.setText(ussd);
        // This measures the text actually shown, which can be the name after the swap above. A
        // 12-character name gets 12sp, and "*102#" gets 14sp. Both branches set a size because
        // recycled holders keep the previous row's size.
        if (holder.ussd_value.length() > 10)
            holder.ussd_value.setTextSize(12);
        else holder.ussd_value.setTextSize(14);

        // Copies into locals that the click lambdas can capture, since name and description are
        // reassigned above and so are not effectively final.
        String finalName = name;
        String finalDescription = description;
        holder.card.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Inflated with no parent because the dialog hosts the view.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.network_dialog, null, false);
            builder.setView(dialogView);
            Button activeBtn = dialogView.findViewById(R.id.active_btn);
            TextView titleTv = dialogView.findViewById(R.id.title);
            TextView descriptionTv = dialogView.findViewById(R.id.description);
            AppCompatImageButton shareBtn = dialogView.findViewById(R.id.share);
            shareBtn.setOnClickListener(v1 -> {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, data.getUssd() + "\n");
                // The chooser is titled with the code, the subject is the code, and the body holds
                // the code, the shown name and the store link.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Uzmobile - " + data.getUssd() + "\n" + finalName + "\n\nhttps://play.google.com/store/apps/details?id=uz.pdp.uzmobile");
                context.startActivity(Intent.createChooser(sendIntent, data.getUssd()));
            });
            titleTv.setText(finalName);
            // "-" marks a service with no dialable code, so the activate button is hidden instead
            // of wired.
            if (!data.getUssd().equals("-")) {
                activeBtn.setOnClickListener(v1 -> {
                    RunUssd.call(context, data.getUssd());
                });
            } else {
                activeBtn.setVisibility(View.GONE);
            }

            descriptionTv.setText(finalDescription);
            // A null listener means the back button only dismisses the dialog.
            builder.setNegativeButton(context.getResources().getString(R.string.orqaga), null);
            builder.show();
        });
    }

    /**
     * Returns from the sorted list, so a position here matches the card shown at that position.
     */
    public ServicePagerData getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView description, name, ussd_value;
        private CardView card;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.description);
            name = itemView.findViewById(R.id.name);
            ussd_value = itemView.findViewById(R.id.ussd_value);
            card = itemView.findViewById(R.id.card);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes first so the Parcel constructor can tell a null color from a
        // value.
        if (color == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(color);
        }
    }
}
