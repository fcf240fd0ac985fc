/*
 * Static helpers: one builds a DelegateLastClassLoader over a given path, and reset does nothing.
 */
package app.module;

import dalvik.system.DelegateLastClassLoader;

public abstract class ModuleClassLoaders {
    public static DelegateLastClassLoader createDelegateClassLoader(ClassLoader parent, String soPath) {
        // The arguments swap places here: the path comes first, and DelegateLastClassLoader
        // searches it before asking parent.
        return new DelegateLastClassLoader(soPath, parent);
    }

    public static void reset() {
    }
}
