/*
 * Contract for objects that can report a Google Mobile Ads AdError.
 */
package ads;

import com.google.android.gms.ads.AdError;

public interface AdErrorProvider {
    AdError getAdError();
}
