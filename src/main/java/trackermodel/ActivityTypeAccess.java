/*
 * Exposes the shared ActivityTypeRegistry singleton as the constant DEFAULT.
 */
package trackermodel;

public interface ActivityTypeAccess {

    ActivityTypeRegistry DEFAULT = ActivityTypeRegistry.INSTANCE;

}
