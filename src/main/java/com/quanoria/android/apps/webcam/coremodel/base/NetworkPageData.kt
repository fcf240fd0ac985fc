/*
 * Pairs a page limit with a last index, both unchecked Ints.
 */
package com.quanoria.android.apps.webcam.coremodel.base

data class NetworkPageData(
    val limit: Int,
    val lastIndex: Int,
)
