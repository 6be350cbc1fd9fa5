// Stand-in for Google Mobile Ads' AdRequest; it also answers every load, reaching no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    // Answers later on the main thread: a blank ad while a network is connected, else its error.
    void answer(final Context context, final AdListener listener, final Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network != null && network.isConnected()) loaded.run();
            else listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
        });
    }
}
