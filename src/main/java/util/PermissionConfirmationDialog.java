/*
 * Builds a confirmation alert from nothing but its arguments bundle. newInstance stores the
 * message, permission names, request code and refusal message under four keys, and onCreateDialog
 * reads them back each time the dialog is made, so it still works when the system recreates the
 * fragment. OK hands the permissions to the activity to request; Cancel only shows a short toast.
 */
package util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.widget.Toast;

/**
 * Explains why permissions are needed; OK asks for them, Cancel says they were not granted.
 */
public class PermissionConfirmationDialog extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_PERMISSIONS = "permissions";
    private static final String ARG_REQUEST_CODE = "request_code";
    private static final String ARG_NOT_GRANTED = "not_granted_message";

    /**
     * message and notGrantedMessage are string resource ids, not text.
     */
    public static PermissionConfirmationDialog newInstance(int message, String[] permissions, int requestCode,
                                                           int notGrantedMessage) {
        PermissionConfirmationDialog dialog = new PermissionConfirmationDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        args.putStringArray(ARG_PERMISSIONS, permissions);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putInt(ARG_NOT_GRANTED, notGrantedMessage);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Final so both button listeners can read the same bundle.
        final Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setMessage(args.getInt(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The outcome reaches the activity's permission-result callback tagged
                        // with this request code.
                        ActivityCompat.requestPermissions(getActivity(), args.getStringArray(ARG_PERMISSIONS),
                                args.getInt(ARG_REQUEST_CODE));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The refusal message is shown and the permissions are not requested.
                        Toast.makeText(getActivity(), args.getInt(ARG_NOT_GRANTED), Toast.LENGTH_SHORT).show();
                    }
                })
                .create();
    }
}
