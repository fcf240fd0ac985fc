/*
 * Inflates a fragment's options menu from a resource and routes each selection to that fragment,
 * claiming only the item ids it inflated itself.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

internal class BaseFragmentMenuProvider(
    val menuResId: Int,
    val fragment: BaseFragment
) : MenuProvider {

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        fragment.handleClick(menuItem.itemId)
        return fragment.clickTargets.contains(menuItem.itemId)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Ids already in the menu are snapshotted first so clickTargets gets only new ones: with
        // id 1 present and the resource adding 2 and 3, clickTargets becomes {2, 3}.
        val existingIds = (0 until menu.size()).map { menu.getItem(it).itemId }.toSet()
        menuInflater.inflate(menuResId, menu)

        fragment.clickTargets.clear()
        for (i in 0 until menu.size()) {
            val itemId = (menu.getItem(i) ?: throw IndexOutOfBoundsException()).itemId
            if (itemId !in existingIds) fragment.clickTargets.add(itemId)
        }
    }


}
