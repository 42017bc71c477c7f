/*
 * Shows a network-problem dialog built on QDialogFragment, setting its message, icon, app-label
 * title and close button once the host activity is created, and reporting every dismissal to a
 * listener registered beforehand.
 */
package com.elnorel.presentation.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.elnorel.presentation.R;

public class NetworkProblemDialog extends QDialogFragment {

    public OnNetworkProblemDismissListener onNetworkProblemDismissListener;

    public interface OnNetworkProblemDismissListener {
        void onNetworkProblemDialogDismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setMessage(getString(R.string.dialog_msg_network_problem));
        setDialogIcon(true);
        // The title comes from the application's label resource, read through the host activity's
        // ApplicationInfo.
        setDialogTitle(getString(getActivity().getApplicationInfo().labelRes));
        setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkProblemDialog.this.dismiss();
            }
        }, getString(R.string.close));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // A listener must be set before any dismissal; it is called without a null check, so an
        // unset listener throws NullPointerException.
        onNetworkProblemDismissListener.onNetworkProblemDialogDismiss();
    }

    public void setOnNetworkProblemDismissListener(OnNetworkProblemDismissListener onNetworkProblemDismissListener) {
        this.onNetworkProblemDismissListener = onNetworkProblemDismissListener;
    }
}
