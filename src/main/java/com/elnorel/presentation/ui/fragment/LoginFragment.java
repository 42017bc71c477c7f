/*
 * Login screen that offers three ways in: email and password, Facebook, and an easy login by
 * nickname and gender. Each path fills a reusable credential object and passes it to authenticate.
 * authenticate attaches the push token, calls the API, stores the returned access token, marks the
 * user logged in, schedules periodic token refresh and opens the game activity in a new task.
 * Configuration values handled by the @Config methods hide the views of a disabled path and decide
 * whether a Facebook login passes user-group flags onward. Errors appear in one shared label, and
 * the loading state is shown by the host activity.
 */
package com.elnorel.presentation.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.elnorel.data.net.API;
import com.elnorel.data.net.LoginCallback;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.widget.DividerView;
import com.elnorel.domain.entity.AuthenticationResponse;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Credential;
import com.elnorel.domain.entity.EasyCredentials;
import com.elnorel.domain.entity.ErrorResponse;
import com.elnorel.domain.entity.FacebookCredential;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.analytics.LastLoginEvent;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.domain.repository.AccessTokenRepository;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.R;
import com.elnorel.presentation.service.RefreshTokenService;
import com.elnorel.presentation.ui.activity.AuthenActivity;
import com.elnorel.presentation.ui.activity.LoadImageActivity;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.presentation.ui.widget.QuizzlerEditText;
import com.elnorel.presentation.util.FacebookUtil;

import java.util.Arrays;
import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class LoginFragment extends BaseFragment {

  @ApplyTheme(type = ApplyTheme.Type.PARENT)
  @Bind(R.id.parent) public ViewGroup parent;
  @ApplyTheme @Bind(R.id.login_email) public QuizzlerEditText emailEditText;
  @ApplyTheme @Bind(R.id.login_password) public QuizzlerEditText passwordEditText;
  @ApplyTheme @Bind(R.id.signInWithText) public TextView signInWith;
  @ApplyTheme @Bind(R.id.login_submit) public Button passwordSubmitButton;
  /**
   * Receives Facebook login results forwarded from onActivityResult and passes them to the
   * callback registered in onViewCreated.
   */
  @Inject public CallbackManager callbackManager;
  @Bind(R.id.login_error) public TextView mError;
  @Bind(R.id.divider) public View dividerView;
  @Bind(R.id.login_facebook) public RelativeLayout facebookLoginButton;
  @Inject public LoginManager loginManager;
  @ApplyTheme @Bind(R.id.login_forgot_password) public TextView forgotPasswordTextView;
  @ApplyTheme @Bind(R.id.login_register) public TextView registerTextView;
  @Bind(R.id.login_logo) public ImageView loginLogoImageView;
  /**
   * onEasyLoginSubmitClicked casts this to EasyCredentials, so the injected instance must be of
   * that type.
   */
  @Inject @Named("easy_login") Credential easyCredentials;
  @Bind(R.id.easy_login_layout) ViewGroup easyLoginViewGroup;
  @ApplyTheme @Bind(R.id.dividerLineLeft) public DividerView dividerLineLeft;
  @ApplyTheme @Bind(R.id.dividerLineRight) public DividerView dividerLineRight;
  @Bind(R.id.easy_login_username) EditText easyLoginUsernameEditText;
  @Bind(R.id.easy_login_submit) Button easyLoginSubmitButton;
  @Bind(R.id.male) RadioButton maleRadioButton;
  @Bind(R.id.female) RadioButton femaleRadioButton;
  @Bind(R.id.gender_selection) RadioGroup genderSelectionRadioGroup;
  /**
   * Emits the push-messaging token that authenticate sets on the credential before calling the
   * API.
   */
  @Inject @Named("gcm_token_observable") public Observable<String> gcmToken;
  @Inject public API API;
  @Inject public AccessTokenRepository accessTokenRepository;
  /**
   * The credential objects are reused across attempts: each login overwrites their fields instead
   * of building a new object.
   */
  @Inject @Named("password") public Credential passwordCredential;
  @Inject public FacebookCredential facebookCredential;
  /**
   * Joined with commas into the fields parameter of the Facebook profile request; for example
   * {"id","email"} becomes "id,email".
   */
  @Inject @Named("facebook_fields") public String[] facebookFields;
  /**
   * Read permissions requested when the Facebook button is tapped.
   */
  @Inject @Named("facebook_permissions") public String[] facebookPermissions;

  @Inject GenderImagePreloaderManager genderImagePreloaderManager;

  boolean isEasyLoginEnabled; //for easy login functionality

  /**
   * Set from MODULE_PROFILES_AND_REGISTRATION_USERGROUP and read only in setToLoggedIn, where it
   * decides whether the Facebook flags are passed to the game activity.
   */
  boolean isUserGroupEnabled;

  /**
   * True when the current attempt uses the Facebook credential. It selects the Facebook wording
   * for credential errors and the flags passed after login.
   */
  boolean loginWithFb;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first, because the later lifecycle steps and handlers use the injected
    // members.
    getPresentationComponent().inject(this);
    checkPlayServices();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_login, container, false);
    // Binding follows inflation directly, because updateTheme, the text watchers and the theme
    // helper below all touch bound fields.
    ButterKnife.bind(this, view);

    updateTheme();

    // The fragment itself watches both fields, and its afterTextChanged enables the submit button
    // only when both are non-empty.
    emailEditText.addTextChangedListener(this);
    passwordEditText.addTextChangedListener(this);

    easyLoginUsernameEditText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // An empty nickname keeps the easy-login submit disabled; any character enables it.
      @Override public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
          easyLoginSubmitButton.setEnabled(false);
        } else {
          easyLoginSubmitButton.setEnabled(true);
        }
      }
    });

    // Uses the preloaded background drawable when one exists; otherwise the theme is applied
    // without it.
    if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
      QuizzlerThemeUtils.applyThemeTo(this,
          (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
    } else {
      QuizzlerThemeUtils.applyThemeTo(this);
    }

    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after binding, since the @Config handlers below hide bound views.
    ConfigurationUtil.executeConfiguration(this);

    // Results reach this callback only because onActivityResult forwards them to callbackManager.
    loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override public void onSuccess(LoginResult loginResult) {
        // A successful Facebook login first fetches the user's profile with the new access token;
        // backend authentication starts only when that request completes.
        GraphRequest req = GraphRequest.newMeRequest(loginResult.getAccessToken(),
            new GraphRequest.GraphJSONObjectCallback() {
              @Override public void onCompleted(JSONObject object, GraphResponse response) {
                // Maps the profile JSON onto the credential, then adds the current Facebook token
                // before authenticating.
                facebookCredential = FacebookUtil.map(object, facebookCredential);

                facebookCredential.setFacebookToken(
                    AccessToken.getCurrentAccessToken().getToken());
                loginWithFb = true;
                authenticate(facebookCredential);
              }
            });
        Bundle params = new Bundle();
        params.putString("fields", TextUtils.join(",", facebookFields));
        req.setParameters(params);
        req.executeAsync();
      }

      @Override public void onCancel() { // Do nothing
      }

      @Override public void onError(FacebookException exception) {
        toggleError(getString(R.string.unable_to_login_via_facebook), View.VISIBLE);
      }
    });

  }

  @OnClick(R.id.easy_login_submit) public void onEasyLoginSubmitClicked(View view) {
    ((EasyCredentials) easyCredentials).setNickname(easyLoginUsernameEditText.getText().toString());

    // Gender is MALE only when the male button is the checked one. The female button, or no
    // selection at all (checked id -1), both give FEMALE.
    if (genderSelectionRadioGroup.getCheckedRadioButtonId() == maleRadioButton.getId()) {
      ((EasyCredentials) easyCredentials).setGender(Profile.Gender.MALE);
    } else {
      ((EasyCredentials) easyCredentials).setGender(Profile.Gender.FEMALE);
    }
    authenticate(easyCredentials);
  }

  /**
   * Takes only the first theme emitted. Errors are ignored, which leaves the placeholder logo and
   * the default gender drawables in place.
   */
  void updateTheme() {
    ((QBApplication) getActivity().getApplication()).getThemeRepository().
        getTheme().
        first().
        subscribe(new Subscriber<Theme>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {

          }

          @SuppressLint("NewApi") @Override public void onNext(Theme theme) {
            // Loads the theme's login icon resolved for this screen, shows the bundled logo until
            // it arrives, and fixes the size at 120 by 120 pixels.
            Glide.with(LoginFragment.this)
                .load(screenUtility.resolveIconURL(size, theme.getLoginIcon()))
                .dontAnimate()
                .placeholder(R.drawable.img_qlogo)
                .override(120, 120)
                .into(loginLogoImageView);
            // Preloaded gender drawables replace a radio button's look only when present, and the
            // cast requires each one to be a StateListDrawable.
            if (genderImagePreloaderManager.getFemaleImage() != null) {
              StateListDrawable female =
                  (StateListDrawable) genderImagePreloaderManager.getFemaleImage();
              femaleRadioButton.setButtonDrawable(female);
            }
            if (genderImagePreloaderManager.getMaleImage() != null) {
              StateListDrawable male =
                  (StateListDrawable) genderImagePreloaderManager.getMaleImage();
              maleRadioButton.setButtonDrawable(male);
            }
          }
        });
  }

  @Config(type = String.class, value = "MODULE_PROFILES_AND_REGISTRATION_USERGROUP") public void configureUserGroup(
      Configuration configuration, String value) {
    // parseBoolean is true only for "true" in any letter case; null or any other text turns the
    // feature off.
    isUserGroupEnabled = Boolean.parseBoolean(value);
  }

  @Config(type = String.class, value = "MODULE_LOGIN_USER_PW") public void enablePasswordAuthentication(
      Configuration configuration, String value) {
    Boolean enabled = Boolean.parseBoolean(value);
    // Disabling hides the email form, its submit button and both links. An enabled value changes
    // nothing, so the views keep their layout defaults.
    if (!enabled) {
      emailEditText.setVisibility(View.GONE);
      passwordEditText.setVisibility(View.GONE);
      passwordSubmitButton.setVisibility(View.GONE);
      forgotPasswordTextView.setVisibility(View.GONE);
      registerTextView.setVisibility(View.GONE);
    }
  }

  @Config(type = String.class, value = "MODULE_LOGIN_FACEBOOK") public void enableFacebookAuthentication(
      Configuration configuration, String value) {
    Boolean enabled = Boolean.parseBoolean(value);
    if (!enabled) {
      // The divider is hidden together with the Facebook button.
      dividerView.setVisibility(View.GONE);
      facebookLoginButton.setVisibility(View.GONE);
    }
  }

  @Config(type = String.class, value = "MODULE_LOGIN_EASY") public void enableEasyLogin(
      Configuration configuration, String value) {
    isEasyLoginEnabled = Boolean.parseBoolean(value);
    // When enabled, the easy-login group stays visible and the read permission is checked instead.
    if (!isEasyLoginEnabled) {
      easyLoginViewGroup.setVisibility(View.GONE);
    } else {
      checkReadPermission();
    }
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
      @NonNull final int[] grantResults) {

    Timber.i("Something wrong");

    switch (requestCode) {
      case READ_STATE_REQUEST_PERMISSION_REQUEST:
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
          // On grant, ProcessPhoenix restarts the app process and opens LoadImageActivity
          // directly.
          Intent nextIntent = new Intent(getActivity(), LoadImageActivity.class);

          ProcessPhoenix.triggerRebirth(getActivity(), nextIntent);
        }
        break;

      default:
        break;
    }
  }

  @OnClick(R.id.login_forgot_password) public void forgotPassword(View view) {
    navigator.toForgotPassword(getActivity());
  }

  @OnClick(R.id.login_register) public void register() {
    Timber.i("register(): Register!");
    navigator.toRegistration(getActivity());
  }

  @OnClick(R.id.login_submit) public void passwordLogin(View view) {
    // Clears the error label and resets both fields' state before each attempt, so a previous
    // failure does not linger on screen.
    hideSoftKeyboard();
    toggleError("", View.GONE);
    emailEditText.changeEditTextState(false);
    passwordEditText.changeEditTextState(false);

    // Without a connection, the attempt stops here with an error and no loading state is shown.
    if (!networkHelper.isNetworkAvailable()) {
      toggleError(getString(R.string.error_no_connection), View.VISIBLE);
    } else {
      passwordCredential.setUsername(emailEditText.getText().toString());
      passwordCredential.setPassword(passwordEditText.getText().toString());
      authenticate(passwordCredential);
    }
  }

  private void authenticate(final Credential credential) {
    // Compared by reference: true only when the object passed is the current Facebook credential
    // held in the field.
    loginWithFb = credential == facebookCredential;
    // The no-Play-Services branch, a token error and both API outcomes each hide this loading
    // state again.
    toggleLoading(getString(R.string.loading_authorize), View.VISIBLE);
    if (isPlayServicesSupported()) {
      // The stored token is read up to three times; the request goes out only once a token is
      // emitted, else the loading state ends with an error.
      gcmToken.retry(2).subscribe(new Subscriber<String>() {
        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable e) {
          e.printStackTrace();
          toggleLoading("", View.GONE);
          toggleError(getString(R.string.error_connection_issues), View.VISIBLE);
        }

        @Override public void onNext(String s) {
          // The token is set on the credential itself, so it is sent with the authenticate
          // request.
          credential.setGcmToken(s);
          API.authenticate(credential, new LoginCallback<AuthenticationResponse>() {
            @Override public void success(final AuthenticationResponse authenticationResponse,
                Response response) {
              // The access token is stored before the user is marked logged in. A storage error
              // shows the bad-request message, and the user is not marked logged in.
              accessTokenRepository.setAccessToken(authenticationResponse)
                  .subscribe(new Subscriber<String>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                      toggleError(getString(R.string.error_bad_request), View.VISIBLE);
                    }

                    @Override public void onNext(String s) {
                      setToLoggedIn(authenticationResponse);
                    }
                  });

              // Loading is hidden right after subscribing to the token store, not after storing
              // finishes.
              toggleLoading("", View.GONE);
            }

            @Override public void failure(RetrofitError error) {
              // The base LoginCallback handling runs before the loading state is hidden.
              super.failure(error);
              toggleLoading("", View.GONE);
            }

            @Override public void handleHttpError(int statusCode, RetrofitError error) {
              resolveHttpError(statusCode, error);
            }

            @Override public void handleNonHttpError(RetrofitError retrofitError) {
              toggleError(getString(R.string.error_bad_request), View.VISIBLE);
            }
          });
        }
      });
    } else {
      // Without supported Play Services, the attempt ends with a toast and no API call.
      toggleLoading("", View.GONE);
      showToast(getString(R.string.play_services_outdated));
    }
  }

  private void setToLoggedIn(final AuthenticationResponse authenticationResponse) {
    // Analytics, refresh scheduling and navigation run only after the logged-in flag is saved.
    authenticationManager.setLoggedIn(true).subscribe(new Subscriber<Boolean>() {
      @Override public void onCompleted() {
      }

      @Override public void onError(Throwable e) {
        e.printStackTrace();

        toggleError(getString(R.string.error_bad_request), View.VISIBLE);
      }

      @Override public void onNext(Boolean aBoolean) {

        analyticsManager.log(new LastLoginEvent());
        initializeRefreshTokenService();

        Bundle b = new Bundle();

        // Both flags are set only for a Facebook login with user groups enabled. Every other login
        // passes just a false Facebook flag.
        if (loginWithFb && isUserGroupEnabled) {
          b.putBoolean(getString(R.string.action_login_with_fb), true);
          b.putBoolean(getString(R.string.action_login_fb_new_user),
              authenticationResponse.getIsNewUser());
        } else {
          b.putBoolean(getString(R.string.action_login_with_fb), false);
        }

        // NEW_TASK combined with CLEAR_TASK starts the game in a fresh task and removes this login
        // screen from the back stack.
        navigator.goToActivity(MainGameActivity.class, getActivity(),
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, b);
      }
    });
  }

  /**
   * Schedules RefreshTokenService to start six hours from now and then every two hours
   * (2*60*60*1000 = 7,200,000 ms), waking the device. The PendingIntent uses the same intent,
   * request code and flags each time, so a repeat login replaces the earlier alarm instead of
   * adding a second one.
   */
  @Deprecated protected void initializeRefreshTokenService() {
    Intent intent = new Intent(getActivity(), RefreshTokenService.class);
    PendingIntent pendingIntent =
        PendingIntent.getService(getActivity(), 0, intent, 0);
    AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    calendar.add(Calendar.HOUR, 6);
    long frequency = 2 * 60 * 60 * 1000;
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), frequency,
        pendingIntent);
  }

  private void resolveHttpError(int statusCode, RetrofitError retrofitError) {
    Log.i("handleHttpError", "handleHttpError");
    switch (statusCode) {
      // Status 428 shows the duplicate-session dialog, whose click handler does nothing beyond the
      // dialog's own dismissal.
      case 428:
        showInteractableDialog(getString(R.string.title_dialog_duplicate_log_in),
            getString(R.string.duplicate_session), new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
              }
            });
        break;
      default:
        // Any other status reads the error body; a null result maps to -1, which falls through to
        // the generic message.
        ErrorResponse errorResponse = (ErrorResponse) retrofitError.getBodyAs(ErrorResponse.class);
        // For example, status 400 with errorCode 3001 shows the unique-username message. Status
        // 401 with any other code shows incorrect_credentials, or the Facebook variant when
        // loginWithFb is set.
        switch (errorResponse == null ? -1 : errorResponse.getErrorCode()) {
          case 3001:
            toggleError(getString(R.string.username_must_be_unique), View.VISIBLE);
            break;
          default:
            if (!loginWithFb) {
              toggleError(getString(R.string.incorrect_credentials), View.VISIBLE);
            } else {
              toggleError(getString(R.string.incorrect_credentials_fb), View.VISIBLE);
            }
            break;
        }
    }
  }

  /**
   * The host must be an AuthenActivity; in any other activity this cast fails.
   */
  public void toggleLoading(String message, int visibility) {
    ((AuthenActivity) getActivity()).toggleLoading(message, visibility);
  }

  /**
   * Both password-form fields share this watcher, so every edit rechecks both: text in only one of
   * them keeps submit disabled.
   */
  @Override public void afterTextChanged(Editable editable) {
    if (emailEditText.length() != 0 && passwordEditText.length() != 0) {
      passwordSubmitButton.setEnabled(true);
    } else {
      passwordSubmitButton.setEnabled(false);
    }
  }

  /**
   * Called with empty text and GONE to clear the label, and with a message and VISIBLE to show it.
   */
  private void toggleError(String error, int visibility) {
    mError.setVisibility(visibility);
    mError.setText(error);
  }

  @OnClick(R.id.login_facebook) public void onFacebookLogin(View view) {
    // Starts the Facebook login flow; its result comes back through onActivityResult.
    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(facebookPermissions));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Forwarding to callbackManager is what lets the Facebook SDK deliver the login result to the
    // callback registered in onViewCreated.
    callbackManager.onActivityResult(requestCode, resultCode, intent);
  }
}
