/*
 * Lets the user pick a language on first choice: each of the three buttons stores a language code
 * in SharePreference, applies it to the default Locale and to this activity's resource
 * configuration, then opens MainActivity. It also sets the app flag through setApp and finishes
 * itself, so this screen leaves the back stack.
 */
package uz.pdp.uzmobile.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.utils.SharePreference;

public class LangActivity extends AppCompatActivity {
    Button uzBtn, ruBtn, krBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_lang);

        uzBtn = findViewById(R.id.uz_btn);
        ruBtn = findViewById(R.id.ru_btn);
        krBtn = findViewById(R.id.kr_btn);

        uzBtn.setOnClickListener(v -> {
            // setLang must run before setLocale, because setLocale reads the code back from
            // SharePreference instead of taking it as an argument.
            SharePreference.getInstance(this).setLang("en");
            setLocale();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // Runs after MainActivity is started but before finish, storing true through
                // setApp.
                saveFile(true);
                finish();

            });
       krBtn.setOnClickListener(v -> {
                SharePreference.getInstance(this).setLang("uz");
                setLocale();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                saveFile(true);
                finish();

        });
       ruBtn.setOnClickListener(v -> {
                 SharePreference.getInstance(this).setLang("ru");
                 setLocale();
                 Intent intent = new Intent(this, MainActivity.class);
                 startActivity(intent);
                 saveFile(true);
                 finish();

        });

    }
    private void saveFile(boolean bln){
        SharePreference.getInstance(this).setApp(bln);
        }

    private void setLocale() {
        // For example, a stored "ru" gives Locale("ru"), which becomes the process default and is
        // written into this activity's resource configuration.
        Locale locale = new Locale(SharePreference.getInstance(this).getLang());
       Locale.setDefault(locale);
       Configuration config = getResources().getConfiguration();
     config.locale= locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            }

   }
