/*
 * Wraps a single feature as a plan list entry; equality and hashing defer entirely to that
 * feature, so wrappers of equal features are interchangeable.
 */
package app.billing.ui

import com.quanoria.android.apps.billing.lib.android.model.data.MFeature

class PlanViewModel(val feature: MFeature) : PlanListItem {
    public override fun toString(): String = "BaseData(feature=$feature)"

    public override fun hashCode(): Int = feature.hashCode()

    public override fun equals(other: Any?): Boolean = this === other || other is PlanViewModel && feature == other.feature
}
