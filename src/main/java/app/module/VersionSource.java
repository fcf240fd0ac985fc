package app.module;

import android.content.Context;

/**
 * Supplies local and remote version numbers of a named module.
 */
public interface VersionSource {

    /**
     * 获取 远程 模块的版本号
     * @param appContext     应用的Context
     * @param moduleName     模块名
     * @return 模块版本号
     */
    int getRemoteVersion(Context appContext, String moduleName);

    /**
     * 获取 本地 模块的版本号
     * @param appContext        应用的Context
     * @param moduleName        模块名
     * @param queryCantLoadVersion  是否查询不能加载的模块版本号
     * @return 模块版本号
     */
    int getLocalVersion(Context appContext, String moduleName, boolean queryCantLoadVersion);
}
