/*
 * Requests an app open ad for one ad unit, using only values fixed at construction. loadAd gets a
 * zzbx from zzbb.zza().zze, stamps the stored zzeh request with the current time, attaches an
 * AppOpenAdCallbackProxy that wraps loadCallback, and passes zzab the request converted by
 * adSizeType.
 */
package ads.bridge;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zzbb;
import com.google.android.gms.ads.internal.client.zzbx;
import com.google.android.gms.ads.internal.client.zzeh;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzo;

/** Utility to request an {@link AppOpenAd}. */
public final class AppOpenAdLoader {

  public final Context context;
  public final String adUnitId;

  public final zzeh request;
  public final AppOpenAd.AppOpenAdLoadCallback loadCallback;

  public final AdRequestTracker adListener = new AdRequestTracker();
  public final zzq adSizeType = zzq.zza;
  /**
   * Replaced on every loadAd call with whatever zze returned, which may be null.
   */
  public zzbx adManager;

  public AppOpenAdLoader(
      Context context, String adUnitId, zzeh adRequest, AppOpenAd.AppOpenAdLoadCallback loadCallback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.request = adRequest;
    this.loadCallback = loadCallback;
  }

  public void loadAd() {
    String adUnitId = this.adUnitId;
    Context context = this.context;

    final zzeh adRequest = request;
    try {
      // Read before the manager is created, then written into the request with zzo.
      long currentTime = System.currentTimeMillis();
      zzr adSize = zzr.zzb();
      adManager = zzbb.zza().zze(context, adSize, adUnitId, adListener);
      // When zze returns null, zzab is never called and this method gives loadCallback nothing.
      if (adManager != null) {
        adRequest.zzo(currentTime);
        adManager.zzH(new AppOpenAdCallbackProxy(loadCallback, adUnitId));
        adManager.zzab(adSizeType.zza(context, adRequest));
      }

    } catch (RemoteException e) {
      // A failed remote call is only logged; nothing is rethrown and loadCallback is not told.
      zzo.zzl("#007 Could not call remote method.", e);
    }
  }
}
