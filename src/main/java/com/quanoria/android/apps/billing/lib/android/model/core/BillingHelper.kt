package com.quanoria.android.apps.billing.lib.android.model.core

/** The billing helper under the name its callers use. */
typealias BillingHelper = BillingHelperImpl

/** The connection holder under the name the helper uses. */
internal typealias BillingClientHolder = BillingClientHolderImpl
