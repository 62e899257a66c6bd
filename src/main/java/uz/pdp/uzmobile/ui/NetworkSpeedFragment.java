/*
 * Shows a web-page speed test in a WebView when the device reports an active network. Otherwise it
 * hides the WebView and shows a message and a retry button. onCreateView sets the activity title,
 * binds the three views, styles the button and calls loadWebView once. Every retry tap calls
 * loadWebView again, which re-checks the network and switches which views are visible. loadWebView
 * reads the view fields, so it can only run after onCreateView has assigned them.
 */
package uz.pdp.uzmobile.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;

public class NetworkSpeedFragment extends Fragment {
    WebView webView;
    AppCompatButton retry;
    AppCompatTextView infoText;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.speed_test_fragment, container, false);
        ((MainActivity) getActivity()).changeUI(getResources().getString(R.string.check_network_speed));
        webView = view.findViewById(R.id.web_view);
        retry = view.findViewById(R.id.retry);
        infoText = view.findViewById(R.id.info_text);
        loadWebView();
        // The button gets a rounded background in the app color; setCornerRadius takes pixels, so
        // the rounding looks smaller on dense screens.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getContext(), R.color.uzmobile));
        drawable.setCornerRadius(8);
        retry.setBackground(drawable);
        // Each tap repeats the network check, so the page loads as soon as a connection appears.
        retry.setOnClickListener(v -> loadWebView());
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    void loadWebView() {
        // After either branch exactly one state is visible: the WebView alone, or the retry button
        // with its message.
        if (isNetworkConnected()) {
            webView.setVisibility(View.VISIBLE);
            retry.setVisibility(View.GONE);
            infoText.setVisibility(View.GONE);
            WebSettings webSettings = webView.getSettings();
            // JavaScript and DOM storage are turned on before loadUrl so the page loads with them
            // enabled. They are set again on each call.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webView.loadUrl("https://fast.com/en");
        } else {
            webView.setVisibility(View.GONE);
            retry.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.VISIBLE);
            retry.setText(R.string.retry);
            infoText.setText(R.string.check_network_connection);
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any non-null active network counts as connected; whether that network reaches the
        // internet is not checked.
        return cm.getActiveNetworkInfo() != null;
    }
}
