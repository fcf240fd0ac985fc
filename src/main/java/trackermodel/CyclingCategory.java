/*
 * Only inherits getType from TypedItem and adds no methods.
 */
package trackermodel;

public interface CyclingCategory extends TypedItem {

}
