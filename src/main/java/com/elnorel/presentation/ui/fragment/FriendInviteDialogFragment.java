/*
 * Offers a choice between inviting friends through a Facebook app invite or by email. onCreate
 * reads the invite URLs and two flags from the arguments. onActivityCreated inflates the selection
 * layout into the dialog body and wires its two buttons, and each button's path ends by dismissing
 * this dialog. For Facebook, the result comes back through onActivityResult, which hands it to the
 * CallbackManager created when the invite was launched; that manager's callback then dismisses the
 * dialog.
 */
package com.elnorel.presentation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.presentation.ui.widget.IconButton;

import timber.log.Timber;

public class FriendInviteDialogFragment extends QDialogFragment {

    private boolean shown                       = false;

    /**
     * Stays null until onInviteFacebook shows an invite, so onActivityResult only forwards results
     * after a Facebook invite has been started.
     */
    private CallbackManager callbackManager;

    IconButton facebookInvite;

    IconButton emailInvite;

    String appLinkUrl;
    String previewImageUrl;
    boolean isSocialMediaEnabled;
    boolean isInviteMailEnabled;

    /**
     * Lifecycle methods
     **/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appLinkUrl = getArguments().getString("app_link_url");
        previewImageUrl = getArguments().getString("preview_image_url");
        // getBoolean returns false for either flag when its key is absent.
        isSocialMediaEnabled = getArguments().getBoolean("social_media_integration");
        isInviteMailEnabled = getArguments().getBoolean("social_media_integration_invite_email");

        Timber.i("App link URL: "+appLinkUrl);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setDialogTitle(getString(R.string.invite_friends));

        // Inflated with a null parent, so the root's layout params from the XML are not applied;
        // setBodyView later places the view inside the dialog.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_friend_invite_selection, null);
        facebookInvite = (IconButton)view.findViewById(R.id.invite_via_facebook);
        emailInvite = (IconButton)view.findViewById(R.id.invite_via_email);

        facebookInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onInviteFacebook(view);
            }
        });

        emailInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onInviteEmail(view);
            }
        });

        setBodyView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Facebook SDK never receives the invite result, and the
        // registered callback that dismisses this dialog would not run.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * This dialog is dismissed once the Facebook invite finishes, or at once if it could not be shown.
     */
    public void onInviteFacebook(View view) {
        if (AppInviteDialog.canShow()) {
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl(appLinkUrl)
                    .setPreviewImageUrl(previewImageUrl)
                    .build();

            // Built on this fragment rather than on the activity, so the invite's result is
            // delivered to this fragment's onActivityResult.
            AppInviteDialog appInviteDialog = new AppInviteDialog(this);

            // Each tap creates a new CallbackManager and replaces the earlier one, so only the
            // latest invite's callback receives results.
            callbackManager = CallbackManager.Factory.create();

            appInviteDialog.registerCallback(
                callbackManager, new FacebookCallback<AppInviteDialog.Result>() {
                    @Override
                    public void onSuccess(AppInviteDialog.Result result) {
                        Timber.i(result.toString());
                        Timber.i(""+result.getData().describeContents());
                        dismiss();
                    }

                    @Override
                    public void onCancel() {
                        Timber.i("onCancel");
                        dismiss();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        exception.printStackTrace();
                        dismiss();
                    }
                }
            );

            appInviteDialog.show(content);
        } else {
            // If the invite cannot be shown, the dialog closes at once and no callback manager is
            // created.
            dismiss();
        }
    }

    public void onInviteEmail(View view) {
        // The email screen is only opened when the host is MainGameActivity; under any other host
        // the tap just closes the dialog.
        if (getActivity() instanceof MainGameActivity) {
            ((MainGameActivity)getActivity()).replaceFragment(new InviteFriendEmailFragment());

        }
        dismiss();
    }
}
