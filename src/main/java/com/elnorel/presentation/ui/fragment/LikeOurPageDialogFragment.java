package com.elnorel.presentation.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.R;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Dialog that asks the player to like the Facebook page given in the "fb_page_url" argument.
 * BaseActivity keeps one instance and sets fresh arguments before each show.
 */
public class LikeOurPageDialogFragment extends QDialogFragment {

    @Inject
    ThemeRepository themeRepository;

    String fbPageUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((QBApplication) getActivity().getApplication()).getPresentationComponent().inject(this);
        fbPageUrl = getArguments() != null ? getArguments().getString("fb_page_url") : null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setDialogTitle(getString(R.string.like_our_page_title));
        setDialogIcon(true);
        setMessage(getString(R.string.like_our_page_message));

        setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doPositive();
            }
        }, getString(R.string.like_our_page_ok));

        setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, getString(R.string.close));
    }

    /**
     * Opens the page in whatever app handles the link. Without a URL or such an app the dialog
     * just closes.
     */
    private void doPositive() {
        if (fbPageUrl != null && !fbPageUrl.isEmpty()) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fbPageUrl)));
            } catch (ActivityNotFoundException e) {
                Timber.i("No app can open %s", fbPageUrl);
            }
        }
        dismiss();
    }
}
