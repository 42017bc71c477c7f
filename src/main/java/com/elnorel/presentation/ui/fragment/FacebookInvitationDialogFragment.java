/*
 * Shows a two-button dialog that invites the user to share the app through a Facebook app invite.
 * onCreate injects dependencies and reads the invite link and preview image URLs from the fragment
 * arguments. onActivityCreated then fills in the title, icon and message, and wires the positive
 * button to open the Facebook invite and the negative one to close this dialog.
 */
package com.elnorel.presentation.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.R;

public class FacebookInvitationDialogFragment extends QDialogFragment {

    private boolean shown                       = false;

    String appLinkUrl;
    String previewImageUrl;

    /**
     * Lifecycle methods
     **/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((QBApplication) getActivity().getApplication()).getPresentationComponent().inject(this);
        // getArguments() must be non-null here; a missing key leaves the matching URL field null,
        // and that null is passed on to the invite builder.
        appLinkUrl = getArguments().getString("app_link_url");
        previewImageUrl = getArguments().getString("preview_image_url");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setDialogTitle(getString(R.string.facebook_invite_title));
        setDialogIcon(true);
        setMessage(getString(R.string.facebook_invite_message));

        setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doPositive();
            }
        }, getString(R.string.facebook_invite_ok));

        setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNegative();
            }
        }, getString(R.string.facebook_invite_cancel));
    }

    /**
     * Private methods
     **/

    private void doPositive() {
        // When the Facebook invite dialog cannot be shown, tapping the positive button does
        // nothing and this dialog stays open.
        if (AppInviteDialog.canShow()) {
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl(appLinkUrl)
                    .setPreviewImageUrl(previewImageUrl)
                    .build();
            // This dialog is not dismissed after the invite opens, so it is still showing when the
            // user returns.
            AppInviteDialog.show(getActivity(), content);
        }
    }

    private void doNegative() {
        dismiss();
    }
}
