package camera

/** ProviderFactory's name of device.CameraController. */
typealias CameraController = device.CameraController
