/*
 * Stores and reads a single logged-in flag in SharedPreferences and exposes both operations as
 * RxJava Observables. Nothing touches the preferences until someone subscribes, and each
 * subscription repeats the read or write. Both methods use the key from getTag(), so the value
 * setLoggedIn writes is the one isLoggedIn reads back.
 */
package com.elnorel.data.manager;

import android.content.SharedPreferences;

import com.elnorel.domain.manager.AuthenticationManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class QuizzlerAuthenticationManager implements AuthenticationManager {

    private final SharedPreferences sharedPreferences;

    @Inject
    public QuizzlerAuthenticationManager(final SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public Observable<Boolean> isLoggedIn() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                Boolean flag = null;
                // A missing key yields false. A read failure, such as the key holding a
                // non-boolean value, goes to onError, and the early return keeps onNext and
                // onCompleted from also firing.
                try {
                    flag = sharedPreferences.getBoolean(getTag(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
                subscriber.onNext(flag);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> setLoggedIn(final Boolean flag) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // commit() writes synchronously on the subscribing thread. A null flag fails
                    // unboxing here and is reported through onError rather than emitted.
                    sharedPreferences.edit().putBoolean(getTag(), flag).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
                subscriber.onNext(flag);
                subscriber.onCompleted();
            }
        });
    }

    private String getTag() {
        return "logged_in_flag";
    }
}
