/*
 * Lets a user set a new password by entering a confirmation code. Submit is enabled only while the
 * code and both password fields are non-empty. On submit, the activity checks that the two
 * passwords match and sends the code and new password to the API's reset call. A non-cancelable
 * progress dialog covers the request until the callback reports success, which closes the screen,
 * or failure, which keeps it open for another try.
 */
package com.elnorel.presentation.ui.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.elnorel.data.net.API;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.presentation.R;

import javax.inject.Inject;

import retrofit.RetrofitError;

public class ChangePasswordActivity extends BaseActivity {
    @Inject
    API API;
    @ApplyTheme
    @Bind(R.id.code)
    public EditText codeEditText;
    @ApplyTheme
    @Bind(R.id.confirm_password)
    public EditText confirmPasswordEditText;
    @ApplyTheme(type = ApplyTheme.Type.PARENT)
    @Bind(R.id.parent)
    public RelativeLayout parent;
    @ApplyTheme
    @Bind(R.id.password)
    public EditText passwordEditText;
    @ApplyTheme
    @Bind(R.id.submit)
    public Button submitButton;
    @ApplyTheme
    @Bind(R.id.toolbar)
    public Toolbar toolbar;
    private final String DATA_EMAIL = "email";
    private final String DATA_TOKEN = "token";
    private final String DATA_NEW_PASSWORD = "newPassword";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must come before the listener and theme calls below, because they use the bound
        // views. Injection must also come before them, since the theme branch reads
        // backgroundImagePreloaderManager.
        ButterKnife.bind(this);
        getPresentationComponent().inject(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.change_password);
        // The activity itself is the TextWatcher, so an edit in any of the three fields re-runs
        // the enable check in afterTextChanged.
        codeEditText.addTextChangedListener(this);
        passwordEditText.addTextChangedListener(this);
        confirmPasswordEditText.addTextChangedListener(this);
        // A preloaded background image, when one exists, is passed into the theme; otherwise the
        // default theme overload is used.
        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any single empty field disables submit; for example, with a code and password typed but
        // the confirmation empty, the button stays off. The check runs only after a text change,
        // so before the first edit the button keeps whatever state the layout gives it.
        if (codeEditText.length() == 0 || passwordEditText.length() == 0 || confirmPasswordEditText.length() == 0) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow acts like the back key; the item is still passed on to super
            // afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.submit)
    public void onConfirmButtonClick() {
        String newPassword = passwordEditText.getText().toString();
        String confirmNewPassword = confirmPasswordEditText.getText().toString();
        // This is an exact, case-sensitive comparison, so "abc" and "abc " with a trailing space
        // count as a mismatch and nothing is sent.
        if (newPassword.equals(confirmNewPassword)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("token", codeEditText.getText().toString());
            // The confirmation value is sent here, which equals newPassword at this point because
            // of the check above.
            jsonObject.addProperty("newPassword", confirmNewPassword);
            final ProgressDialog dialog = ProgressDialog.show(this, getString(R.string.processing_request), getString(R.string.please_wait), true);
            // Making the dialog non-cancelable stops the user from dismissing it while the request
            // is in flight; each callback dismisses it.
            dialog.setCancelable(false);
            API.resetPasswordRequest(jsonObject, new retrofit.Callback<Response<Object>>() {
                @Override
                public void success(Response<Object> objectResponse, retrofit.client.Response response) {
                    showToast(getString(R.string.reset_pw_successful));
                    finish();
                    dialog.dismiss();
                }

                @Override
                public void failure(RetrofitError error) {
                    error.printStackTrace();
                    // Every failure, network errors included, is reported to the user as an
                    // invalid confirmation code.
                    showToast(getString(R.string.invalid_confirmation_code));
                    dialog.dismiss();
                }
            });
        } else {
            showToast(getString(R.string.password_dont_match));
        }
    }
}
