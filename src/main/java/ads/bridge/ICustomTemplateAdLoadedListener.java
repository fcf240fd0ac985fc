/*
 * Binder interface with one callback receiving a loaded CustomTemplateAd, possibly null.
 */
package ads.bridge;

import android.os.IInterface;

public interface ICustomTemplateAdLoadedListener extends IInterface {
    void onCustomTemplateAdLoaded(CustomTemplateAd customTemplateAd);
}
