package com.elnorel.presentation;

public final class Manifest {

    public static final class permission {
        /**
         * Derived from the application id, e.g. "com.elnorel.quizzball.permission.C2D_MESSAGE".
         */
        public static final String C2D_MESSAGE = BuildConfig.APPLICATION_ID + ".permission.C2D_MESSAGE";
    }

}
