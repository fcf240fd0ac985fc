package boat

/** The mooring lines: on when they are out. */
class MooringLinesChecklistItem(id: String) : BaseChecklistItem(id)
