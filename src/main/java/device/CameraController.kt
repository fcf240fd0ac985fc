package device

/**
 * The camera file source the DI binds (ProviderFactory branch 63) and CameraViewModel takes as
 * fileDataSource; its callers use no members of it.
 */
class CameraController
