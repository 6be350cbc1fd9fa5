/*
 * Wraps the Google Mobile Ads SDK to provide banner, interstitial and native ads, with
 * interstitials limited by a minimum gap in seconds. The constructor initializes the SDK and
 * preloads an interstitial. show() displays that interstitial only when more than INTERVAL seconds
 * have passed since the last recorded showing, and reloads after each attempt. The last-showing
 * time is kept both in a field and in the "adstimer" preferences under the key "ads". banner()
 * fills a container with an AdView, and admob_native() gathers native ads into one list and hands
 * it to a listener.
 */
package me.galtevio.offlinewallpaper.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Date;

public class SnjaAds {
    /**
     * Minimum gap between interstitials; show() needs strictly more seconds than this.
     */
    private int INTERVAL; // in seconds
    Context context;
    SharedPreferences sharedPrefs;
    /**
     * Epoch milliseconds of the last interstitial attempt, compared with the current time in
     * show().
     */
    private long last_showing;
    InterstitialAd interstitialAd;

    /**
     * Receives the gathered native ads, either when the requested count arrives or, on a load
     * failure, with whatever has arrived so far.
     */
    public interface NativeAdListener {
        void onNativeAds(ArrayList<UnifiedNativeAd> nativeAdList);
    }

    public SnjaAds(Context context) {
        this.context = context;
        sharedPrefs = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
        restart();
    }

    private void restart() {
        last_showing = sharedPrefs.getLong("ads", (new Date()).getTime());
        INTERVAL = 10;
        // A fixed past time, so the first show() after construction passes the interval check.
        last_showing = new Date("01/01/2018").getTime();
        sharedPrefs.edit().putLong("ads", last_showing).apply();
        MobileAds.initialize(context);
        if (!"YOUR_INTERSTITIAL_AD_UNIT_ID".trim().isEmpty()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Loads the next ad as soon as one closes, so a later show() finds it ready.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        if (!"".trim().isEmpty()) {
            StartAppSDK.init(context, "", false);
            StartAppAd.disableSplash();
        }
    }

    public void banner(ViewGroup container) {
        banner(container, AdSize.SMART_BANNER);
    }

    public void banner(final ViewGroup container, AdSize size) {
        final String ad_unit = "YOUR_BANNER_AD_UNIT_ID";
        if (ad_unit.trim().isEmpty()) return;
        // Clears earlier children so repeated calls don't stack banners.
        container.removeAllViews();
        AdView adView = new AdView(context);
        adView.setAdUnitId(ad_unit);
        adView.setAdSize(size);
        container.addView(adView);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On a load failure the container is emptied, so no blank ad slot stays on screen.
                container.removeAllViews();
            }

        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        Date now = new Date();
        // Example: with last_showing 5,000 ms ago this gives 5, which is not more than 10, so
        // nothing is shown.
        long seconds = (now.getTime() - last_showing) / 1000;
        if (seconds > INTERVAL) {
            // The time is recorded before checking whether an ad is loaded, so an attempt with no
            // ad ready still starts a new interval.
            last_showing = now.getTime();
            sharedPrefs.edit().putLong("ads", last_showing).apply();
            boolean failed = true;
            if (!"YOUR_INTERSTITIAL_AD_UNIT_ID".trim().isEmpty()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    failed = false;
                }
                // Requests a fresh ad whether or not one was just shown.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            if (!"".trim().isEmpty() && failed) {
                StartAppAd.showAd(context);
            }
        }
    }

    public void admob_native(final int size, final NativeAdListener listener) {
        String ad_unit = "YOUR_NATIVE_AD_UNIT_ID";
        if (ad_unit.trim().isEmpty()) return;
        final ArrayList<UnifiedNativeAd> natives = new ArrayList<>();

        AdLoader.Builder builder = new AdLoader.Builder(context, ad_unit);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                natives.add(unifiedNativeAd);
                // Fires only on reaching exactly size; with size 3, the third loaded ad triggers
                // the callback.
                if (natives.size() == size) {
                    listener.onNativeAds(natives);
                }
            }
        });

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .build();

        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Hands over the partial list, which may be empty.
                listener.onNativeAds(natives);
            }
        }).build();


        // Requests size ads in one call; each ad that arrives passes through the loaded listener
        // above.
        adLoader.loadAds(new AdRequest.Builder().build(), size);

    }
}
