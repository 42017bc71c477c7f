/*
 * A confirmation dialog for quitting a game, built on QDialogFragment. onActivityCreated fills in
 * the title, icon, message and OK/Cancel buttons once the base class has bound its views. OK
 * forwards to the listener set through setOnQuitDialogListener, and Cancel just dismisses the
 * dialog. The listener therefore has to be set before the user can press OK.
 */
package com.elnorel.presentation.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.elnorel.presentation.R;

public class QuitDialog extends QDialogFragment{

    public interface OnQuitDialogListener{
        void onQuitPositive();
    }

    public OnQuitDialogListener onQuitDialogListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // In the support DialogFragment lifecycle, onCreateDialog has already run and bound the
        // views by this point, so the setters below can reach them.
        super.onActivityCreated(savedInstanceState);

        setDialogTitle(getString(R.string.quit_game_title));
        setDialogIcon(true);
        setMessage(getString(R.string.title_quit_game));
        setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK does not dismiss the dialog itself; closing it is left to the listener.
                onQuitDialogListener.onQuitPositive();
            }
        }, getString(android.R.string.ok));

        setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuitDialog.this.dismiss();
            }
        }, getString(android.R.string.cancel));
    }

    /**
     * Replaces any listener set earlier; only the most recent one receives onQuitPositive.
     */
    public void setOnQuitDialogListener(OnQuitDialogListener onQuitDialogListener) {
        this.onQuitDialogListener = onQuitDialogListener;
    }
}
