package app.billing.ui

/** A row of the paywall's feature list: its header (PlanItemState) or a feature (PlanViewModel). */
sealed interface PlanListItem
