package plan

/** A feature row of the plans list. */
typealias PlanViewModel = app.billing.ui.PlanViewModel

/** The header row of the plans list (title and description). */
typealias PlanHeader = app.billing.ui.PlanItemState

/** A row of the plans list: a header or a feature. */
typealias PlanItemState = app.billing.ui.PlanListItem
