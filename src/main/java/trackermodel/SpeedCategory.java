/*
 * Has no members of its own; getType from TypedItem is its whole contract.
 */
package trackermodel;

public interface SpeedCategory extends TypedItem {
}
