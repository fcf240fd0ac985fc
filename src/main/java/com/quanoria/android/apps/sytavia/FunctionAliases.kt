package com.quanoria.android.apps.sytavia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

// Readable name the code uses for kotlin's function type (the decompiled Function3 of an
// AnimatedVisibility content lambda).
typealias ContentCallback = (AnimatedVisibilityScope, Composer?, Int) -> Unit
