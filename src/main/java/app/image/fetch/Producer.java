/*
 * Single-method interface for a result built on demand, of any type; ResultFetcher implements it.
 */
package app.image.fetch;

public interface Producer {
    Object produce();
}
