/*
 * Runs the sign-up screen: it creates the profile on the server, logs in with the same username
 * and password, stores the token, patches the profile with name, birthdate and gender, and then
 * opens the game activity. When the user-group flag is on, pressing register first shows a dialog
 * listing groups, and choosing one, or entering a PIN for a group that needs one, continues into
 * register. The Profile built when register is pressed is shared along that whole chain. The
 * progress dialog shown in register is dismissed on create failure or once login answers. The
 * theme loaded at start fills currentTheme, which the final navigation compares with the chosen
 * group's theme id.
 */
package com.elnorel.presentation.ui.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.elnorel.data.net.API;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.domain.entity.AuthenticationResponse;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Credential;
import com.elnorel.domain.entity.ErrorResponse;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.RegistrationResponse;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.UserGroup;
import com.elnorel.domain.entity.analytics.FirstLoginEvent;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.domain.repository.AccessTokenRepository;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.navigator.Navigator;
import com.elnorel.presentation.ui.adapter.GenderAdapter;
import com.elnorel.presentation.ui.adapter.UserGroupAdapter;
import com.elnorel.presentation.ui.adapter.UserGroupListAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Subscriber;

/**
 * Implements the group list callbacks so a choice made in the group dialog continues the
 * registration.
 */
public class RegisterActivity extends BaseActivity implements UserGroupListAdapter.OnUserGroupSetCallback{

    @Inject
    API API;

    /**
     * Reused for the login call; authenticate overwrites its username and password with the new
     * account's values.
     */
    @Inject
    @Named("password")
    Credential credential;

    @Inject
    AccessTokenRepository accessTokenRepository;

    @Inject
    Navigator navigator;

    /**
     * Holds the chosen birthday; it starts at the moment the activity is created, and the picker
     * replaces only year, month and day, so the time of day is kept.
     */
    Calendar calendar = Calendar.getInstance();

    @Bind(R.id.coordinator_layout)
    @ApplyTheme(type = ApplyTheme.Type.PARENT)
    public ViewGroup parent;

    @Bind(R.id.toolbar)
    @ApplyTheme
    public Toolbar toolbar;

    @Bind(R.id.birthday)
    @ApplyTheme
    public EditText birthday;

    @Bind(R.id.user_name)
    @ApplyTheme
    public EditText username;

    @Bind(R.id.email)
    @ApplyTheme
    public EditText email;

    @Bind(R.id.password)
    @ApplyTheme
    public EditText password;

    @Bind(R.id.confirm_password)
    @ApplyTheme
    public EditText confirmPassword;

    @Bind(R.id.spnr_user_group)
    @ApplyTheme
    public Spinner userGroup;

    @Bind(R.id.user_group_title)
    @ApplyTheme
    public TextView userGroupTitle;

    @Bind(R.id.name)
    @ApplyTheme
    public EditText nameEditText;

    @Bind(R.id.surname)
    @ApplyTheme
    public EditText surnameEditText;

    @Bind(R.id.id)
    @ApplyTheme
    public EditText idEditText;

    ProgressDialog dialog;

    private String accessToken;

    private Profile profile;

    List<UserGroup> userGroupList;

    boolean isUserGroupEnabled;

    /**
     * Group id sent with the profile; 0 means no group, matching the "None" entry put at the front
     * of the group list.
     */
    private Integer userGroupId = 0;

    /**
     * Stays empty unless a PIN group was chosen and the PIN field was filled.
     */
    private String userGroupPin = "";

    /**
     * Theme id of the chosen group, set by the group callbacks; loadTheme treats 0 as no theme to
     * switch to.
     */
    public int themeId;

    GenderAdapter genderAdapter;

    @Bind(R.id.male)
    RadioButton maleRadioButton;

    @Bind(R.id.female)
    RadioButton femaleRadioButton;

    @Bind(R.id.gender_selection)
    RadioGroup genderSelectionRadioGroup;

    @Inject
    GenderImagePreloaderManager genderImagePreloaderManager;

    @Bind(R.id.genderLabel)
    @ApplyTheme
    public TextView genderLabel;

    public AlertDialog userGroupDialog;

    ThemeWrapper themeWrapper;

    public EditText editPinCode;

    public RecyclerView listUserGroup;

    public Button btnPinOk;

    public Theme currentTheme;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding comes before anything that uses the @Bind fields, such as
        // setSupportActionBar(toolbar) below.
        ButterKnife.bind(this);
        getPresentationComponent().inject(this);
        ConfigurationUtil.executeConfiguration(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        // Starts empty so the group callbacks can add to it; a successful fetch replaces it with
        // the server's list.
        userGroupList = Lists.newArrayList();
        // Fetched up front so the list is ready when the group dialog opens; if the request fails
        // the list holds only the "None" entry.
        if (isUserGroupEnabled) {
            getUserGroups();
        }
        // The GenderAdapter below takes themeWrapper, which is assigned only inside updateTheme's
        // subscriber.
        updateTheme();
        // The id field is hidden and its text is never read in this class.
        idEditText.setVisibility(View.GONE);
        genderAdapter = new GenderAdapter(this, Arrays.asList(getResources().getStringArray(R.array.gender)), themeWrapper);
        // Uses the preloaded background image when one exists, otherwise applies the theme without
        // it.
        if (backgroundImagePreloaderManager.getBackgroundImage() != null) {
            QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
        } else {
            QuizzlerThemeUtils.applyThemeTo(this);
        }
    }

    @OnClick(R.id.birthday)
    void showDatePicker() {
        // Opens on the date in calendar, which is the creation day until a date is picked, and
        // passes no date-set listener because the positive button below reads the picker directly.
        final DatePickerDialog picker = new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog_MinWidth, null,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // A zero color is fully transparent, so the dialog window draws no background of its own.
        Drawable transparentDrawable = new ColorDrawable(0);
        picker.getWindow().setBackgroundDrawable(transparentDrawable);
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("");
        picker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.datepicker_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Copies the picked day into calendar field by field; the month stays zero-based,
                // as both Calendar and DatePicker count it that way.
                calendar.set(Calendar.YEAR, picker.getDatePicker().getYear());
                calendar.set(Calendar.MONTH, picker.getDatePicker().getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, picker.getDatePicker().getDayOfMonth());
                updateBirthDate();
            }
        });
        // Cancel does nothing, leaving calendar and the birthday text as they were.
        picker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.datepicker_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        picker.show();
    }

    /**
     * Shows the full month name, a two-digit day and a four-digit year; patchProfile formats the
     * same calendar separately as yyyy-MM-dd for the server.
     */
    void updateBirthDate() {
        DateTime dateTime = new DateTime(calendar.getTimeInMillis());
        birthday.setText(DateTimeFormat.forPattern("MMMM dd, yyyy").print(dateTime));
    }

    /**
     * Needs profile to be non-null with its group id and PIN already set, which
     * registerWithusergroup and the group callbacks do before calling here. Only username, email
     * and password are sent now; the remaining fields are added after login in patchProfile.
     */
    void register() {
        profile.setUsername(username.getText().toString());
        profile.setEmail(email.getText().toString());
        profile.setPassword(password.getText().toString());
        String confirmPassString = confirmPassword.getText().toString();
        if (isInputValid(profile.getUsername(), profile.getEmail(), profile.getPassword(), confirmPassString)) {
            // The non-cancelable progress dialog stays up through creation and login; it is
            // dismissed in the create failure branch or when authenticate gets an answer.
            dialog = ProgressDialog.show(this, getString(R.string.register), getString(R.string.please_wait), true);
            dialog.setCancelable(false);
            API.createProfile(profile, new Callback<RegistrationResponse<Profile>>() {
                @Override
                public void success(RegistrationResponse<Profile> profileRegistrationResponse, Response response) {
                    authenticate(profile);
                }

                @Override
                public void failure(RetrofitError error) {
                    // A body that cannot be read as ErrorResponse gives null and falls back to the
                    // generic not-updated toast; the unique-name and unique-email codes put the
                    // error on the matching field instead.
                    ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                    if (errorResponse == null) {
                        Toast.makeText(RegisterActivity.this, R.string.profile_not_updated, Toast.LENGTH_LONG).show();
                    } else {
                        switch (errorResponse.getErrorCode()) {
                            case 3001:  /* Username must be unique */
                                username.setError(getString(R.string.username_must_be_unique));
                                break;
                            case 2017:
                                Toast.makeText(RegisterActivity.this, R.string.invalid_input, Toast.LENGTH_LONG).show();
                                break;
                            case 3002: /* Email must be unique */
                                email.setError("E-mail already exist");
                                break;
                            default:
                                Toast.makeText(RegisterActivity.this, R.string.profile_not_updated, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Each press starts from a fresh Profile, so values from an earlier failed attempt are
     * dropped. With groups enabled, registration waits for a choice in the dialog; otherwise it
     * proceeds at once with group 0 and an empty PIN.
     */
    @OnClick(R.id.register)
    void registerWithusergroup() {
        profile = new Profile();
        if (isUserGroupEnabled) {
            onUserGroupClicked();
        } else {
            userGroupId = 0;
            userGroupPin = "";
            profile.setUserGroupId(userGroupId);
            profile.setUserGroupPin(userGroupPin);
            register();
        }
    }


    /**
     * Logs in with the just-created username and password. On success it marks the session logged
     * in, saves the token, and only once the token is stored calls patchProfile. Both subscription
     * onError bodies are empty, so an error there ends the chain with no message.
     */
    private void authenticate(final Profile profile) {
        credential.setUsername(profile.getUsername());
        credential.setPassword(profile.getPassword());
        API.authenticate(credential, new Callback<AuthenticationResponse>() {
            @Override
            public void success(final AuthenticationResponse authenticationResponse, Response response) {
                // Kept in a final local so the nested subscriber can hand this token to
                // patchProfile.
                final String accessToken = authenticationResponse.getAccessToken();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                authenticationManager.setLoggedIn(true).subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        accessTokenRepository.setAccessToken(authenticationResponse).subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String s) {
                                patchProfile(profile, accessToken);
                            }
                        });
                    }
                });

            }

            @Override
            public void failure(RetrofitError error) {
                // The account is already created at this point, so the user is told to log in.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(RegisterActivity.this, "Account created, but login failed. Please log in.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Checks every field instead of stopping at the first problem, so all errors show at once; for
     * example an empty username plus a mismatched confirmation marks both fields and returns
     * false. Email and confirmation each get a single message, because the pattern and equality
     * tests run only when the field is non-empty.
     */
    boolean isInputValid(String username, String email, String password, String confirmPass) {
        boolean isValid = true;
        if (username.isEmpty()) {
            isValid = false;
            this.username.setError("Username must not be empty");
        }
        if (email.isEmpty()) {
            isValid = false;
            this.email.setError("Email must not be empty");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            isValid = false;
            this.email.setError("Email must be valid");
        }
        if (password.isEmpty()) {
            isValid = false;
            this.password.setError("Password must not be empty");
        }
        if (confirmPass.isEmpty()) {
            isValid = false;
            this.confirmPassword.setError("Password must not be empty");
        } else if (!confirmPass.equals(password)) {
            isValid = false;
            this.confirmPassword.setError("Password must be identical");
        }
        return isValid;
    }

    /**
     * Fetches groups asynchronously. On success the server list replaces userGroupList and a
     * "None" entry with id 0 is put at index 0; on failure "None" is added to the existing list,
     * so the dialog offers a no-group choice either way.
     */
    void getUserGroups() {
        API.getUserGroups(new Callback<com.elnorel.domain.entity.Response<List<UserGroup>>>() {
            @Override
            public void success(com.elnorel.domain.entity.Response<List<UserGroup>> userGroupResponse, retrofit.client.Response response) {
                userGroupList = userGroupResponse.getData();
                UserGroup userGroup = new UserGroup();
                userGroup.setId(0);
                userGroup.setName("None");
                userGroupList.add(0, userGroup);

            }

            @Override
            public void failure(RetrofitError error) {
                UserGroup userGroup = new UserGroup();
                userGroup.setId(0);
                userGroup.setName("None");
                userGroupList.add(0, userGroup);
            }
        });
    }

    void initUserGroupItems(List<UserGroup> userGroups) {
        UserGroup userGroup = new UserGroup();
        userGroup.setId(0);
        userGroup.setName("None");
        userGroups.add(0, userGroup);
        ArrayAdapter<UserGroup> adapter = new UserGroupAdapter(this, userGroups, themeWrapper);
        this.userGroup.setAdapter(adapter);
    }

    /**
     * Any checked id other than male, including -1 for no selection, maps to FEMALE.
     */
    private Profile.Gender getGender() {
        return genderSelectionRadioGroup.getCheckedRadioButtonId() == R.id.male ? Profile.Gender.MALE : Profile.Gender.FEMALE;
    }

    /**
     * Adds the fields collected after login: names, the birthday as yyyy-MM-dd, gender and the
     * token. Both outcomes close the group dialog and go on to loadTheme, so a failed patch still
     * lets the user in, with a toast.
     */
    void patchProfile(Profile profile, String accessToken) {
        profile.setFirstName(nameEditText.getText().toString());
        profile.setLastName(surnameEditText.getText().toString());
        // If no date was picked, calendar still holds the creation time, so that day is what gets
        // sent.
        DateTime dateTime = new DateTime(calendar.getTimeInMillis());
        String birthdate = DateTimeFormat.forPattern("yyyy-MM-dd").print(dateTime);
        profile.setBirthdate(birthdate);
        profile.setGender(getGender());
        profile.setAccessToken(accessToken);
        API.patchProfile(accessToken, profile, new Callback<RegistrationResponse<Profile>>() {
            @Override
            public void success(RegistrationResponse<Profile> profileRegistrationResponse, retrofit.client.Response response) {
                if (userGroupDialog != null && userGroupDialog.isShowing()) {
                    userGroupDialog.dismiss();
                }

                loadTheme();
            }

            @Override
            public void failure(RetrofitError error) {
                if (userGroupDialog != null && userGroupDialog.isShowing()) {
                    userGroupDialog.dismiss();
                }
                Toast.makeText(RegisterActivity.this, R.string.profile_not_updated, Toast.LENGTH_LONG).show();
                loadTheme();
            }
        });
    }

    /**
     * Hook keyed by the named module setting: the value enables groups only if it equals "true"
     * ignoring case, and the spinner and its title are hidden whatever the value.
     */
    @Config(type = String.class, value = "MODULE_PROFILES_AND_REGISTRATION_USERGROUP")
    public void configureUserGroup(Configuration configuration, String value) {
        isUserGroupEnabled = Boolean.parseBoolean(value);
        userGroup.setVisibility(View.GONE);
        userGroupTitle.setVisibility(View.GONE);
    }

    /**
     * The subscriber stores the theme for loadTheme's comparison, wraps it for the adapters, and
     * puts preloaded gender images on the radio buttons when they exist, casting them to
     * StateListDrawable.
     */
    private void updateTheme() {
        themeRepository.getTheme().subscribe(new Subscriber<Theme>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Theme theme) {
                themeWrapper = new ThemeWrapper(theme);
                currentTheme = theme;
                if (genderImagePreloaderManager.getFemaleImage() != null) {
                    StateListDrawable draw = (android.graphics.drawable.StateListDrawable) genderImagePreloaderManager.getFemaleImage();
                    femaleRadioButton.setButtonDrawable(draw);
                }

                if (genderImagePreloaderManager.getMaleImage() != null) {
                    StateListDrawable draw = (android.graphics.drawable.StateListDrawable) genderImagePreloaderManager.getMaleImage();
                    maleRadioButton.setButtonDrawable(draw);
                }
            }
        });
    }

    /**
     * Builds the group dialog in list mode: the PIN field, label and OK button start hidden and
     * only the list shows. The adapter reports a choice through the callbacks set here.
     */
    public void onUserGroupClicked() {
        View v = getLayoutInflater().inflate(R.layout.fragment_usergroup_dialog, null);
        listUserGroup = (RecyclerView) v.findViewById(R.id.recyclerViewUserGroup);
        pinCodeLabel = (TextView) v.findViewById(R.id.pinCodeLabel);
        editPinCode = (EditText) v.findViewById(R.id.editPinCode);
        btnPinOk = (Button) v.findViewById(R.id.btnPinOk);

        editPinCode.setVisibility(View.GONE);
        pinCodeLabel.setVisibility(View.GONE);
        listUserGroup.setVisibility(View.VISIBLE);
        btnPinOk.setVisibility(View.GONE);
        // The adapter gets the list object held right now; since a successful fetch replaces
        // userGroupList, only groups that arrived before the dialog opens are listed.
        UserGroupListAdapter adapter = new UserGroupListAdapter(this, userGroupList);
        adapter.setOnUserGroupSetCallback(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listUserGroup.setAdapter(adapter);
        listUserGroup.setLayoutManager(mLayoutManager);

        userGroupDialog = new AlertDialog.Builder(this)
                .setView(v)
                .setTitle("User Group")
                .setIcon(R.drawable.icn_logo_db)
                .show();

    }

    /**
     * A group without PIN: clears any earlier PIN, closes the dialog and registers right away.
     */
    @Override
    public void onUserGroupSet(int id, int themeId) {
        userGroupId = id;
        userGroupPin = "";
        this.themeId = themeId;
        userGroupDialog.dismiss();
        profile.setUserGroupId(userGroupId);
        profile.setUserGroupPin(userGroupPin);
        register();
    }

    /**
     * For a PIN group the same dialog switches to PIN mode instead of closing. OK registers only
     * when text was entered; otherwise it shows the invalid-input toast and the dialog stays open.
     */
    @Override
    public void onUserGroupSetWithPin(int id, int themeId) {
        userGroupId = id;
        this.themeId = themeId;
        editPinCode.setVisibility(View.VISIBLE);
        pinCodeLabel.setVisibility(View.VISIBLE);
        listUserGroup.setVisibility(View.GONE);
        btnPinOk.setVisibility(View.VISIBLE);
        btnPinOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editPinCode.getText() != null && !editPinCode.getText().toString().equals("")) {
                    userGroupPin = editPinCode.getText().toString();
                    profile.setUserGroupId(userGroupId);
                    profile.setUserGroupPin(userGroupPin);
                    register();
                } else {
                    showToast(getString(R.string.invalid_input));
                }
            }
        });
    }
    public TextView pinCodeLabel;

    /**
     * Logs the first-login event and opens the game screen. The theme extras are added only when a
     * group theme was chosen (themeId not 0) and it differs from the loaded one; for example
     * currentTheme id 3 with themeId 5 passes 5, while themeId 0 or 3 sends just the first-login
     * flag.
     */
    private void loadTheme() {
        // currentTheme is null if updateTheme's subscriber received an error.
        analyticsManager.log(new FirstLoginEvent());
        if ((currentTheme == null || currentTheme.getId()!=themeId) && themeId!=0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(getString(R.string.action_first_login), true);
            bundle.putBoolean(getString(R.string.action_first_login_with_theme), true);
            bundle.putInt(getString(R.string.action_theme_id), themeId);
            navigator.goToActivity(MainGameActivity.class, this, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean(getString(R.string.action_first_login), true);
            navigator.goToActivity(MainGameActivity.class, this, bundle);
        }
    }

}
