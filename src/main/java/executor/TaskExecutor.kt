package executor

// Readable name the code uses for java.util.concurrent.Executor.
typealias TaskExecutor = java.util.concurrent.Executor
