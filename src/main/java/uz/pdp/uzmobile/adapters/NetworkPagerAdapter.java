/*
 * Lists network packages, each row showing a localized name, price, validity period and traffic
 * amount. The name and amount are tinted by a colour resource passed to the constructor. Tapping a
 * row opens a dialog with the same details, a share button that sends the package's USSD code and
 * name as plain text, and an activate button that passes the code to RunUssd.call unless the code
 * is "-". The constructor sorts the given list in place by numeric order. The class is Parcelable,
 * but only color goes through the Parcel, so an adapter rebuilt from one has no list and no
 * context.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.models.NetworkPagerData;
import uz.pdp.uzmobile.utils.RunUssd;
import uz.pdp.uzmobile.utils.SharePreference;

public class NetworkPagerAdapter extends RecyclerView.Adapter<NetworkPagerAdapter.ViewHolder> implements Parcelable {

    /**
     * The caller's list after sorting; row positions index into it.
     */
    private ArrayList<NetworkPagerData> data;
    private Context context;
    /**
     * A colour resource id, not a colour value; the holders resolve it. It may be null, which
     * writeToParcel records with a flag byte.
     */
    private Integer color;

    public NetworkPagerAdapter(Context context, ArrayList<NetworkPagerData> data, Integer color) {
        // Sorts the caller's list in place by numeric order. Items with a null order go after all
        // the others, and a non-numeric order throws NumberFormatException.
        Collections.sort(data, (o1, o2) -> {
            if (o1.getOrder() != null && o2.getOrder() != null) {
                // Orders "5" and "20" give 5 - 20 = -15, so "5" sorts before "20".
                return Integer.parseInt(o1.getOrder()) - Integer.parseInt(o2.getOrder());
            }
            return (o1.getOrder() == null ? 1 : 0) - (o2.getOrder() == null ? 1 : 0);
        });
        this.context = context;
        this.data = data;
        this.color = color;
    }

    /**
     * Reads what writeToParcel writes, in the same order: a flag byte, then the int only when the
     * flag is not 0. A flag of 0 restores a null color.
     */
    protected NetworkPagerAdapter(Parcel in) {
        if (in.readByte() == 0) {
            color = null;
        } else {
            color = in.readInt();
        }
    }

    public static final Creator<NetworkPagerAdapter> CREATOR = new Creator<NetworkPagerAdapter>() {
        @Override
        public NetworkPagerAdapter createFromParcel(Parcel in) {
            return new NetworkPagerAdapter(in);
        }

        @Override
        public NetworkPagerAdapter[] newArray(int size) {
            return new NetworkPagerAdapter[size];
        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        NetworkPagerData pagerData = data.get(position);
        String nomi = pagerData.getNomi();
        String narxi = pagerData.getNarxi();
        String muddati = pagerData.getMuddati();
        String mb = pagerData.getMb();
        String description;
        String narx;

        // Each field takes its "uz" (Kr) or "ru" (Ru) variant when that variant is not null, and
        // otherwise keeps the untranslated value read above.
        if (SharePreference.getInstance(context).getLang().equals("uz")&&pagerData.getNomiKr()!=null){
            nomi = pagerData.getNomiKr();
        }else if (SharePreference.getInstance(context).getLang().equals("ru")&&pagerData.getNomiRu()!=null){
            nomi = pagerData.getNomiRu();
        }
        if (SharePreference.getInstance(context).getLang().equals("uz")&&pagerData.getNarxiKr()!=null){
            narxi = pagerData.getNarxiKr();
        }else if (SharePreference.getInstance(context).getLang().equals("ru")&&pagerData.getNarxiRu()!=null){
            narxi = pagerData.getNarxiRu();
        }
        // narx holds the localized price, used both in the row and in the dialog text.
        narx = narxi;

        if (SharePreference.getInstance(context).getLang().equals("uz")&&pagerData.getMuddatiKr()!=null){
            muddati = pagerData.getMuddatiKr();
        }else if (SharePreference.getInstance(context).getLang().equals("ru")&&pagerData.getMuddatiRu()!=null){
            muddati = pagerData.getMuddatiRu();
        }
        if (SharePreference.getInstance(context).getLang().equals("uz")&&pagerData.getMbKr()!=null){
            mb = pagerData.getMbKr();
        }else if (SharePreference.getInstance(context).getLang().equals("ru")&&pagerData.getMbRu()!=null){
            mb = pagerData.getMbRu();
        }
        // A missing base description becomes "", so string concatenation in the dialog adds
        // nothing instead of the word null.
        if (pagerData.getDescription() == null) {
            description = "";
        } else {
            description = pagerData.getDescription();
        }
        if (SharePreference.getInstance(context).getLang().equals("uz")&&pagerData.getDescriptionKr()!=null){
            description = pagerData.getDescriptionKr();
        }else if (SharePreference.getInstance(context).getLang().equals("ru")&&pagerData.getDescriptionRu()!=null){
            description = pagerData.getDescriptionRu();
        }

        // mb_value shows the localized traffic amount, while value below shows the untranslated
        // getMb().
        holder.mb_value.setText(mb);

        // The length is measured on the untranslated getMb(), not on the localized mb shown in
        // this view. Text longer than 8 characters is set to 18sp and any other to the layout's
        // 24sp, since a reused holder may still have the 18sp of an earlier row.
        if (pagerData.getMb().length() > 8) {
            holder.mb_value.setTextSize(18);
        } else {
            holder.mb_value.setTextSize(24);
        }
        holder.muddat.setText(muddati);
        holder.name.setText(nomi);
        holder.value.setText(pagerData.getMb());
        holder.narx.setText(narx);

        // Final copies let the click lambda capture the localized texts chosen at bind time.
        String finalDescription = description;
        String finalNomi = nomi;
        String finalMuddati = muddati;
        holder.card.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            // Inflated with no parent; the builder receives it through setView below.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.network_dialog, null, false);

            Button active_btn = dialogView.findViewById(R.id.active_btn);
            TextView title = dialogView.findViewById(R.id.title);
            TextView descriptionView = dialogView.findViewById(R.id.description);
            AppCompatImageButton share = dialogView.findViewById(R.id.share);
            share.setOnClickListener(v1 -> {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The subject is the USSD code plus a newline. The body joins the code, the
                // localized name and an app store link, and the chooser is titled with the code.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, pagerData.getUssd() + "\n");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Uzmobile - " + pagerData.getUssd() + "\n" + finalNomi + "\n\n" + "https://play.google.com/store/apps/details?id=uz.pdp.uzmobile");
                context.startActivity(Intent.createChooser(sendIntent, pagerData.getUssd()));
            });

            title.setText(finalNomi);
            // A code of "-" hides the activate button; any other code is dialled through
            // RunUssd.call when the button is tapped.
            if (!pagerData.getUssd().equals("-")) {
                active_btn.setOnClickListener(v12 -> {
                    RunUssd.call(context, pagerData.getUssd());
                });
            } else {
                active_btn.setVisibility(View.GONE);
            }

            // Builds three labelled lines (price, traffic from the untranslated getMb(), then
            // period), followed by the description.
            descriptionView.setText(getString(context, R.string.to_plam_narxi) + " " + narx + "\n" + getString(context, R.string.berilgan_trafik_hajmi) + " " + pagerData.getMb() + "\n" + getString(context, R.string.amal_qilish_muddati) + " " + finalMuddati + "\n" + finalDescription);
            builder.setView(dialogView);
            builder.setNegativeButton(context.getResources().getString(R.string.orqaga), null);
            builder.show();
        });

    }

    /**
     * Resolves a string resource through the given context, so it follows whatever locale that
     * context's resources carry.
     */
    private String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (color == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(color);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mb_value;
        public TextView name;
        public TextView narx;
        public TextView value;
        public TextView muddat;
        public CardView card;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mb_value = itemView.findViewById(R.id.mb_value);
            // color is a colour resource id, resolved to its value here. A null color throws
            // NullPointerException when a holder is created.
            mb_value.setTextColor(ContextCompat.getColor(itemView.getContext(), color));
            name = itemView.findViewById(R.id.name);
            name.setTextColor(ContextCompat.getColor(itemView.getContext(), color));
            narx = itemView.findViewById(R.id.narx);
            value = itemView.findViewById(R.id.value);
            muddat = itemView.findViewById(R.id.muddat);
            card = itemView.findViewById(R.id.card);
        }
    }
}
