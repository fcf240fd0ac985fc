/*
 * Wraps a LoadAdError as a throwable Error whose message lists code, message, domain and cause;
 * the cause is wrapped in MAdError, or prints as null.
 */
package com.quanoria.android.apps.ads.lib.android.data

import aderror.AdErrorHolder

import com.google.android.gms.ads.LoadAdError

data class MLoadAdError(override val adError: LoadAdError) : Error(
    "AdLoadError(Code=${adError.code}, Message=${adError.message}, Domain=${adError.domain}, " +
            "Cause=${adError.cause?.let { MAdError(it) }})"
), AdErrorHolder
