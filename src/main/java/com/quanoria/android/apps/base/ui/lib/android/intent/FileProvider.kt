/*
 * Subclasses the AndroidX FileProvider with no changes, giving this library its own provider
 * class.
 */
package com.quanoria.android.apps.base.ui.lib.android.intent

class FileProvider : androidx.core.content.FileProvider()
