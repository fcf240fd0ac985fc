/*
 * Adds no members; implementors only supply TypedItem's getType ClassKey.
 */
package trackermodel;

public interface ActivityCategory  extends TypedItem{
}
