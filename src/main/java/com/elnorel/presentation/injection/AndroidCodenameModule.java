/*
 * Supplies a new preferences-based AndroidCodenameManager for each injection. The manager is
 * constructed directly rather than obtained from the graph, and the method has no scope.
 */
package com.elnorel.presentation.injection;

import com.elnorel.data.manager.AndroidCodenamePreferencesManager;
import com.elnorel.domain.manager.AndroidCodenameManager;

import dagger.Provides;

@dagger.Module
public class AndroidCodenameModule {

    @Provides
    public AndroidCodenameManager provideAndroidCodenameManager() {
        return new AndroidCodenamePreferencesManager();
    }

}
