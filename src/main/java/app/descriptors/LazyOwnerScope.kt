/*
 * Keeps an owner module and a name filter, and creates a lazy value backed by the storage manager.
 */
package app.descriptors

import app.functions.RewardCallback
import app.impl.Module
import app.storage.LazyValue
import app.storage.StorageManager
import app.storage.TypeResolver

class LazyOwnerScope(ownerModule: Module, storageManager: TypeResolver, nameFilter: (Any) -> Any) {

    @JvmField
    val module: Module = ownerModule

    @JvmField
    val nameFilter: (Any) -> Any = nameFilter

    @JvmField
    val scopeForOwnerModule: LazyValue

    /**
     * Runs after module and nameFilter are assigned, so the RewardCallback given this sees both;
     * storageManager must really be a StorageManager or the cast throws.
     */
    init {

        val rewardCallback: RewardCallback = RewardCallback(this, 18)
        this.scopeForOwnerModule = LazyValue(storageManager as StorageManager, rewardCallback)
    }



    companion object {
        @JvmField
        val NO_CACHE = ContainerSource(5)
    }
}
