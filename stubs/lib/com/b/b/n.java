package com.b.b;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Small working replacement for the rate-this-app prompt's dialog: new n(packageName, appName),
 * a(int) the colour of the "No, thanks" button, b(int) that of the "Rate" button, a() builds the
 * DialogFragment. Either button is the user's answer, after which o stops asking; "Rate" opens
 * market://details?id= with the package name.
 */
public class n {
    static final String PACKAGE = "package";
    static final String APP_NAME = "app_name";
    static final String NEGATIVE_COLOR = "negative_color";
    static final String POSITIVE_COLOR = "positive_color";
    private final Bundle arguments = new Bundle();

    public n(String packageName, String appName) {
        arguments.putString(PACKAGE, packageName);
        arguments.putString(APP_NAME, appName);
    }

    public n a(int color) {
        arguments.putInt(NEGATIVE_COLOR, color);
        return this;
    }

    public n b(int color) {
        arguments.putInt(POSITIVE_COLOR, color);
        return this;
    }

    public DialogFragment a() {
        RateDialog dialog = new RateDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    /** The prompt itself. */
    public static class RateDialog extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Bundle arguments = getArguments();
            final Context context = getActivity().getApplicationContext();
            String appName = arguments.getString(APP_NAME);
            final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(appName)
                    .setMessage("If you enjoy " + appName + ", please take a moment to rate it.")
                    .setPositiveButton("Rate", (shown, which) -> {
                        o.answered(context);
                        openStore(context, arguments.getString(PACKAGE));
                    })
                    .setNegativeButton("No, thanks", (shown, which) -> o.answered(context))
                    .create();
            dialog.setOnShowListener(shown -> {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(arguments.getInt(POSITIVE_COLOR));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(arguments.getInt(NEGATIVE_COLOR));
            });
            return dialog;
        }

        private static void openStore(Context context, String packageName) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no store on this device
            }
        }
    }
}
