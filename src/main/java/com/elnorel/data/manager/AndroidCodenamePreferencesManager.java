/*
 * Reports the running device's Android release as a name by switching on Build.VERSION.SDK_INT and
 * mapping each platform version code to an enum constant. The manager's getCodename only converts
 * that enum result to a string, and the class keeps no state.
 */
package com.elnorel.data.manager;

import android.os.Build;

import com.elnorel.domain.manager.AndroidCodenameManager;

import java.io.Serializable;

import javax.inject.Singleton;

/**
 * {@link AndroidCodenameManager} using {@link Build#VERSION} to resolve the actual codename
 */
@Singleton public class AndroidCodenamePreferencesManager implements AndroidCodenameManager,
        Serializable {

  /**
   * Returns the enum constant's name, for example "KITKAT" when SDK_INT is 19, or "null" above M.
   */
  @Override public String getCodename() {
    // Calling name() on a null result would throw. String.valueOf handles the null that an
    // unmatched level produces.
    return String.valueOf(Codenames.getCodename());
  }

  /**
   * All Android Codenames
   */
  enum Codenames {
    /**
     * Some constant names differ from the version codes they are returned for. The switch maps
     * BASE_1_1 to BASE_1, ECLAIR_0_1 to ECLAIR_MR1, ECLAIR_MR1 to ECLAIR_MR2 and M to MARSHMALLOW,
     * and callers see these enum names.
     */
    BASE, BASE_1, CUPCAKE, DONUT, ECLAIR, ECLAIR_MR1, ECLAIR_MR2, FROYO, GINGERBREAD, GINGERBREAD_MR1, HONEYCOMB, HONEYCOMB_MR1, HONEYCOMB_MR2, ICE_CREAM_SANDWICH, ICE_CREAM_SANDWICH_MR1, JELLY_BEAN, JELLY_BEAN_MR1, JELLY_BEAN_MR2, KITKAT, KITKAT_WATCH, LOLLIPOP, LOLLIPOP_MR1, MARSHMALLOW;

    public static Codenames getCodename() {

      // The case labels are compile-time constants from VERSION_CODES, so matching is exact. Any
      // level without a case, such as one newer than M, falls out of the switch.
      switch (Build.VERSION.SDK_INT) {

        case Build.VERSION_CODES.BASE:
          return BASE;

        case Build.VERSION_CODES.BASE_1_1:
          return BASE_1;

        case Build.VERSION_CODES.CUPCAKE:
          return CUPCAKE;

        case Build.VERSION_CODES.DONUT:
          return DONUT;

        case Build.VERSION_CODES.ECLAIR:
          return ECLAIR;

        case Build.VERSION_CODES.ECLAIR_0_1:
          return ECLAIR_MR1;

        case Build.VERSION_CODES.ECLAIR_MR1:
          return ECLAIR_MR2;

        case Build.VERSION_CODES.FROYO:
          return FROYO;

        case Build.VERSION_CODES.GINGERBREAD:
          return GINGERBREAD;

        case Build.VERSION_CODES.GINGERBREAD_MR1:
          return GINGERBREAD_MR1;

        case Build.VERSION_CODES.HONEYCOMB:
          return HONEYCOMB;

        case Build.VERSION_CODES.HONEYCOMB_MR1:
          return HONEYCOMB_MR1;

        case Build.VERSION_CODES.HONEYCOMB_MR2:
          return HONEYCOMB_MR2;

        case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
          return ICE_CREAM_SANDWICH;

        case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
          return ICE_CREAM_SANDWICH_MR1;

        case Build.VERSION_CODES.JELLY_BEAN:
          return JELLY_BEAN;

        case Build.VERSION_CODES.JELLY_BEAN_MR1:
          return JELLY_BEAN_MR1;

        case Build.VERSION_CODES.JELLY_BEAN_MR2:
          return JELLY_BEAN_MR2;

        case Build.VERSION_CODES.KITKAT:
          return KITKAT;

        case Build.VERSION_CODES.KITKAT_WATCH:
          return KITKAT_WATCH;

        case Build.VERSION_CODES.LOLLIPOP:
          return LOLLIPOP;

        case Build.VERSION_CODES.LOLLIPOP_MR1:
          return LOLLIPOP_MR1;

        // M is the last case, so it is the highest level this method can name.
        case Build.VERSION_CODES.M:
          return MARSHMALLOW;

      }
      return null; //If none of the above, null.
    }
  }

}
