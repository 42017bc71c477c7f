/*
 * Base class for fragments. It injects dependencies, caches the current user profile, wraps the
 * attach context with Calligraphy, and offers helpers for confirmation dialogs, the Play Services
 * check, the phone-state permission request, toasts and hiding the keyboard. Its TextWatcher and
 * SearchView query methods do nothing, so subclasses override only the callbacks they need. The
 * Configurable and Themeable methods hand out the injected configuration observable and the theme
 * repository's theme. Order matters: injection happens in onCreate, so injected fields are null
 * before then, and currentUser stays null until the profile observable emits.
 */
package com.elnorel.presentation.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.elnorel.data.util.ScreenUtility;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.executor.Configurable;
import com.elnorel.domain.executor.Themeable;
import com.elnorel.domain.manager.APIErrorMessageManager;
import com.elnorel.domain.manager.AnalyticsManager;
import com.elnorel.domain.manager.AuthenticationManager;
import com.elnorel.domain.manager.BackgroundImagePreloaderManager;
import com.elnorel.domain.repository.ProfileRepository;
import com.elnorel.domain.repository.ThemeRepository;
import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.R;
import com.elnorel.presentation.injection.PresentationComponent;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.presentation.ui.activity.navigator.Navigator;
import com.elnorel.presentation.util.NetworkHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseFragment extends Fragment implements TextWatcher, Configurable, Themeable, SearchView.OnQueryTextListener {

    /**
     * Request code passed to requestPermissions, so that the permission result for the phone-state
     * request can be told apart.
     */
    public static final int READ_STATE_REQUEST_PERMISSION_REQUEST = 23;
    @Inject
    protected ProfileRepository profileRepository;
    @Inject
    protected ScreenUtility.Size size;
    @Inject
    protected SharedPreferences sharedPreferences;
    protected boolean enabled = true;
    @Inject
    protected APIErrorMessageManager apiErrorMessageManager;
    @Inject
    protected ThemeRepository themeRepository;
    @Inject
    protected NetworkHelper networkHelper;
    @Inject
    ScreenUtility screenUtility;
    @Inject
    BackgroundImagePreloaderManager backgroundImagePreloaderManager;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    AuthenticationManager authenticationManager;
    /**
     * The name qualifier picks which configuration observable is injected; getConfiguration
     * returns it.
     */
    @Inject
    @Named("non_blocking_configurations")
    public Observable<List<Configuration>> configurationListObservable;
    /**
     * Stays null until getProfile emits, and keeps the last emitted profile.
     */
    protected Profile currentUser;
    /**
     * Holds the most recently built dialog. The negative and cancel handlers dismiss through this
     * field, so they act on whichever dialog was shown last.
     */
    protected AlertDialog confirmationDialog;
    @Inject
    protected Navigator navigator;
    /**
     * False until a checkPlayServices call succeeds.
     */
    private boolean isPlayServicesSupported;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached activity, because getPresentationComponent reads the application
        // through getActivity.
        getPresentationComponent().inject(this);

        // On an error the stack trace is printed and currentUser keeps its previous value.
        profileRepository.getProfile()
                .subscribe(new Subscriber<Profile>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Profile profile) {
                        currentUser = profile;
                    }
                });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Activity activity = getActivity();
        // Only a MainGameActivity host has its search views disabled; other hosts are left as they
        // are.
        if (activity instanceof MainGameActivity) {
            ((MainGameActivity) activity).setSearchViewsEnabled(false);
        }
    }


    public boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());

        // Every non-success result records the device as unsupported and returns false.
        // Recoverable errors also show the Play Services error dialog.
        if (resultCode != ConnectionResult.SUCCESS) {
            isPlayServicesSupported = false;

            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(), 9000).show();

            } else {
                Log.e("checkPlayServices", "This device is not supported.");
            }
            return false;
        }
        isPlayServicesSupported = true;

        return true;
    }

    protected void checkReadPermission() {
        // Shows the dialog only when the permission is denied. The positive button triggers the
        // system request, and the negative button just dismisses.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
            showInteractableDialog(getString(R.string.read_phone_state_title),
                    getString(R.string.read_phone_state_message),
                    getString(R.string.yes), getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, READ_STATE_REQUEST_PERMISSION_REQUEST);
                        }
                    });


        }
    }

    protected PresentationComponent getPresentationComponent() {
        // Throws ClassCastException if the application is not a QBApplication.
        return ((QBApplication) getActivity().getApplication()).getPresentationComponent();
    }

    public void showInteractableDialog(String title,
                                       String message,
                                       DialogInterface.OnClickListener positiveClickListener) {
        // Uses the yes and no string resources as the button labels.
        showInteractableDialog(title, message, getString(R.string.yes), getString(R.string.no), positiveClickListener);
    }

    public void showInteractableDialog(String title,
                                       String message, String positiveButtonText, String negativeButtonText,

                                       DialogInterface.OnClickListener positiveClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Back presses and touches outside the dialog do not close it, so the user must pick a
        // button.
        builder.setCancelable(false);
        builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmationDialog.dismiss();
            }
        });
        builder.setPositiveButton(positiveButtonText, positiveClickListener);

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                confirmationDialog.dismiss();
            }
        });

        confirmationDialog = builder.create();
        confirmationDialog.setTitle(title);
        confirmationDialog.setMessage(message);

        if (confirmationDialog.isShowing()) {
            confirmationDialog.dismiss();
        }

        confirmationDialog.show();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public Observable<List<Configuration>> getConfiguration() {
        return configurationListObservable;
    }

    @Override
    public void onAttach(Context context) {
        // Wraps the context with Calligraphy before the framework attach; subclasses that call
        // super first get the wrapped context set up before their own work.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }

    /**
     * Reports the outcome of the last checkPlayServices call, and false if it was never called.
     */
    public boolean isPlayServicesSupported() {
        return isPlayServicesSupported;
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Observable<Theme> getCurrentTheme() {
        return themeRepository.getTheme();
    }

    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to pass, so the method does nothing.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView run its default action for both submit and change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
