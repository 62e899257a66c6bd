/*
 * Shows one tariff passed in as a serialized TarifData argument under the key "foo". After
 * setLocale applies the saved language, it picks the name, detail text and description from the
 * variant fields that match that language. It falls back to the default field when the language is
 * neither "uz" nor "ru" or the variant is null. The chosen name goes to the host MainActivity
 * through changeUI. The detail button opens a dialog with that text and a share action, and the
 * connect button dials the tariff's USSD code through RunUssd unless the code is "-".
 */
package uz.pdp.uzmobile.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import java.util.Locale;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.models.TarifData;
import uz.pdp.uzmobile.utils.RunUssd;
import uz.pdp.uzmobile.utils.SharePreference;

public class TarifItemFragment extends Fragment {

    TextView nameText, descriptionText;
    ImageView imageView;
    Button batafsilButton;
    Button ulanishButton;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    )
    {
        // Runs before inflation so string resources in the inflated layout resolve in the saved
        // language.
        setLocale();
        View root = inflater.inflate(R.layout.item_tarif_fragment, container, false);
        imageView = root.findViewById(R.id.image);
        nameText = root.findViewById(R.id.desc);
        descriptionText = root.findViewById(R.id.batafsil);
        batafsilButton = root.findViewById(R.id.batafsil_btn);
        ulanishButton = root.findViewById(R.id.ulanish_btn);

        // Arguments must be set and hold a TarifData under "foo"; otherwise this line or the first
        // getter call below throws.
        TarifData tarifData = ((TarifData) getArguments().getSerializable("foo"));

        String name = tarifData.getName();
        String description = tarifData.getDescription();
        String batafsil = tarifData.getBatafsil();

        // Example: saved language "ru" with getNameRu() null keeps the default getName() value;
        // any language other than "uz" or "ru" also keeps the default.
        if(SharePreference.getInstance(root.getContext()).getLang().equals("uz") && tarifData.getNameKr() !=null) {
            name = tarifData.getNameKr();
        } else if(SharePreference.getInstance(root.getContext()).getLang().equals("ru") && tarifData.getNameRu() != null) {
            name = tarifData.getNameRu();
        }
        ((MainActivity) getActivity()).changeUI(name);

        if(SharePreference.getInstance(root.getContext()).getLang().equals("uz") && tarifData.getBatafsilKr() !=null) {
            batafsil = tarifData.getBatafsilKr();
        } else if(SharePreference.getInstance(root.getContext()).getLang().equals("ru") && tarifData.getBatafsilRu() != null) {
            batafsil = tarifData.getBatafsilRu();
        }

        // Copied into a variable that is never reassigned, because the click lambda can only
        // capture effectively final locals.
        String finalBatafsil = batafsil;
        batafsilButton.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            // Inflated with no parent because the dialog supplies the container once setView is
            // called.
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.network_dialog, null, false);

            Button active = dialogView.findViewById(R.id.active_btn);
            // The dialog layout is shared, so its active batafsilButton is hidden here. This dialog only
            // shows text and a share action.
            active.setVisibility(View.GONE);

            TextView title = dialogView.findViewById(R.id.title);
            TextView dialogDescription = dialogView.findViewById(R.id.description);
            AppCompatImageButton imageButton = dialogView.findViewById(R.id.share);

            imageButton.setOnClickListener(view1 -> {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");

                // The shared subject and text use the USSD code and the default name, not the
                // localized name chosen above.
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, tarifData.getUssd()+"\n");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "Uzmobile - "+ tarifData.getUssd() + "\n" + tarifData.getName() + "\n\n" + "https://play.google.com/store/apps/details?id=uz.pdp.uzmobile");
                getContext().startActivity(Intent.createChooser(intent, tarifData.getUssd()));
            });

            title.setText(R.string.batafsil);
            dialogDescription.setText(finalBatafsil);

            // The only dialog button just dismisses it.
            builder.setPositiveButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss());
            builder.setView(dialogView);
            builder.show();
        });
        // A USSD value of "-" means there is no code to dial, so the connect batafsilButton is hidden.
        if(tarifData.getUssd().equals("-")) {
            ulanishButton.setVisibility(View.GONE);
        }else {
            ulanishButton.setVisibility(View.VISIBLE);
        }
        ulanishButton.setOnClickListener(view -> {
           // The "-" check is repeated so a click never dials it, whatever the batafsilButton's
           // visibility.
           if(!tarifData.getUssd().equals("-")) {
               RunUssd.call(root.getContext(), tarifData.getUssd());
           }
        });
        // The same language rule as for the name and detail text, applied to the description.
        if(SharePreference.getInstance(root.getContext()).getLang().equals("uz") && tarifData.getDescriptionKr() !=null) {
            description = tarifData.getDescriptionKr();
        } else if(SharePreference.getInstance(root.getContext()).getLang().equals("ru") && tarifData.getDescriptionRu() != null) {
            description = tarifData.getDescriptionRu();
        }

        nameText.setText(name);
        descriptionText.setText(description);
        // The image address is a fixed base joined with getImg(); the placeholder drawable shows
        // until the load finishes.
        Picasso.get().load("http://tarif-images.example/" + tarifData.getImg()).placeholder(R.drawable.placeholder).into(imageView);

        return root;
    }

    /**
     * Sets both the process default locale and the fragment's resources configuration to the saved
     * language code, so later resource lookups use it.
     */
    private void setLocale() {
        String lang = SharePreference.getInstance(getContext()).getLang();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration,
                getResources().getDisplayMetrics());
    }
}
