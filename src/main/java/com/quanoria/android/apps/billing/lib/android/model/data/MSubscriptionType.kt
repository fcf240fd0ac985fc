/*
 * Enumerates the two subscription periods, monthly and annual.
 */
package com.quanoria.android.apps.billing.lib.android.model.data

public enum class MSubscriptionType {
    Monthly, Annual
}
