package app.result

/**
 * The app's Either: [FailureResult] (Left) holds the failure, [RightLabels] (Right) the value; the
 * phone's answer to the watch takes the connected watches this way (FirebaseInstanceHolder).
 */
abstract class Either

/** The Either's base under the name [RightLabels] gives it. */
typealias ActivityTypeFlowCollector = Either
