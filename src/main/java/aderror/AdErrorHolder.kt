/*
 * Lets callers reach the SDK AdError from any implementing error type.
 */
package aderror

import com.google.android.gms.ads.AdError

/**
 * An error of the ads library that carries the SDK's AdError (MAdError, MLoadAdError).
 */
interface AdErrorHolder {
    val adError: AdError
}
