/*
 * Declares an empty final class with no fields or methods.
 */
package ads.bridge;

public final class Placeholder {
}
