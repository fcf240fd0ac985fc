/*
 * Wraps an AdManagerAdRequest.Builder so that AdMob adapter network extras can be attached through
 * ContextReceiver, while the public builder stays open for other settings.
 */
package ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class AdManagerRequestBuilder extends ContextReceiver {
    public final AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

    @Override
    public final ContextReceiver withNetworkExtras(Bundle extras) {
        // Returns itself so that calls can be chained.
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return this;
    }
}
