/*
 * Adapts a UnifiedNativeAdMapper to NativeAdDelegate, exposing its assets, tracking and video
 * through ObjectWrapper handles. Wrapped views and maps arriving from callers are unwrapped and
 * cast before reaching the mapper, while views, the media view and the video controller going out
 * are wrapped or passed through, with null kept as null. Images become NativeAdImage copies and a
 * missing star rating becomes -1.0. Compared with NativeAdMapperWrapper it also supplies a media
 * view and a video controller.
 */
package ads.bridge;

import android.os.Bundle;
import android.view.View;

import ads.wrapper.IObjectWrapper;
import ads.wrapper.ObjectWrapper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UnifiedNativeAdMapperWrapper extends NativeAdDelegate {
    /**
     * Every delegate call reads from or acts on this mapper, which is fixed at construction.
     */
    public final UnifiedNativeAdMapper unifiedMapper;

    public UnifiedNativeAdMapperWrapper(UnifiedNativeAdMapper unifiedNativeAdMapper) {
        this.unifiedMapper = unifiedNativeAdMapper;
    }

    @Override
    public final String getStore() {
        return unifiedMapper.getStore();
    }

    @Override
    public final void handleClick(IObjectWrapper iObjectWrapper) {
        // The unwrapped object is cast to View, so a wrapper holding another type throws
        // ClassCastException.
        unifiedMapper.handleClick((View) ObjectWrapper.unwrap(iObjectWrapper));
    }

    @Override
    public final IObjectWrapper getAdChoicesContent() {
        // A null choices view is returned as null instead of being wrapped.
        View adChoicesContent = unifiedMapper.getAdChoicesContent();
        if (adChoicesContent == null) {
            return null;
        }
        return new ObjectWrapper(adChoicesContent);
    }

    @Override
    public final void trackViews(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3) {
        // The arguments are unwrapped in order as the ad view and two HashMaps; each must hold
        // that type or the cast fails.
        unifiedMapper.trackViews((View) ObjectWrapper.unwrap(iObjectWrapper), (HashMap) ObjectWrapper.unwrap(iObjectWrapper2), (HashMap) ObjectWrapper.unwrap(iObjectWrapper3));
    }

    @Override
    public final void untrackView(IObjectWrapper iObjectWrapper) {
        unifiedMapper.untrackView((View) ObjectWrapper.unwrap(iObjectWrapper));
    }

    @Override
    public final boolean getOverrideClickHandling() {
        return unifiedMapper.getOverrideClickHandling();
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        return unifiedMapper.getOverrideImpressionRecording();
    }

    @Override
    public final double getStarRating() {
        // The rating is fetched twice, for the null test and for its value; null gives -1.0, and
        // 3.0 gives 3.0.
        if (unifiedMapper.getStarRating() != null) {
            return unifiedMapper.getStarRating().doubleValue();
        }
        return -1.0d;
    }

    @Override
    public final float getMediaContentAspectRatio() {
        return unifiedMapper.getMediaContentAspectRatio();
    }

    @Override
    public final float getCurrentTime() {
        return unifiedMapper.getCurrentTime();
    }

    @Override
    public final float getDuration() {
        return unifiedMapper.getDuration();
    }

    @Override
    public final Bundle getExtras() {
        return unifiedMapper.getExtras();
    }

    @Override
    public final zzea getVideoController() {
        // zzb() is called twice: a null result gives no controller, otherwise its zza() value is
        // returned as is.
        if (unifiedMapper.zzb() != null) {
            return unifiedMapper.zzb().zza();
        }
        return null;
    }

    @Override
    public final NativeAdImage getIcon() {
        NativeAd.Image icon = unifiedMapper.getIcon();
        if (icon != null) {
            // The icon is copied into a new NativeAdImage from drawable, URI, scale, zzb() and
            // zza(), in that constructor order.
            return new NativeAdImage(icon.getDrawable(), icon.getUri(), icon.getScale(), icon.zzb(), icon.zza());
        }
        return null;
    }

    @Override
    public final IObjectWrapper getAdView() {
        // The ad view comes from the mapper's zza(); a null view returns null.
        View adView = unifiedMapper.zza();
        if (adView == null) {
            return null;
        }
        return new ObjectWrapper(adView);
    }

    @Override
    public final IObjectWrapper getMediaView() {
        // The media view arrives as a plain Object and is wrapped without a cast; null returns
        // null.
        Object mediaView = unifiedMapper.zzc();
        if (mediaView == null) {
            return null;
        }
        return new ObjectWrapper(mediaView);
    }

    @Override
    public final String getAdvertiser() {
        return unifiedMapper.getAdvertiser();
    }

    @Override
    public final String getBody() {
        return unifiedMapper.getBody();
    }

    @Override
    public final String getCallToAction() {
        return unifiedMapper.getCallToAction();
    }

    @Override
    public final String getHeadline() {
        return unifiedMapper.getHeadline();
    }

    @Override
    public final String getPrice() {
        return unifiedMapper.getPrice();
    }

    @Override
    public final ArrayList getImages() {
        // Always returns a new list, empty when the mapper reports null images; each image is
        // converted as in getIcon and kept in order.
        ArrayList arrayList = new ArrayList();
        List<NativeAd.Image> images = unifiedMapper.getImages();
        if (images != null) {
            for (NativeAd.Image image : images) {
                arrayList.add(new NativeAdImage(image.getDrawable(), image.getUri(), image.getScale(), image.zzb(), image.zza()));
            }
        }
        return arrayList;
    }

    @Override
    public final void recordImpression() {
        unifiedMapper.recordImpression();
    }
}
