/*
 * Declares no members, so any implementor is just a TypedItem reporting its ClassKey.
 */
package trackermodel;

public interface DistanceCategory extends TypedItem {
}
