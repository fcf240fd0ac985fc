/*
 * An IllegalStateException that also carries an integer error code.
 */
package com.quanoria.android.apps.billing.lib.android.model.data

public class BillingError(
    message: String,
    public val code: Int,
) : IllegalStateException(message)
