/*
 * Adapts a NativeAdMapper to NativeAdDelegate so the mapper's ad assets and tracking can be
 * reached through ObjectWrapper handles. Calls that arrive with wrapped views or maps are
 * unwrapped and passed to the mapper, and views going out are wrapped, with null staying null.
 * Images are copied into NativeAdImage values and a missing star rating becomes -1.0. Unlike
 * UnifiedNativeAdMapperWrapper, getVideoController and getMediaView return null here.
 */
package ads.bridge;

import android.os.Bundle;
import android.view.View;

import ads.wrapper.IObjectWrapper;
import ads.wrapper.ObjectWrapper;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NativeAdMapperWrapper extends NativeAdDelegate {
    /**
     * Every delegate call reads from or acts on this mapper, which is fixed at construction.
     */
    public final NativeAdMapper mapper;

    public NativeAdMapperWrapper(NativeAdMapper nativeAdMapper) {
        this.mapper = nativeAdMapper;
    }

    @Override
    public final String getStore() {
        return mapper.getStore();
    }

    @Override
    public final void handleClick(IObjectWrapper iObjectWrapper) {
        // The unwrapped object is cast to View, so a wrapper holding any other type throws
        // ClassCastException.
        mapper.handleClick((View) ObjectWrapper.unwrap(iObjectWrapper));
    }

    @Override
    public final IObjectWrapper getAdChoicesContent() {
        // A null choices view is returned as null instead of being wrapped.
        View adChoicesContent = mapper.getAdChoicesContent();
        if (adChoicesContent == null) {
            return null;
        }
        return new ObjectWrapper(adChoicesContent);
    }

    @Override
    public final void trackViews(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3) {
        // The arguments are unwrapped in order as the ad view and two HashMaps; each must hold
        // that type or the cast fails.
        mapper.trackViews((View) ObjectWrapper.unwrap(iObjectWrapper), (HashMap) ObjectWrapper.unwrap(iObjectWrapper2), (HashMap) ObjectWrapper.unwrap(iObjectWrapper3));
    }

    @Override
    public final void untrackView(IObjectWrapper iObjectWrapper) {
        mapper.untrackView((View) ObjectWrapper.unwrap(iObjectWrapper));
    }

    @Override
    public final boolean getOverrideClickHandling() {
        return mapper.getOverrideClickHandling();
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        return mapper.getOverrideImpressionRecording();
    }

    @Override
    public final double getStarRating() {
        // The rating is fetched twice, once for the null test and once for its value; null gives
        // -1.0, while 4.5 gives 4.5.
        if (mapper.getStarRating() != null) {
            return mapper.getStarRating().doubleValue();
        }
        return -1.0d;
    }

    @Override
    public final float getMediaContentAspectRatio() {
        return mapper.getMediaContentAspectRatio();
    }

    @Override
    public final float getCurrentTime() {
        return mapper.getCurrentTime();
    }

    @Override
    public final float getDuration() {
        return mapper.getDuration();
    }

    @Override
    public final Bundle getExtras() {
        return mapper.getExtras();
    }

    @Override
    public final zzea getVideoController() {
        return null;
    }

    @Override
    public final NativeAdImage getIcon() {
        NativeAd.Image icon = mapper.getIcon();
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
        View adView = mapper.zza();
        if (adView == null) {
            return null;
        }
        return new ObjectWrapper(adView);
    }

    @Override
    public final IObjectWrapper getMediaView() {
        return null;
    }

    @Override
    public final String getAdvertiser() {
        return mapper.getAdvertiser();
    }

    @Override
    public final String getBody() {
        return mapper.getBody();
    }

    @Override
    public final String getCallToAction() {
        return mapper.getCallToAction();
    }

    @Override
    public final String getHeadline() {
        return mapper.getHeadline();
    }

    @Override
    public final String getPrice() {
        return mapper.getPrice();
    }

    @Override
    public final ArrayList getImages() {
        // Always returns a new list, empty when the mapper reports null images; each image is
        // converted as in getIcon and kept in order.
        ArrayList arrayList = new ArrayList();
        List<NativeAd.Image> images = mapper.getImages();
        if (images != null) {
            for (NativeAd.Image image : images) {
                arrayList.add(new NativeAdImage(image.getDrawable(), image.getUri(), image.getScale(), image.zzb(), image.zza()));
            }
        }
        return arrayList;
    }

    @Override
    public final void recordImpression() {
        mapper.recordImpression();
    }
}
