/*
 * Places ad banners inside caller-supplied RelativeLayout containers and keeps them in step with
 * the host activity. addContainer registers a container, then attachBanner picks an ad size for
 * the container's mode and either reuses an unattached banner of that mode and size or builds a
 * new one. Banners are grouped per activity in compatsByActivity, and refresh drops expired ones,
 * or all of them when ads are disabled. Configuration changes re-run refresh and attachment for
 * every container. Lifecycle callbacks pause, resume and destroy the activity's banners, and
 * window detach or attach parks a container and then registers it again.
 */
package app.ads.banner

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.util.Consumer
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.os.bundleOf
import com.quanoria.android.apps.ads.lib.android.data.BannerMode
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.util.findFragmentActivity
import com.google.android.gms.ads.AdSize
import logging.Logger
import java.util.UUID
import java.util.WeakHashMap
import java.util.LinkedHashSet

/**
 * One instance serves many activities; it observes each host activity's lifecycle and each
 * container's window attachment.
 */
class BannerAdManager : DefaultLifecycleObserver, View.OnAttachStateChangeListener {

    // Containers detached from the window, re-added once they are attached again
    @JvmField
    val pendingContainers =
        WeakHashMap<View, AdContainer>()

    /**
     * Live containers in insertion order; reattachAll walks them in this order.
     */
    @JvmField
    val containers =
        LinkedHashSet<AdContainer>()

    /**
     * Keys are weak, so an activity that is no longer reachable drops its entry. Each value is a
     * read-only set that attachBanner replaces with an enlarged copy rather than changing in
     * place.
     */
    @JvmField
    val compatsByActivity =
        WeakHashMap<FragmentActivity, Set<BannerAd>>()

    /**
     * Runs on every configuration change of a registered activity, such as a rotation, so each
     * container gets a banner sized for the new screen.
     */
    private val lifecycleCallback =
        Consumer<Configuration> {

            reattachAll()
        }

    /**
     * A null banner still gives the container the slot height, so the layout reserves the space
     * even though nothing is shown.
     */
    private fun attachAdView(
        container: AdContainer,
        adBanner: BannerAd?,
        size: AdSize
    ) {

        container.container.gravity =
            Gravity.CENTER_HORIZONTAL or
                    Gravity.CENTER_VERTICAL

        with(container.container) {

            layoutParams = layoutParams.apply {

                // Converts the ad height to pixels for this activity's display; the width always
                // fills the parent.
                height =
                    size.getHeightInPixels(container.activity)

                width =
                    RelativeLayout.LayoutParams.MATCH_PARENT
            }
        }

        adBanner?.adView?.let(container.container::addView)
    }

    /**
     * Identifies the banner by the container's first child. It returns null for an empty container
     * and throws if that child is not a known banner view, which is why addContainer requires an
     * empty container.
     */
    fun findCompat(container: AdContainer): BannerAd? {

        val adView =
            container.container.children.firstOrNull()
                ?: return null

        return compatsByActivity[container.activity]
            ?.firstOrNull { it.adView == adView }
            ?: throw IllegalArgumentException(
                "Failed to find BannerAdCompat"
            )
    }

    fun addContainer(
        container: RelativeLayout,
        bannerMode: BannerMode
    ) {

        val activity =
            container
                .context
                .findFragmentActivity()
                ?: throw IllegalArgumentException(
                    "Banner container host activity not found"
                )

        require(container.childCount == 0) {
            "Banner container has to be empty"
        }

        // Registers the lifecycle observer and the configuration listener only for the first
        // container of an activity, so the callbacks do not fire twice.
        if (containers.none {
                it.activity == activity
            }) {

            activity.lifecycle.addObserver(this)

            activity.addOnConfigurationChangedListener(lifecycleCallback)
        }

        container.addOnAttachStateChangeListener(this)

        // The mode prefix plus a random UUID keeps ids unique even when the same container is
        // registered again; the id appears only in log messages here.
        val id = "${bannerMode}_${UUID.randomUUID()}"

        val adContainer = AdContainer(
            id = id,
            container = container,
            activity = activity,
            bannerMode = bannerMode
        )

        containers += adContainer

        // Expired banners are removed before attaching, so an expired banner is never chosen for
        // reuse.
        refresh()

        attachBanner(adContainer)
    }

    fun refresh() {

        // With ads disabled, every banner is destroyed, each container shrinks to wrap its now
        // empty content, and the map is emptied.
        if (!AdvertHelper.currentAdConfig.areAdsEnabled()) {

            compatsByActivity.values.flatten().forEach {

                it.destroy()
            }

            containers.forEach {

                it.container.layoutParams =
                    it.container.layoutParams.apply {

                        height =
                            RelativeLayout.LayoutParams.WRAP_CONTENT

                        width =
                            RelativeLayout.LayoutParams.MATCH_PARENT
                    }

                it.container.removeAllViews()
            }

            compatsByActivity.clear()

            return
        }

        // Collects the ids of expired banners and destroys those banners first, then rebuilds each
        // activity's set without them.
        compatsByActivity
            .values
            .flatten()
            .filter {
                it.containerState.isExpired
            }
            .onEach {
                it.destroy()
            }
            .map {
                it.id
            }
            .toSet()
            .let { compatIds ->

                compatsByActivity.toMap().forEach {
                    (activity, compats) ->

                    compatsByActivity[activity] =
                        compats
                            .filter {
                                it.id !in compatIds
                            }
                            .toSet()
                }
            }
    }

    fun reattachAll() {

        refresh()

        containers.forEach(
            ::attachBanner
        )
    }

    private fun attachBanner(
        container: AdContainer
    ) {

        if (!AdvertHelper.currentAdConfig.areAdsEnabled()) {

            return
        }

        val existingCompat =
            findCompat(container)

        val size =
            when (container.bannerMode) {

                BannerMode.Bottom,
                BannerMode.Collapsible ->
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        container.activity,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )

                BannerMode.Inline ->
                    AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                        container.activity,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
            }

        // If the container already shows a banner of the size just computed, it is kept. After a
        // rotation the anchored size usually differs, so the old view is removed and another
        // banner is found or created.
        if (size == existingCompat?.adSize) {

            return
        }

        container.container.removeAllViews()

        // Reuse needs the same mode, the same size and a banner not attached elsewhere; otherwise
        // a new ad is requested.
        val getCompat =
            compatsByActivity[
                container.activity
            ]?.firstOrNull {

                it.bannerMode ==
                        container.bannerMode &&
                        it.adSize == size &&
                        !it.containerState.isAttached
            }

        if (getCompat != null) {

            Logger.instance.debug(
                "halo_ads_lib",
                "Attaching existing AdCompat ${getCompat.id} with Container ${container.id}"
            )

            attachAdView(
                container,
                getCompat,
                size
            )

            return
        }

        val request =
            AdvertHelper.createAdRequest {
                // A collapsible banner asks the network to collapse it to the top.
                if (container.bannerMode === BannerMode.Collapsible) it.withNetworkExtras(bundleOf("collapsible" to "top"))
            }

        // With no request the container is still sized via attachAdView but left empty.
        if (request == null) {

            Logger.instance.warn(
                "halo_ads_lib",
                "Not adding banner to Container ${container.id} because ad request is null"
            )

            attachAdView(
                container,
                null,
                size
            )

            return
        }

        val adBanner =
            BannerAd(
                activity = container.activity,
                bannerMode = container.bannerMode,
                adSize = size,
                request = request
            )

        // Copies the current set, or an empty one, into a mutable set, adds the banner and stores
        // the result as the activity's new set.
        compatsByActivity[
            container.activity
        ] =
            (compatsByActivity[
                container.activity
            ] ?: mutableSetOf()
                    ).toMutableSet()
                .also {
                    it.add(adBanner)
                }

        Logger.instance.debug(
            "halo_ads_lib",
            "Attaching new AdCompat ${adBanner.id} with Container ${container.id}"
        )

        attachAdView(
            container,
            adBanner,
            size
        )
    }

    /**
     * Only activities registered in addContainer are observed, so the cast holds. The method
     * destroys that activity's banners and forgets its containers, including parked ones.
     */
    override fun onDestroy(owner: LifecycleOwner) {

        owner.lifecycle.removeObserver(this)

        val activity =
            owner as FragmentActivity

        activity.removeOnConfigurationChangedListener(lifecycleCallback)

        compatsByActivity
            .remove(activity)
            ?.forEach {
                it.destroy()
            }

        containers
            .filter {
                it.activity == activity
            }
            .onEach {
                it.container.removeOnAttachStateChangeListener(
                    this
                )
            }
            .let {

                containers.removeAll(it)
            }

        pendingContainers.values.removeAll {
            it.activity == activity
        }
    }

    /**
     * Pause and resume are forwarded to every banner view of the activity.
     */
    override fun onPause(owner: LifecycleOwner) {

        compatsByActivity[
            owner as FragmentActivity
        ]?.forEach {
            it.adView.pause()
        }
    }

    override fun onResume(owner: LifecycleOwner) {

        compatsByActivity[
            owner as FragmentActivity
        ]?.forEach {
            it.adView.resume()
        }
    }

    override fun onViewAttachedToWindow(
        v: View
    ) {

        v
            .let {
                (it as? RelativeLayout) ?: return
            }
            .apply {

                // A parked container is registered again only if it is still empty, which
                // addContainer requires; this gives it a new id.
                pendingContainers
                    .remove(v)
                    ?.takeIf {
                        childCount == 0
                    }
                    ?.let {
                        addContainer(
                            it.container,
                            it.bannerMode
                        )
                    }
            }
    }

    /**
     * Empties the view first, then moves its containers from the live set to pendingContainers,
     * keyed by the view, until it is attached again.
     */
    override fun onViewDetachedFromWindow(
        v: View
    ) {

        (v as? ViewGroup)
            ?.removeAllViews()

        containers
            .filter {
                it.container == v
            }
            .onEach {

                pendingContainers[
                    it.container
                ] = it
            }
            .let {

                containers.removeAll(it)
            }
    }
}
