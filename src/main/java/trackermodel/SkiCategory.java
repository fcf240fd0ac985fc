/*
 * Empty subtype of TypedItem; implementors still only provide getType.
 */
package trackermodel;

public interface SkiCategory extends TypedItem {
}
