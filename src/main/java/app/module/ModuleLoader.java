package app.module;

import android.content.Context;

/**
 * Loads a named module and reports the versions it saw, using the given VersionSource.
 */
public interface ModuleLoader {

    /**
     * @param appContext    应用的Context
     * @param moduleName    模块名
     * @param versionSource 版本获取器
     * @return 版本结果
     */
    VersionResult loadModule(Context appContext, String moduleName, VersionSource versionSource);
}
