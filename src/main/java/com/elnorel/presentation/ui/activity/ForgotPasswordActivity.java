/*
 * Lets a user request a password reset code by entering an email address. onCreate sets the
 * layout, binds the views, injects the navigator and API, then themes the screen and registers the
 * activity as the email field's text watcher. Each edit to the email field enables or disables
 * submit. Submit posts the email as JSON while a modal progress dialog shows. On success it closes
 * this screen and opens ChangePasswordActivity; on failure it shows a toast and stays. The
 * existing-code button opens the same change-password screen without sending a request.
 */
package com.elnorel.presentation.ui.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.elnorel.data.net.API;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.navigator.Navigator;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Subscriber;

public class ForgotPasswordActivity extends BaseActivity {

    @Inject
    Navigator navigator;

    @Inject
    API API;

    @Bind(R.id.toolbar)
    @ApplyTheme
    public Toolbar toolbar;

    @Bind(R.id.login_email)
    @ApplyTheme
    public EditText email;

    /**
     * Both callbacks dismiss the dialog, so it never stays on screen after the request ends,
     * whichever way it ends.
     */
    @OnClick(R.id.submit)
    public void onSendCodeClick(View view) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email.getText().toString());

        // The dialog is indeterminate and cannot be cancelled, so the user cannot edit or resubmit
        // until the request returns.
        final ProgressDialog dialog = ProgressDialog.show(this, getString(R.string.sending_code), getString(R.string.please_wait), true);
        dialog.setCancelable(false);

        API.requestForPasswordResetToken(jsonObject, new retrofit.Callback<Response<Object>>() {
            @Override
            public void success(Response<Object> objectResponse, retrofit.client.Response response) {
                // Finishing before navigating takes this screen off the back stack, so Back from
                // the change-password screen does not return to the email form.
                finish();
                navigator.goToActivity(ChangePasswordActivity.class, ForgotPasswordActivity.this);
                showToast(getString(R.string.code_sent));
                dialog.dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the activity stays open with the typed email intact, so the user can
                // retry at once.
                error.printStackTrace();
                showToast(getString(R.string.unable_to_create_code));
                dialog.dismiss();
            }
        });
    }

    @ApplyTheme
    @Bind(R.id.submit)
    public Button submit;

    @OnClick(R.id.existing_code)
    public void onExistingCodeClick(View view) {
        navigator.goToActivity(ChangePasswordActivity.class, this);
    }

    @Bind(R.id.existing_code)
    Button existingCodeButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Must follow setContentView, since the views are looked up in the layout just inflated.
        ButterKnife.bind(this);
        // Fills navigator and API, which both click handlers use.
        getPresentationComponent().inject(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.forgot_password);

        // The text watcher is what drives afterTextChanged below.
        email.addTextChangedListener(this);

        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }

        // Errors are ignored, so if the theme cannot be loaded the existing-code button keeps its
        // layout text colour.
        themeRepository.getTheme().subscribe(new Subscriber<Theme>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(Theme theme) {

                int secondaryButtonColor = Color.parseColor(theme.getPrimaryTextColor());
                existingCodeButton.setTextColor(secondaryButtonColor);
            }
        });

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness is checked, not the address format: typing "a" enables submit, and
        // deleting back to an empty field disables it again.
        if (email.length() == 0) {
            submit.setEnabled(false);
        } else {
            submit.setEnabled(true);
        }
    }

    @ApplyTheme(type = ApplyTheme.Type.PARENT)
    @Bind(R.id.parent)
    public ViewGroup parent;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home is mapped to the back action, and the item still falls through to the
            // superclass afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
