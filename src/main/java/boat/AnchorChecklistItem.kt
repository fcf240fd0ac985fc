package boat

/** The anchor: on when it is down. */
class AnchorChecklistItem(id: String) : BaseChecklistItem(id)
