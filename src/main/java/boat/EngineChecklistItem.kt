package boat

/** The engine: on when it runs. */
class EngineChecklistItem(id: String) : BaseChecklistItem(id)
