package uz.pdp.uzmobile.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Dials a USSD code or phone number. The code is encoded, so '#' and '*' reach the dialer intact.
 */
public class RunUssd {
    public static void call(Context context, String code) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(code))));
    }
}
