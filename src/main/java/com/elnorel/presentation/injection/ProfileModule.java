/*
 * Binds the domain ProfileRepository to the preferences-backed ProfilePreferencesRepository as a
 * singleton. It also exposes that repository's profile stream and reads the edit-profile tab
 * titles from resources through the injected Context.
 */
package com.elnorel.presentation.injection;

import android.content.Context;

import com.elnorel.data.repository.ProfilePreferencesRepository;
import com.elnorel.domain.entity.Profile;
import com.elnorel.domain.repository.ProfileRepository;
import com.elnorel.presentation.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@Module
public class ProfileModule {

    @Provides @Singleton
    public ProfileRepository provideProfileRepository(ProfilePreferencesRepository profilePreferencesRepository) {
        return profilePreferencesRepository;
    }

    /**
     * Unscoped, so each injection calls getProfile() again on the shared singleton repository and
     * may receive a new Observable.
     */
    @Provides
    public Observable<Profile> provideProfileObservable(ProfileRepository profileRepository) {
        return profileRepository.getProfile();
    }

    @Provides @Named("edit_profile_tab_titles")
    public String[] provideEditProfileTabTitles(Context context) {
        return context.getResources().getStringArray(R.array.edit_profile_tab_titles);
    }
}
