package history

/** A screen's no-argument callback (navigate up, open a page, ...), as the readable screens name it. */
typealias HistoryData = () -> Unit
