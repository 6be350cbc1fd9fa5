/*
 * Robolectric tests that drive SnjaAds against the ad stubs. They idle the main looper so that
 * queued ad answers arrive, and they clear the network so that loads fail. The checks cover the
 * "ads" stamp in the adstimer preferences, banner placement, interstitial pacing and native-ad
 * batching.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
    private final SnjaAds ads = new SnjaAds(context);

    /**
     * Runs the tasks posted to the main looper, which is where the stub AdRequest answers loads;
     * without this no ad loads or fails.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The stub checks the network only when its posted answer runs, so every load answered after
     * this call fails with a network error.
     */
    private void offline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @Test
    public void setUpSavesStartAndLoadsInterstitial() {
        // Before any show, the stored stamp equals this fixed start date.
        assertEquals(new Date("01/01/2018").getTime(), prefs.getLong("ads", 0));
        idle();
        assertTrue(ads.interstitialAd.isLoaded());
    }

    @Test
    public void bannerKeepsOneAdViewAndClearsOnFailure() {
        FrameLayout container = new FrameLayout(context);
        ads.banner(container);
        ads.banner(container, AdSize.SMART_BANNER);
        idle();
        // Two banner calls on one container leave a single AdView, so repeated calls do not stack
        // views.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        offline();
        ads.banner(container);
        idle();
        // A failed banner load removes the view instead of leaving an empty slot.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void showOncePerInterval() {
        idle();
        ads.show();
        assertFalse(ads.interstitialAd.isLoaded());
        long shown = prefs.getLong("ads", 0);
        assertTrue(shown > new Date("01/01/2018").getTime());
        idle();
        ads.show();
        // The second show falls in the same interval, so the reloaded ad stays unshown and the
        // stamp stays unchanged.
        assertTrue(ads.interstitialAd.isLoaded());
        assertEquals(shown, prefs.getLong("ads", 0));
    }

    @Test
    public void nativeAdsComeAsOneList() {
        ArrayList<ArrayList<UnifiedNativeAd>> lists = new ArrayList<>();
        ads.admob_native(3, lists::add);
        idle();
        assertEquals(1, lists.size());
        // The callback fires once with all three ads, not once per ad.
        assertEquals(3, lists.get(0).size());
        offline();
        ads.admob_native(3, lists::add);
        idle();
        assertEquals(2, lists.size());
        // On failure the callback still fires once, with an empty list.
        assertTrue(lists.get(1).isEmpty());
    }
}
