/*
 * Empty subtype of TypedItem that declares nothing beyond getType.
 */
package trackermodel;

public interface BoatCategory extends TypedItem {
}
