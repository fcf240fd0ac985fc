/*
 * Sealed outcome type of a full-screen ad request; each outcome carries its ad format, and a when
 * over AdResult needs no else branch.
 */
package admodel

import com.quanoria.android.apps.ads.lib.android.data.AdFormat

/**
 * What became of one request to show a full-screen ad; every request gets exactly one.
 */
sealed class AdResult {
    abstract val adFormat: AdFormat
}

/** The ad was shown and dismissed; isAdShown tells whether it ran to its reward. */
data class AdDismissedResult(override val adFormat: AdFormat, val isAdShown: Boolean) : AdResult()

/** Loading or showing failed. */
data class AdFailure(override val adFormat: AdFormat, val error: Throwable) : AdResult()

/** No ad was shown, for the given reason (not enough clicks, blocked, ad-free ...). */
data class AdSuccessResult(override val adFormat: AdFormat, val reason: Any?) : AdResult()

/**
 * These three aliases are second names, not new types, so an is-check against an alias matches the
 * aliased class; for example, AdNotShown matches AdSuccessResult.
 */
typealias AdFailed = AdFailure

typealias AdNotShown = AdSuccessResult

typealias AdCompleted = AdDismissedResult
