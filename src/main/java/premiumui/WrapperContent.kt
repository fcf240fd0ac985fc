package premiumui

import androidx.compose.runtime.Composable
import app.ui.composables.PremiumBackground

/** The content of the paywall's child fragment (uiads.PremiumUIFragment): the premium background with its feature list. */
val wrapperContent: @Composable () -> Unit = { PremiumBackground() }
