/*
 * Lets the user change the stored language code from settings: each button saves a code in
 * SharePreference, starts MainActivity and closes this screen. Unlike LangActivity, it neither
 * applies a locale nor calls setApp.
 */
package uz.pdp.uzmobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.utils.SharePreference;

public class SettingActivity extends AppCompatActivity {

    Button uzBtn, ruBtn, krBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_setting);

        uzBtn = findViewById(R.id.uz_btn);
        ruBtn = findViewById(R.id.ru_btn);
        krBtn = findViewById(R.id.kr_btn);

        uzBtn.setOnClickListener(v -> {
            // Only the stored value changes here; no Locale or Configuration is updated, so any
            // visible language change depends on code that reads the stored code later.
            SharePreference.getInstance(this).setLang("en");
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // finish removes this screen from the back stack, so pressing Back in the new
                // MainActivity does not return here.
                finish();
            });
       krBtn.setOnClickListener(v -> {
                SharePreference.getInstance(this).setLang("uz");
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
        });
       ruBtn.setOnClickListener(v -> {
                 SharePreference.getInstance(this).setLang("ru");
                 Intent intent = new Intent(this, MainActivity.class);
                 startActivity(intent);
                 finish();
        });
    }
}
