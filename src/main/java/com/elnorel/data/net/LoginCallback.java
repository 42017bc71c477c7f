/*
 * Retrofit Callback base that splits failures in two. HTTP errors go to handleHttpError with the
 * response status, and every other kind goes to handleNonHttpError; subclasses still supply
 * success().
 */
package com.elnorel.data.net;

import retrofit.Callback;
import retrofit.RetrofitError;

public abstract class LoginCallback<K> implements Callback<K> {

    @Override
    public void failure(RetrofitError error) {
        if(error.getKind().equals(RetrofitError.Kind.HTTP)){
            handleHttpError(error.getResponse().getStatus(), error);
        }
        else{
            handleNonHttpError(error);
        }
    }

    public abstract void handleHttpError(int status, RetrofitError error);

    public abstract void handleNonHttpError(RetrofitError error);

}
