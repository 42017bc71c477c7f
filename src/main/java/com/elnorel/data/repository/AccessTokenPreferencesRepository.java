/*
 * Stores a single authentication response as JSON in SharedPreferences under a fixed key, and
 * exposes reading, writing, clearing and a network refresh as RxJava Observables. Because
 * Observable.create defers its lambda, each operation runs only when the returned Observable is
 * subscribed. The read, write and clear paths all use the same preferences entry, so
 * getAccessToken parses whatever setAccessToken last stored. refreshToken only forwards the API's
 * result and does not store it.
 */
package com.elnorel.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.elnorel.data.net.API;
import com.elnorel.domain.entity.AuthenticationResponse;
import com.elnorel.domain.entity.RefreshTokenCredentials;
import com.elnorel.domain.repository.AccessTokenRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class AccessTokenPreferencesRepository implements AccessTokenRepository {

  private final SharedPreferences sharedPreferences;
  private final API API;

  @Inject public AccessTokenPreferencesRepository(SharedPreferences sharedPreferences, API API) {
    this.sharedPreferences = sharedPreferences;
    this.API = API;
  }

  @Override public Observable<AuthenticationResponse> getAccessToken() {
    return Observable.create(subscriber -> {
      if (subscriber == null) {
        subscriber = new Subscriber<AuthenticationResponse>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override public void onNext(AuthenticationResponse authenticationResponse) {
          }
        };
      }
      // A missing entry gives null JSON, and Gson returns null for null input, so that case goes
      // to onError instead of emitting a value.
      String json = sharedPreferences.getString(getTag(), null);
      AuthenticationResponse authenticationResponse = new Gson().fromJson(json, AuthenticationResponse.class);
      if (json != null) {
        subscriber.onNext(authenticationResponse);
      } else {
        subscriber.onError(new NullPointerException());
        // Returning here stops onCompleted from running after onError.
        return;
      }
      subscriber.onCompleted();
    });
  }

  @Override public Observable<String> setAccessToken(AuthenticationResponse accessToken) {
    return Observable.create(subscriber -> {
      try {
        // commit writes synchronously, so onNext fires only after the write returns. Any exception
        // thrown is routed to onError.
        sharedPreferences.edit().putString(getTag(), new Gson().toJson(accessToken)).commit();
        subscriber.onNext("successful");
      } catch (Exception e) {
        subscriber.onError(e);
        return;
      }
      subscriber.onCompleted();
    });
  }

  @Override public Observable<AuthenticationResponse> refreshToken(
      RefreshTokenCredentials refreshTokenCredentials) {
    return Observable.create(subscriber -> {
      // Retrofit invokes the callback asynchronously. On success the Observable emits one response
      // and then completes; on failure it ends with the RetrofitError.
      API.refreshToken(refreshTokenCredentials, new Callback<AuthenticationResponse>() {
        @Override public void success(AuthenticationResponse authenticationResponse, Response response) {
          subscriber.onNext(authenticationResponse);
          subscriber.onCompleted();
        }

        @Override public void failure(RetrofitError error) {
          subscriber.onError(error);
        }
      });
    });
  }

  @Override public Observable<String> clearAccessToken() {
    return Observable.create(subscriber -> {
      try {
        sharedPreferences.edit().remove(getTag()).commit();
        subscriber.onNext("successful");
      } catch (Exception e) {
        subscriber.onError(e);
        return;
      }
      subscriber.onCompleted();
    });
  }

  /**
   * Read, write and clear all share this key, so values stored under a different key would not be
   * found.
   */
  private String getTag() {
    return "access_token";
  }
}
