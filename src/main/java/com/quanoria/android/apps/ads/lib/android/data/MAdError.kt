/*
 * Wraps a Google Mobile Ads AdError as a throwable Error whose message lists its code, message,
 * domain and cause.
 */
package com.quanoria.android.apps.ads.lib.android.data

import aderror.AdErrorHolder

import com.google.android.gms.ads.AdError

data class MAdError(override val adError: AdError) : Error(
    "AdError(Code=${adError.code}, Message=${adError.message}, Domain=${adError.domain}, " +
            "Cause=${adError.cause?.let { MAdError(it) }})"
), AdErrorHolder
