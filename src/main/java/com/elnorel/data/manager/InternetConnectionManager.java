/*
 * Tracks whether the API host can be reached by resolving its hostname on a background thread and
 * caching the result in an AtomicBoolean. The constructor starts the first check. Each
 * isNetworkAvailable call starts another check but returns the cached value at once, so the answer
 * comes from an earlier check and not from the one just launched.
 */
package com.elnorel.data.manager;

import android.util.Log;

import com.elnorel.domain.manager.NetworkConnectionManager;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Internet connection manager that checks the connection availability in the background
 * by resolving the API host
 */
@Singleton public class InternetConnectionManager implements NetworkConnectionManager {
  /**
   * This starts as true, so a query made before the first check finishes reports the network as
   * available.
   */
  private final AtomicBoolean isNetworkAvailable = new AtomicBoolean(true);
  private final String url;

  @Inject public InternetConnectionManager(@Named("api_host") final String url) {
    this.url = url;
    checkForNetworkConnection();
  }

  private void checkForNetworkConnection() {
    new Thread(new Runnable() {
      @Override public void run() {

        try {
          if (InetAddress.getByName(new java.net.URL(url).getHost()).equals("")) {
            isNetworkAvailable.set(false);
          } else {
            isNetworkAvailable.set(true);
          }
        } catch (Exception e) {
          // Any failure, including a malformed URL or an UnknownHostException from a host that
          // does not resolve, marks the network unavailable.
          e.printStackTrace();
          isNetworkAvailable.set(false);
        }
      }
    }).start();
  }

  @Override public boolean isNetworkAvailable() {
    Log.i("isNetworkAvailable", url.replace("http://", ""));
    checkForNetworkConnection();
    return isNetworkAvailable.get();
  }
}
