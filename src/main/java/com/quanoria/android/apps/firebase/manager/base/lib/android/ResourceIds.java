/*
 * Has no members; the private constructor stops instances being created outside the class.
 */
package com.quanoria.android.apps.firebase.manager.base.lib.android;

public final class ResourceIds {

  private ResourceIds() {

  }
}
