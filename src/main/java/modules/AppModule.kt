package modules

/**
 * The app module instance the singleton component is built with; the component's bindings come
 * from its own providers, so the module carries nothing but its merged-class id.
 */
class AppModule(val id: Int)
