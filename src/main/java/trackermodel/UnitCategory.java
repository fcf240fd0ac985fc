/*
 * Extends TypedItem and declares nothing else, so getType is all it requires.
 */
package trackermodel;

public interface UnitCategory extends TypedItem {
}
