/*
 * Declares the application's object graph, built from PresentationModule and, through its
 * includes, every module that module lists. Each inject method takes an object that already
 * exists, such as the application, a broadcast receiver, a service, an activity, an adapter or a
 * fragment. It then fills that object's @Inject members from the graph. These objects are created
 * outside the graph, so their members stay unset until the matching inject method is called on
 * them.
 */
package com.elnorel.presentation.injection;

import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.service.ChallengeNotificationBroadcastReceiver;
import com.elnorel.presentation.service.ConfigurationChangeBroadcastReceiver;
import com.elnorel.presentation.service.GCMListenerService;
import com.elnorel.presentation.service.GCMRegistrationIntentService;
import com.elnorel.presentation.service.RefreshTokenService;
import com.elnorel.presentation.ui.activity.AuthenActivity;
import com.elnorel.presentation.ui.activity.BaseActivity;
import com.elnorel.presentation.ui.activity.ChangePasswordActivity;
import com.elnorel.presentation.ui.activity.ForgotPasswordActivity;
import com.elnorel.presentation.ui.activity.GameplayActivity;
import com.elnorel.presentation.ui.activity.LoadImageActivity;
import com.elnorel.presentation.ui.activity.MainGameActivity;
import com.elnorel.presentation.ui.activity.RegisterActivity;
import com.elnorel.presentation.ui.activity.ReviewPageActivity;
import com.elnorel.presentation.ui.activity.SplashScreenActivity;
import com.elnorel.presentation.ui.adapter.SettingsAdapter;
import com.elnorel.presentation.ui.fragment.BaseFragment;
import com.elnorel.presentation.ui.fragment.ChallengeFragment;
import com.elnorel.presentation.ui.fragment.CompanyFragment;
import com.elnorel.presentation.ui.fragment.DashboardFragment;
import com.elnorel.presentation.ui.fragment.EditProfileFragment;
import com.elnorel.presentation.ui.fragment.FacebookInvitationDialogFragment;
import com.elnorel.presentation.ui.fragment.GameLoadingFragment;
import com.elnorel.presentation.ui.fragment.InviteFriendEmailFragment;
import com.elnorel.presentation.ui.fragment.LanguageFragment;
import com.elnorel.presentation.ui.fragment.LikeOurPageDialogFragment;
import com.elnorel.presentation.ui.fragment.LoginFragment;
import com.elnorel.presentation.ui.fragment.MainGameFragment;
import com.elnorel.presentation.ui.fragment.ProfileFragment;
import com.elnorel.presentation.ui.fragment.QDialogFragment;
import com.elnorel.presentation.ui.fragment.QuestionFragment;
import com.elnorel.presentation.ui.fragment.QuestionWithSoundsFragment;
import com.elnorel.presentation.ui.fragment.RankingFragment;
import com.elnorel.presentation.ui.fragment.RateOurAppDialogFragment;
import com.elnorel.presentation.ui.fragment.ResultFragment;
import com.elnorel.presentation.ui.fragment.SettingsFragment;
import com.elnorel.presentation.ui.fragment.SpecialQuestionFragment;
import com.elnorel.presentation.ui.fragment.ThemesFragment;
import com.elnorel.presentation.ui.fragment.TopicFragment;
import com.elnorel.presentation.ui.fragment.UniversityFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        PresentationModule.class
})
public interface PresentationComponent {
    // The application is a target here and is also the object PresentationModule holds and exposes
    // as the Context.
    void inject(QBApplication target);

    // Receivers and services are injected like any other target: only members declared with
    // @Inject on the given type or its superclasses are filled.
    void inject(ChallengeNotificationBroadcastReceiver target);
    void inject(ConfigurationChangeBroadcastReceiver target);

    // The GCM services and the token refresh service get the same bindings as the UI, including
    // the singletons shared with it.
    void inject(GCMListenerService target);
    void inject(GCMRegistrationIntentService target);
    void inject(RefreshTokenService target);

    void inject(AuthenActivity target);
    // The overload is picked by the argument's static type. A subclass passed as a BaseActivity
    // gets only the members that BaseActivity and its superclasses declare. A subclass with its
    // own @Inject fields must be passed to its own overload.
    void inject(BaseActivity target);
    void inject(ChangePasswordActivity target);
    void inject(ForgotPasswordActivity target);
    void inject(GameplayActivity target);
    void inject(LoadImageActivity target);
    void inject(MainGameActivity target);
    void inject(RegisterActivity target);
    void inject(ReviewPageActivity target);
    void inject(SplashScreenActivity target);

    // This fills the members of a SettingsAdapter that already exists; it does not create one.
    void inject(SettingsAdapter target);

    // The static-type rule holds for fragments too: BaseFragment's overload fills only
    // BaseFragment's own and inherited members. A fragment's own fields need its listed overload.
    void inject(BaseFragment target);
    void inject(ChallengeFragment target);
    void inject(CompanyFragment target);
    void inject(DashboardFragment target);
    void inject(EditProfileFragment target);
    void inject(FacebookInvitationDialogFragment target);
    void inject(GameLoadingFragment target);
    void inject(InviteFriendEmailFragment target);
    void inject(LanguageFragment target);
    void inject(LikeOurPageDialogFragment target);
    void inject(LoginFragment target);
    void inject(MainGameFragment target);
    void inject(ProfileFragment target);
    void inject(QDialogFragment target);
    void inject(QuestionFragment target);
    void inject(QuestionWithSoundsFragment target);
    void inject(RankingFragment target);
    void inject(RateOurAppDialogFragment target);
    void inject(ResultFragment target);
    void inject(SettingsFragment target);
    void inject(SpecialQuestionFragment target);
    void inject(ThemesFragment target);
    void inject(TopicFragment target);
    void inject(UniversityFragment target);
}
