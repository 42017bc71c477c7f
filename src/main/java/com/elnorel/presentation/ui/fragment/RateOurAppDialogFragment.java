/*
 * Shows a rate-the-app prompt with three actions. Rate opens the store listing, Send feedback
 * passes the mail address and codename manager to EmailUtility, and Close dismisses the dialog.
 * Rate and Send feedback also dismiss the dialog once their work is started.
 */
package com.elnorel.presentation.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnorel.domain.manager.AndroidCodenameManager;
import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.R;
import com.elnorel.presentation.util.EmailUtility;

import javax.inject.Inject;

public class RateOurAppDialogFragment extends QDialogFragment {

    String mailTo;

    AndroidCodenameManager androidCodenameManager;

    @Inject
    Context context;

    private boolean shown = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection happens in onCreate, so context is set before any button can call doPositive.
        super.onCreate(savedInstanceState);

        ((QBApplication) getActivity().getApplication())
                .getPresentationComponent()
                .inject(this);

        // The fragment must be created with an arguments bundle holding "mail_to" and a
        // serializable "codemanager"; without arguments getArguments returns null and this throws.
        mailTo = getArguments().getString("mail_to");
        androidCodenameManager = (AndroidCodenameManager) getArguments().getSerializable("codemanager");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setDialogTitle(getString(R.string.rate_our_app_title));
        setMessage(getString(R.string.rate_our_app_message));

        setDialogIcon(true);

        setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPositive();
            }
        }, getString(R.string.rate));
        setNeutralButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNeutral();
            }
        }, getString(R.string.send_feedback));
        setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNegative();
            }
        }, getString(R.string.close));

    }

    private void doPositive() {

        // The package name comes from the injected context. Without a store app to handle the
        // market URI, the web listing opens instead.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack. MULTIPLE_TASK with NEW_DOCUMENT
        // opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + context.getPackageName())));
        }

        dismiss();
    }

    private void doNegative() {
        dismiss();
    }

    private void doNeutral() {
        EmailUtility.sendFeedback(getActivity(), mailTo, androidCodenameManager);
        dismiss();
    }

}
