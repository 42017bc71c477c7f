/*
 * Builds a busy dialog titled with the application's label, showing a message taken from the
 * listener. One button hands the click to the listener and the other closes the dialog.
 * setOnBusyDialogListener must be called before onActivityCreated runs, because the message is
 * read from the listener there.
 */
package com.elnorel.presentation.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.elnorel.presentation.R;

public class BusyDialog extends QDialogFragment {

    public OnBusyDialogListener onBusyDialogListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setDialogTitle(getString(getActivity().getApplicationInfo().labelRes));
        setMessage(onBusyDialogListener.getMessage());
        setDialogIcon(true);
        // This handler only notifies the listener and does not dismiss the dialog, so closing
        // after this choice is left to the listener.
        setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBusyDialogListener.onBusyDialogPositiveClick();
            }
        }, getString( R.string.play_against_random_player) );

        setNegativeButton(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }, getString( R.string.close) );
    }

    public void setOnBusyDialogListener(OnBusyDialogListener onBusyDialogListener) {
        this.onBusyDialogListener = onBusyDialogListener;
    }

    public interface OnBusyDialogListener {
        void onBusyDialogPositiveClick();
        String getMessage();
    }
}
