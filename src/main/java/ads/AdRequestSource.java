/*
 * Contract for anything that produces a ready AdRequest on demand.
 */
package ads;

import com.google.android.gms.ads.AdRequest;

public interface AdRequestSource {
    AdRequest buildRequest();
}
