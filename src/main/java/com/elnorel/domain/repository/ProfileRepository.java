/*
 * Reads a Profile and writes one back, both through rx Observables; a write emits a String.
 */
package com.elnorel.domain.repository;

import com.elnorel.domain.entity.Profile;

import rx.Observable;

public interface ProfileRepository {

    Observable<Profile> getProfile();

    Observable<String> setProfile(Profile profile);
}
