/*
 * Empty holder class; the private constructor prevents any instance from being created.
 */
package com.quanoria.android.apps.wearconnectivity;

public final class WearResources {

   private WearResources() {
   }
}
