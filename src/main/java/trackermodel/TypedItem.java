/*
 * Single-method contract: each implementor reports its ClassKey through getType.
 */
package trackermodel;

public interface TypedItem {
    ClassKey getType();

}
