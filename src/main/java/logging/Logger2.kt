/*
 * A second name for logging.Logger; both refer to the same class.
 */
package logging

typealias Logger2 = Logger
