package historydata

/** The navigate callback bound to a fixed destination index. */
typealias HistoryData = app.navigation.HistoryData
