/*
 * Unwraps the value held in a ValueWrapper; codes 0 and 1 behave the same, so primary and
 * secondary differ only in their code. Any other input, null included, makes the cast throw.
 */
package com.quanoria.android.apps.tracker.dataaccount

import model.ValueWrapper

public class DispatchingMapper(
  private val _superactivitycodename: Int,
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? =
      when (_superactivitycodename) {
        0 -> (value as ValueWrapper<*>).value
        else -> (value as ValueWrapper<*>).value
      }

  public companion object {
    @JvmField
    public val primary: DispatchingMapper = DispatchingMapper(0)

    @JvmField
    public val secondary: DispatchingMapper = DispatchingMapper(1)
  }
}
