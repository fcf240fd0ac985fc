package app.util2

/** The pool [getSharedInstance] hands out: the thread-local pool of timing.ThreadLocalPool. */
class ThreadLocalPool : timing.ThreadLocalPool()
