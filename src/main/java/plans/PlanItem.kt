package plans

/** The subscription prices and labels the plans screen shows ([app.billing.ui.PlanItem]). */
typealias PlanItem = app.billing.ui.PlanItem
