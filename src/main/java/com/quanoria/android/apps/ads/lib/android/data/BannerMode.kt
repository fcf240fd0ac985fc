/*
 * Lists the placements a banner can take: bottom, inline or collapsible.
 */
package com.quanoria.android.apps.ads.lib.android.data

enum class BannerMode {
    Bottom,
    Inline,
    Collapsible
}
