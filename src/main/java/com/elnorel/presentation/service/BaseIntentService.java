/*
 * Base class for the app's intent services. It names the worker thread after this class and
 * exposes the application's presentation component, so subclasses can inject themselves from it.
 */
package com.elnorel.presentation.service;

import android.app.IntentService;

import com.elnorel.presentation.QBApplication;
import com.elnorel.presentation.injection.PresentationComponent;

public abstract class BaseIntentService extends IntentService {
    protected final static String TAG = BaseIntentService.class.getSimpleName();

    public BaseIntentService() {
        super(TAG);
    }

    public PresentationComponent getPresentationComponent() {
        return ((QBApplication) getApplication()).getPresentationComponent();
    }
}
