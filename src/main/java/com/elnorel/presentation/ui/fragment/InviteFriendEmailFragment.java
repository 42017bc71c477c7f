/*
 * Lets the user type a friend's address and send an invitation through the authenticated API.
 * onCreate injects the fragment's dependencies. onCreateView inflates the layout, binds the views
 * and themes them. The send handler validates the address, disables the button, and re-enables it
 * in either callback. Both callbacks check isAdded before touching the views, because the response
 * can arrive after the fragment has left its activity.
 */
package com.elnorel.presentation.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnorel.data.net.API;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.domain.entity.EmailInvite;
import com.elnorel.domain.entity.analytics.InviteFriendEvent;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.presentation.R;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.Callback;
import retrofit.RetrofitError;

/**
 * Invites a friend by e-mail: the address is checked locally, then sent to the server, which
 * mails the invitation.
 */
public class InviteFriendEmailFragment extends BaseFragment {

    @ApplyTheme(type = ApplyTheme.Type.PARENT)
    @Bind(R.id.parent)
    public LinearLayout parent;
    @ApplyTheme
    @Bind(R.id.invite_email_title)
    public TextView titleTextView;
    @ApplyTheme
    @Bind(R.id.invite_email_address)
    public EditText emailEditText;
    @ApplyTheme
    @Bind(R.id.invite_email_send)
    public Button sendButton;

    @Inject
    @Named("authenticated_api")
    API API;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads injected fields such as
        // backgroundImagePreloaderManager.
        getPresentationComponent().inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_friend_email, container, false);
        // Fills the @Bind fields, which are null until this call, so it has to come before the
        // theming below and before any click.
        ButterKnife.bind(this, view);

        // Uses the preloaded background when one exists; otherwise the theme is applied without an
        // image.
        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }
        return view;
    }

    /**
     * An empty or malformed address only shows a message. The button stays disabled while the
     * request runs, so one tap sends one invitation.
     */
    @OnClick(R.id.invite_email_send)
    void onSendClicked() {
        String email = emailEditText.getText().toString().trim();
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showToast(getString(R.string.invite_email_invalid));
            return;
        }
        hideSoftKeyboard();
        sendButton.setEnabled(false);

        EmailInvite emailInvite = new EmailInvite();
        emailInvite.setEmail(email);
        API.inviteViaEmail(emailInvite, new Callback<Object>() {
            @Override
            public void success(Object o, retrofit.client.Response response) {
                // The event is logged before the isAdded check, so a successful invitation is
                // counted even if the fragment has already gone.
                analyticsManager.log(new InviteFriendEvent());
                // getString and the bound views can't be used once the fragment is detached, so
                // the callback stops here.
                if (!isAdded()) {
                    return;
                }
                sendButton.setEnabled(true);
                // The field is cleared only on success, so after a failure the typed address stays
                // for a retry.
                emailEditText.setText("");
                showToast(getString(R.string.invite_email_sent));
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
                if (!isAdded()) {
                    return;
                }
                sendButton.setEnabled(true);
                showToast(getString(R.string.invite_email_failed));
            }
        });
    }
}
