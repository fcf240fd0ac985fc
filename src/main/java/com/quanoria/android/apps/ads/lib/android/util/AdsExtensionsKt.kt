/*
 * Helpers around the Google Mobile Ads SDK: they shorten adapter class names for readable status
 * text, walk wrapped contexts to find a FragmentActivity, and turn the SDK's callback-based
 * initialization into a suspend call. For that last step, initializeMobileAds starts the SDK and
 * hands it a MobileAdsInitListener, which resumes the waiting coroutine once initialization
 * finishes.
 */
@file:JvmName("AdsExtensionsKt")

package com.quanoria.android.apps.ads.lib.android.util

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.quanoria.android.apps.ads.lib.android.data.MLoadAdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.initialization.InitializationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Keeps only the text after the last dot, then renames it, so a class ending in
 * "FooMediationAdapter" becomes "Foo" and one ending in "AdMobAdapter" becomes "AdMob".
 */
internal fun String.shortAdapterName() = split(".").last()
    .replace("MediationAdapter", "")
    .replace("MobileAds", "AdMob")
    .replace("AdMobAdapter", "AdMob")

/**
 * Gives one "Name (description)" entry per adapter, sorted by the shortened name.
 */
fun InitializationStatus.formatAdapterStatuses(): String =
    adapterStatusMap
        .map { (cls, status) -> cls.shortAdapterName() to status }
        .sortedBy { it.first }
        .joinToString(", ") { "${it.first} (${it.second.description})" }

fun ResponseInfo.loadedAdapterName(): String =
    loadedAdapterResponseInfo?.adapterClassName?.shortAdapterName().toString()

fun Context.findFragmentActivity(): FragmentActivity? {
    return when {
        this is FragmentActivity -> this
        // Recurses down the baseContext chain and stops at the first FragmentActivity or at a
        // context that is not a wrapper.
        this is ContextWrapper -> baseContext?.findFragmentActivity()
        else -> null
    }
}

suspend fun Context.initializeMobileAds(coroutineScope: LifecycleCoroutineScope): InitializationStatus =
    suspendCancellableCoroutine { cont ->
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                MobileAds.initialize(this@initializeMobileAds, MobileAdsInitListener(coroutineScope, cont))
            }
        }
    }

fun LoadAdError.toMLoadAdError(): MLoadAdError = MLoadAdError(this)
