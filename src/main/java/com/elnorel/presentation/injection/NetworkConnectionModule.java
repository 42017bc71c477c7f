/*
 * Binds the domain NetworkConnectionManager interface to the data-layer InternetConnectionManager,
 * so a request for the interface receives that same object.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.manager.InternetConnectionManager;
import com.elnorel.domain.manager.NetworkConnectionManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class NetworkConnectionModule {

    @Provides
    @Inject
    public NetworkConnectionManager provideNetworkConnectionManager(InternetConnectionManager internetConnectionManager) {
        return internetConnectionManager;
    }
}
