package purchases

import com.android.billingclient.api.Purchase

/** A subscription the store returns as purchased is in force (pending ones are not). */
fun isActive(purchase: Purchase): Boolean = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
