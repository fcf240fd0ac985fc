/*
 * Wraps a plain AdRequest.Builder so that AdMob adapter network extras can be attached through
 * ContextReceiver, with chaining.
 */
package ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestBuilder extends ContextReceiver {
    public final AdRequest.Builder builder = new AdRequest.Builder();

    @Override
    public final ContextReceiver withNetworkExtras(Bundle extras) {
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return this;
    }
}
