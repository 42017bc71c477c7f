/*
 * Turns a RetrofitError into a user-facing message by trying three sources in order. It first uses
 * the message field of the error body parsed as ErrorResponse, then the message of the error's
 * cause, then the app's generic_error string.
 */
package com.elnorel.presentation.manager;

import android.content.Context;

import com.elnorel.domain.entity.ErrorResponse;
import com.elnorel.domain.manager.APIErrorMessageManager;
import com.elnorel.presentation.R;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RetrofitError;

@Singleton
public class RetrofitAPIErrorMessageManager implements APIErrorMessageManager<RetrofitError> {
    private final Context context;

    @Inject
    public RetrofitAPIErrorMessageManager(Context context) {
        this.context = context;
    }

    @Override
    public String resolveErrorMessage(RetrofitError retrofitError) {
        String message = context.getString(R.string.generic_error);

        // Any failure in this block drops to the cause's message: an unparseable body, a body that
        // parses to null, or a null message. The thrown IllegalStateException only routes a null
        // message into that branch.
        try {
            ErrorResponse errorResponse = (ErrorResponse) retrofitError.getBodyAs(ErrorResponse.class);
            message = errorResponse.getMessage();
            if (message == null) {
                throw new IllegalStateException();
            }
        } catch (Exception e) {
            // If the cause is null, the resulting exception is swallowed and message keeps what it
            // held, which can be null from the body step.
            try {
                message = retrofitError.getCause().getMessage();
            } catch (Exception ignored) {
            }
        }

        // Example: a body message of null and a null cause leave message null, so the generic
        // string is returned.
        return message != null ? message : context.getString(R.string.generic_error);
    }
}
