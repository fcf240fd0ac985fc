/*
 * Abstract base for menu items whose action view, provider, title and state come from subclasses.
 * The two constructors fix kind: the name-and-hidden one marks a property, and the no-argument one
 * marks a plain menu item. toString prints the name only for properties. compareVisibility ranks
 * two holders through the shared VisibilityOrder.ranks map.
 */
package app.descriptors

import android.view.MenuInflater
import android.view.View
import app.menu.MenuActionProvider

abstract class MenuItemHolder  {
    abstract fun getActionView(): View

    abstract fun getActionProvider(): MenuActionProvider

    abstract fun getMenuInflater(): MenuInflater
    abstract fun getTitle(): CharSequence?
    abstract fun isEnabled():Boolean
    abstract fun setTitle(title: CharSequence?)
    abstract fun setSubtitle(subtitle: CharSequence?)
    abstract fun setTitleRes(resId: Int)
    abstract fun setIcon(icon: Int)
    abstract fun getSubtitle(): CharSequence?
    abstract fun setActionView(view: View?)
    abstract fun expand()
    abstract fun dismiss()
    abstract fun setCheckable(checkable: Boolean)
    @JvmField
    var hidden : Boolean = false
    @JvmField
    val kind: Int

    companion object {
        private const val PROPERTY:Int = 0

        private const val MENU_ITEM:Int = 1
    }


    /**
     * Property initializers such as name = null run before this body, so the name set here is
     * kept.
     */
    constructor(name: String, hidden: Boolean) {
        kind = PROPERTY
        this.name = name
        this.hidden = hidden
    }
    constructor() {kind = MENU_ITEM}
    @JvmField
    var name: Any? = null
    open fun getName():String?{return name as String?}
    open fun getRoot():MenuItemHolder{return this}

    // Returns 0 for the same visibility, the rank difference when both are ranked differently, otherwise null
    open fun compareVisibility(visibility: MenuItemHolder): Int? {

        // Example: ranks 3 and 1 give 2. Two distinct holders with equal ranks, or either one
        // unranked, give null. The same instance gives 0 without a lookup.
        var result:Int? = 0
        if (this !== visibility) {
            val value:MutableMap<Any, Int?> = VisibilityOrder.ranks
            val thisValue:Int? = value.get(this)
            val otherValue:Int? = value.get(visibility)
            if (thisValue != null && otherValue != null && thisValue != otherValue) {result = thisValue - otherValue}
            else {return null}
        }
        return result
    }

    override fun toString(): String {
        when(kind)
    {
        PROPERTY->{
            return getName().toString()
        }
        else-> return super.toString()
    }
}
}
