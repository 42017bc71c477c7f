/*
 * Shows the signed-in player's profile in an edit form, fills it from an injected profile
 * Observable and saves edits through the authenticated API. onCreateView binds the views, reads
 * configuration flags, applies the theme and gender images, and hides fields that the flags switch
 * off. onViewCreated builds the birthday picker and subscribes to the profile, whose arrival fills
 * the form and, when groups are enabled, loads the user groups. calendar carries the birthdate
 * between profile load, picker and save, while the group dialog callbacks set userGroupId,
 * userGroupPin and themeId for patchProfile and loadTheme. Saving runs onRegisterClicked,
 * patchProfile, the API call, the profile store and then loadTheme, which may fetch a new theme
 * and restart the app at LoadImageActivity.
 */
package com.elnorel.presentation.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.elnorel.data.net.API;
import com.elnorel.data.util.QuizzlerThemeUtils;
import com.elnorel.data.util.ThemeWrapper;
import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.ErrorResponse;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.entity.RegistrationResponse;
import com.elnorel.domain.entity.Response;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.UserGroup;
import com.elnorel.domain.manager.GenderImagePreloaderManager;
import com.elnorel.domain.util.ApplyTheme;
import com.elnorel.domain.util.Config;
import com.elnorel.domain.util.ConfigurationUtil;
import com.elnorel.presentation.R;
import com.elnorel.presentation.ui.activity.LoadImageActivity;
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

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Implements the group list callback so the group dialog's adapter can report the player's choice
 * back to this fragment.
 */
public class EditProfileFragment extends BaseFragment implements UserGroupListAdapter.OnUserGroupSetCallback {

  /**
   * Used for every server call here (groups, profile patch, theme); accessToken is also sent both
   * inside the profile and as a separate argument to patchProfile.
   */
  @Inject @Named("authenticated_api") API                   API;
  @Inject @Named("access_token")      String                accessToken;
  @Inject                             GenderImagePreloaderManager genderImagePreloaderManager;
  /**
   * Emits the profile that fills the form; onViewCreated subscribes to it.
   */
  @Inject                             Observable<Profile>      profileObservable;

  @ApplyTheme                                                            @Bind(R.id.register     ) public Button    submitButton;
  @ApplyTheme                                                            @Bind(R.id.txtUserGroup ) public TextView  txtUserGroup;
  @ApplyTheme                                                            @Bind(R.id.birthday     ) public EditText  birthday;
  @ApplyTheme                                                            @Bind(R.id.name         ) public EditText  nameEditText;
  @ApplyTheme                                                            @Bind(R.id.surname      ) public EditText  surnameEditText;
  @ApplyTheme                                                            @Bind(R.id.nickname     ) public EditText  nicknameEditText;
  @ApplyTheme                                                            @Bind(R.id.email        ) public EditText  email;
  @ApplyTheme                                                            @Bind(R.id.mobile       ) public EditText  mobileEditText;
  @ApplyTheme                                                            @Bind(R.id.line         ) public EditText  lineEditText;
  @ApplyTheme                                                            @Bind(R.id.viber        ) public EditText  viberEditText;
  @ApplyTheme                                                            @Bind(R.id.wechat       ) public EditText  wechatEditText;
  @ApplyTheme                                                            @Bind(R.id.whatsapp     ) public EditText  whatsappEditText;
  @ApplyTheme                                                            @Bind(R.id.hobbies      ) public EditText  hobbiesEditText;
  @ApplyTheme                                                            @Bind(R.id.spnr_user_group) public Spinner userGroup;
  @ApplyTheme                                                            @Bind(R.id.user_group_title) public TextView userGroupTitle;
  @Bind(R.id.coordinator_layout) ScrollView parent;
  @Bind(R.id.male  ) RadioButton    maleRadioButton;
  @Bind(R.id.female) RadioButton    femaleRadioButton;
  @Bind(R.id.gender_selection) RadioGroup genderSelectionRadioGroup;

  @ApplyTheme @Bind(R.id.genderLabel) public TextView genderLabel;

  /**
   * Views of the group dialog, reassigned each time onUserGroupClicked inflates a new dialog, so
   * the PIN callback always works on the views of the most recently opened dialog.
   */
  public RecyclerView              listUserGroup;
  public TextView                  pinCodeLabel;
  public EditText                  editPinCode;
  public Button                    btnPinOk;
  public AlertDialog               userGroupDialog;
  /**
   * currentTheme is set by the theme subscription in onCreateView; themeId stays 0 until a group
   * is picked in the dialog, and loadTheme compares the two.
   */
  public Theme                     currentTheme;
  public int                       themeId;
  ThemeWrapper                     themeWrapper;
  DatePickerDialog                 datePickerDialog;
  /**
   * Holds the birthdate: set from the profile, overwritten by the picker's OK button, and read by
   * patchProfile for the value sent.
   */
  Calendar                         calendar       = Calendar.getInstance();
  /**
   * Starts empty in onCreateView and is replaced by the server list, with None prepended, once
   * getUserGroups succeeds; until then the group dialog lists nothing.
   */
  List<UserGroup>                  userGroupList;
  boolean                          isUserGroupEnabled;
  boolean                          easyLoginEnabled;
  /**
   * Set when the profile arrives; getUserGroups and initUserGroupItems read its group id and
   * assume it is already set.
   */
  private Profile                  currentProfile;
  /**
   * Sent with the profile: the player's current group (0, "None", until it is read) unless the
   * dialog picks another, and an empty PIN.
   */
  private Integer                  userGroupId    = 0;
  private String                   userGroupPin   = "";

  /**
   * Formats calendar in the default locale's month names; for example, 5 March 1990 is shown as
   * "March 05, 1990".
   */
  void updateBirthDate () {
    DateTime dateTime        = new DateTime(calendar.getTimeInMillis());
    String   formattedString = DateTimeFormat.forPattern("MMMM dd, yyyy").print(dateTime);
    birthday.setText(formattedString);
  }

  @OnClick(R.id.birthday)
  void showDatePicker () {
    datePickerDialog.show();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Injection runs in onAttach so the injected fields are filled before onCreateView reads them.
    getPresentationComponent().inject(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
    // Must precede every use of a bound field below, since those fields stay null until bind runs.
    ButterKnife.bind(this, view);

    submitButton.setText(getString(R.string.profile_save));
    // Runs before the isUserGroupEnabled and easyLoginEnabled checks below; within this class
    // those flags are written only by the two @Config methods.
    ConfigurationUtil.executeConfiguration(this);

    themeRepository.getTheme().subscribe(new Subscriber<Theme>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {

      }

      // Gender images are taken only when preloaded and must be StateListDrawables, or the cast
      // throws; without them the radio buttons keep their layout drawables.
      @Override public void onNext(Theme theme) {
        themeWrapper = new ThemeWrapper(theme);
        currentTheme = theme;
        Timber.i("Current Theme ID: "+currentTheme.getId());

        if(genderImagePreloaderManager.getFemaleImage() != null) {
          StateListDrawable femaleStateListDrawable = (StateListDrawable) genderImagePreloaderManager.getFemaleImage();
          femaleRadioButton.setButtonDrawable(femaleStateListDrawable);
        }

        if(genderImagePreloaderManager.getMaleImage() != null) {
          StateListDrawable maleStateListDrawable = (StateListDrawable) genderImagePreloaderManager.getMaleImage();
          maleRadioButton.setButtonDrawable(maleStateListDrawable);
        }



      }
    });

    // Gives the dialog an empty list to show until getUserGroups replaces it; the spinner stays
    // hidden, and groups are picked through txtUserGroup instead.
    userGroupList = Lists.newArrayList();
    userGroup.setVisibility(View.GONE);

    if (isUserGroupEnabled) {
      txtUserGroup.setVisibility(View.VISIBLE);
      userGroupTitle.setVisibility(View.VISIBLE);
    } else {
      txtUserGroup.setVisibility(View.GONE);
      userGroupTitle.setVisibility(View.GONE);
    }

    // Hiding these fields does not stop patchProfile from sending them: their text, still filled
    // from the profile, goes out with every save.
    if (easyLoginEnabled) {
      mobileEditText.setVisibility(View.GONE);
      lineEditText.setVisibility(View.GONE);
      viberEditText.setVisibility(View.GONE);
      wechatEditText.setVisibility(View.GONE);
      whatsappEditText.setVisibility(View.GONE);
      birthday.setVisibility(View.GONE);
      hobbiesEditText.setVisibility(View.GONE);
    }

    txtUserGroup.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onUserGroupClicked(v);
      }
    });

    // MALE checks the male button, and any other value checks female; the null check below must
    // come after this one so that a missing gender ends with neither button checked.
    if(currentUser.getGender() == Profile.Gender.MALE) {
      maleRadioButton.setChecked(true);
      femaleRadioButton.setChecked(false);
    } else {
      maleRadioButton.setChecked(false);
      femaleRadioButton.setChecked(true);
    }

    if(currentUser.getGender() == null) {
      maleRadioButton.setChecked(false);
      femaleRadioButton.setChecked(false);
    }

    email.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Keeps only the action bits of actionId; Done and Next both just hide the keyboard.
        int result = actionId & EditorInfo.IME_MASK_ACTION;
        switch(result) {
          case EditorInfo.IME_ACTION_DONE:
            hideSoftKeyboard();
            break;
          case EditorInfo.IME_ACTION_NEXT:
            hideSoftKeyboard();
            break;
        }

        // Returning true marks every editor action on the email field as handled, so Next does not
        // move focus to another field.
        return true;
      }
    });



    return view;

  }

  @Config(type = String.class, value = "MODULE_PROFILES_AND_REGISTRATION_USERGROUP")
  public void configureUserGroup(Configuration configuration, String value) {

    // parseBoolean is true only for "true" in any letter case; for example, "TRUE" enables groups,
    // while "yes", "1" or null leave them disabled.
    isUserGroupEnabled = Boolean.parseBoolean(value);

  }

  @Config(type = String.class, value = "MODULE_LOGIN_EASY")
  public void configureEasyLogin(Configuration configuration, String value) {

    easyLoginEnabled = Boolean.parseBoolean(value);

  }

  void getUserGroups() {
    API.getUserGroups(new Callback<Response<List<UserGroup>>>() {
      @Override public void success(Response<List<UserGroup>> userGroupResponse, retrofit.client.Response response) {
        // The server list replaces userGroupList, and None with id 0 goes in at index 0 to match
        // the default userGroupId of 0. For example, a server list [A(3), B(5)] becomes [None(0),
        // A(3), B(5)].
        userGroupList = userGroupResponse.getData();
        Timber.i("SIZE: " + userGroupList.size());


        UserGroup none = new UserGroup();
        none.setId(0);
        none.setName("None");
        userGroupList.add(0, none);

        SpannableString content;
        if (currentProfile.getUserGroupId() != null) {
          // The group is looked up by its id, not by its list position.
          content = new SpannableString(getUserGroupName(currentProfile.getUserGroupId().intValue()));
          userGroupId = currentProfile.getUserGroupId();
        } else {
          content = new SpannableString("None");
        }

        // Underlines the whole text, from 0 to its length, so the group name reads as a link that
        // opens the dialog.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

        txtUserGroup.setText(content);
      }

      @Override public void failure(RetrofitError error) {
        // On failure txtUserGroup keeps its previous text and userGroupList keeps its previous
        // contents.
        error.printStackTrace();
      }
    });
  }

  void initUserGroupItems(List<UserGroup> userGroups) {
    UserGroup none = new UserGroup();
    none.setId(0);
    none.setName("None");
    userGroups.clear();
    userGroups.add(0, none);


    ArrayAdapter<UserGroup> adapter = new UserGroupAdapter(getActivity(), userGroups, themeWrapper);

    userGroup.setAdapter(adapter);

    for (int position = 0; position < userGroups.size(); position++) {
      if (currentProfile.getUserGroupId() != null) {
        if (userGroups.get(position).getId() == currentProfile.getUserGroupId().intValue()) {
          userGroup.setSelection(position);
        }
      }
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    // The dialog has no date-set listener; besides the profile, only the OK button below writes to
    // calendar.
    // Calendar.MONTH is zero-based, which matches DatePicker.getMonth().
    datePickerDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Dialog_MinWidth, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

    Drawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
    datePickerDialog.getWindow().setBackgroundDrawable(transparentDrawable);
    // Back or a tap outside closes the dialog without touching calendar, the same as Cancel.
    datePickerDialog.setCancelable(true);
    datePickerDialog.setCanceledOnTouchOutside(true);
    datePickerDialog.setTitle("");
    datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.datepicker_ok), new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // Copies the picked year, month and day into calendar before refreshing the field text, so
        // the next save sends the picked date.
        calendar.set(Calendar.YEAR, datePickerDialog.getDatePicker().getYear());
        calendar.set(Calendar.MONTH, datePickerDialog.getDatePicker().getMonth());
        calendar.set(Calendar.DATE, datePickerDialog.getDatePicker().getDayOfMonth());
        updateBirthDate();
      }
    });
    datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.datepicker_cancel), new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {

      }
    });

    // Uses the preloaded background image when there is one, otherwise the theme's default.
    if(backgroundImagePreloaderManager.getBackgroundImage() != null) {
      QuizzlerThemeUtils.applyThemeTo(this, (Drawable) backgroundImagePreloaderManager.getBackgroundImage());
    } else {
      QuizzlerThemeUtils.applyThemeTo(this);
    }
    GenderAdapter genderAdapter = new GenderAdapter(getActivity(),
      Arrays.asList(getResources().getStringArray(R.array.gender)), themeWrapper);


    profileObservable.subscribe(new Subscriber<Profile>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {
        e.printStackTrace();
      }

      @Override public void onNext(Profile profile) {

        Timber.i(new Gson().toJson(profile));

        nameEditText.setText(profile.getFirstName());
        surnameEditText.setText(profile.getLastName());
        nicknameEditText.setText(profile.getNickname());
        email.setText(profile.getEmail());
        mobileEditText.setText(profile.getMobile());
        lineEditText.setText(profile.getLineId());
        viberEditText.setText(profile.getViberId());
        wechatEditText.setText(profile.getWechatId());
        whatsappEditText.setText(profile.getWhatsappId());
        // Joda parses the stored value; a null or empty birthdate yields the current time.
        String birthdate = "".equals(profile.getBirthdate()) ? null : profile.getBirthdate();
        // The text and calendar both come from the same stored value, so saving without using the
        // picker sends the stored date back in yyyy-MM-dd form.
        birthday.setText(DateTimeFormat.forPattern("MMMM dd, yyyy").print(new DateTime(birthdate)));
        calendar.setTimeInMillis(new DateTime(birthdate).getMillis());
        hobbiesEditText.setText(profile.getHobbies());
        // Set before getUserGroups runs, because its success callback reads currentProfile's group
        // id.
        currentProfile = profile;


        if (isUserGroupEnabled) {
          getUserGroups();
        }

      }
    });
  }

  /**
   * Returns MALE only when the male button is checked; any other result, including -1 when nothing
   * is checked, maps to FEMALE.
   */
  private Profile.Gender getGender() {
    return genderSelectionRadioGroup.getCheckedRadioButtonId() == R.id.male?
      Profile.Gender.MALE: Profile.Gender.FEMALE;
  }

  /**
   * Copies the form into profile and sends it, so its caller passes a fresh Profile rather than
   * currentProfile.
   */
  void patchProfile(Profile profile) {

    profile.setFirstName(nameEditText.getText().toString());
    profile.setLastName(surnameEditText.getText().toString());
    profile.setNickname(nicknameEditText.getText().toString());
    // The birthdate sent comes from calendar (the profile's birthdate, or the picker's choice), not
    // from the birthday field's text. Example: 5 March 1990 is sent as "1990-03-05".
    DateTime dateTime        = new DateTime(calendar.getTimeInMillis());
    String   formattedString = DateTimeFormat.forPattern("yyyy-MM-dd").print(dateTime);
    profile.setBirthdate(formattedString);
    profile.setGender(getGender());
    profile.setAccessToken(accessToken);

    if (easyLoginEnabled) {
      profile.setEmail(email.getText().toString());
    } else {
      // Only checked when easy login is off: an empty email shows a toast and returns before any
      // request, while text made only of spaces still passes.
      if (email.getText().toString().equals(""))  {
        showToast("Please input a valid e-mail.");
        return;
      } else {
        profile.setEmail(email.getText().toString());
      }
    }

    profile.setMobile(mobileEditText.getText().toString());
    profile.setLineId(lineEditText.getText().toString());
    profile.setViberId(viberEditText.getText().toString());
    profile.setWechatId(wechatEditText.getText().toString());
    profile.setWhatsappId(whatsappEditText.getText().toString());
    profile.setHobbies(hobbiesEditText.getText().toString());

    try {
      UserGroupAdapter adapter = (UserGroupAdapter) userGroup.getAdapter();
      // userGroupId and userGroupPin are either the values read on load or those set by the dialog
      // callbacks; without a group change the PIN stays "".
      profile.setUserGroupId(userGroupId);
      profile.setUserGroupPin(userGroupPin);

    } catch (Exception exception) {
      exception.printStackTrace();

    }

    API.patchProfile(accessToken, profile, new Callback<RegistrationResponse<Profile>>() {
      @Override public void success(RegistrationResponse<Profile> profileRegistrationResponse, retrofit.client.Response response) {


        // Stores the profile returned by the server, not the one that was sent.
        profileRepository.setProfile(profileRegistrationResponse.getData())
          .subscribe(new Subscriber<String>() {
            @Override public void onCompleted() {
              Timber.i("onCompleted");
            }

            @Override public void onError(Throwable e) {
              e.printStackTrace();
            }

            @Override public void onNext(String s) {
              Toast.makeText(getActivity(), R.string.profile_updated, Toast.LENGTH_LONG).show();

              // Runs only after the profile is stored, so a theme switch in loadTheme happens
              // after the save has succeeded.
              loadTheme();
            }
          });



      }

      @Override public void failure(RetrofitError error) {

        // getBodyAs gives null when there is no error body to parse.
        ErrorResponse errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);

        // No error body, e.g. when the request never reached the server
        if (errorResponse == null) {
          Toast.makeText(getActivity(), R.string.profile_not_updated, Toast.LENGTH_LONG).show();
          return;
        }

        // Error code 2017 shows invalid_input; every other code shows the generic
        // profile_not_updated message.
        switch (errorResponse.getErrorCode()) {

          case 2017:
            Toast.makeText(getActivity(), R.string.invalid_input, Toast.LENGTH_LONG).show();
            break;
          default:
            Toast.makeText(getActivity(), R.string.profile_not_updated, Toast.LENGTH_LONG).show();
            break;

        }


      }
    });
  }

  @OnClick(R.id.register)
  public void onRegisterClicked(View view) {

    // A new Profile on each click means only what patchProfile sets is sent, not the rest of
    // currentProfile.
    Profile profile = new Profile();

    patchProfile(profile);

    // Hides the keyboard right after the request starts, without waiting for the response.
    hideSoftKeyboard();
  }

  public void onUserGroupClicked(View view) {
    // Inflates a new dialog view on each click and points listUserGroup, pinCodeLabel, editPinCode
    // and btnPinOk at it.
    View        v    = getActivity().getLayoutInflater().inflate(R.layout.fragment_usergroup_dialog, null);
    listUserGroup = (RecyclerView) v.findViewById(R.id.recyclerViewUserGroup);

    pinCodeLabel = (TextView) v.findViewById(R.id.pinCodeLabel);
    editPinCode  = (EditText) v.findViewById(R.id.editPinCode);
    btnPinOk     = (Button) v.findViewById(R.id.btnPinOk);

    // Opens in list mode: the PIN widgets stay hidden until onUserGroupSetWithPin swaps them in.
    editPinCode.setVisibility(View.GONE);
    pinCodeLabel.setVisibility(View.GONE);

    listUserGroup.setVisibility(View.VISIBLE);

    btnPinOk.setVisibility(View.GONE);

    // The adapter gets whatever userGroupList holds now, so a dialog opened before the groups
    // arrive lists nothing.
    UserGroupListAdapter adapter = new UserGroupListAdapter(getActivity(), userGroupList);

    adapter.setOnUserGroupSetCallback(this);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    listUserGroup.setAdapter(adapter);
    listUserGroup.setLayoutManager(linearLayoutManager);

    // userGroupDialog keeps the shown dialog so the callbacks can dismiss it.
    userGroupDialog = new AlertDialog.Builder(getActivity())
                        .setView(v)
                        .setTitle("User Group")
                        .setIcon(R.drawable.icn_logo_db)
                        .show();

  }

  /**
   * Called for a group that needs no PIN; the PIN is reset to "" so one entered for an earlier
   * group is not sent with this one.
   */
  @Override public void onUserGroupSet(int id, int themeId) {
    userGroupId  = id;
    userGroupPin = "";
    // Kept for loadTheme, which runs after the next successful save.
    this.themeId = themeId;

    // The group is looked up by its id here as well.
    SpannableString content = new SpannableString(getUserGroupName(id));
    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
    txtUserGroup.setText(content);

    // Closes the dialog at once, since a group without a PIN needs no further step.
    userGroupDialog.dismiss();
  }

  /**
   * Switches the same dialog to PIN mode. userGroupId and userGroupPin only change when a
   * non-empty PIN is confirmed.
   */
  @Override public void onUserGroupSetWithPin(final int id, final int themeId) {
    // Switches the open dialog from the list to the PIN input and its OK button.
    editPinCode.setVisibility(View.VISIBLE);
    pinCodeLabel.setVisibility(View.VISIBLE);

    listUserGroup.setVisibility(View.GONE);

    btnPinOk.setVisibility(View.VISIBLE);
    btnPinOk.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A null or empty PIN shows invalid_input and leaves the dialog open with the earlier
        // group, PIN and themeId unchanged.
        if (editPinCode.getText() == null || editPinCode.getText().toString().equals("")) {
          showToast(getString(R.string.invalid_input));
        } else {
          // Group, PIN and themeId are stored together, so a save sends the PIN with the group it
          // was entered for.
          userGroupPin = editPinCode.getText().toString();
          userGroupId  = id;
          EditProfileFragment.this.themeId = themeId;

          SpannableString content = new SpannableString(getUserGroupName(id));
          content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
          txtUserGroup.setText(content);

          userGroupDialog.dismiss();

          showToast(getString(R.string.pin_code_prompt));
        }
      }
    });

  }

  /**
   * Looks up by id rather than list position and returns the first match, or "None" when there is
   * none; for example, with [None(0), A(3)], id 3 gives "A" and id 9 gives "None".
   */
  private String getUserGroupName(int id) {
    for (UserGroup group : userGroupList) {
      if (group.getId() == id) {
        return group.getName();
      }
    }
    return "None";
  }

  private void loadTheme() {
    // Fetches a theme only when a group choice gave a nonzero themeId that differs from the
    // current one; for example, current 5 and picked 7 fetches theme 7, while picked 5 or 0 does
    // nothing.
    if(currentTheme.getId() != themeId
        && themeId != 0){
      API.getTheme(themeId, new Callback<Response<Theme>>() {
        @Override public void success(Response<Theme> themeResponse, retrofit.client.Response response) {

          themeRepository.addTheme(themeResponse.getData())
            .subscribe(new Subscriber<String>() {
              @Override public void onCompleted() {
                // Navigates only once the new theme has been stored; NEW_TASK with CLEAR_TASK
                // removes the current activities, so the app starts over at LoadImageActivity.
                navigator
                    .goToActivity(LoadImageActivity.class,
                        getActivity(),
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

              }

              @Override public void onError(Throwable e) {

              }

              @Override public void onNext(String s) {

              }
            });


        }

        @Override public void failure(RetrofitError error) {
          error.printStackTrace();
        }
      });
    }
  }
}
