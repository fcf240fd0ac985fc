package com.quanoria.android.apps.base.ui.lib.android.intent

import Q0.e_2

/**
 * Declared as its own subclass so the manifest can register it under this app's package.
 */
class FileProvider : e_2()
