/*
 * The four public methods return the same string. getString, string and resolve only call
 * stringResource, so changing the lookup means changing stringResource alone.
 */
package resources

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * String lookups for decompiled composable lambdas that hold their composer explicitly: what
 * stringResource(id) does inside a composable. Reading the configuration first ties the call to
 * it, so a configuration change recomposes and fetches the string again.
 */
@OptIn(InternalComposeApi::class)
object StringResources {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String {
        // The returned configuration is not used; without this read, strings would stay stale
        // after a locale change.
        composer.consume(LocalConfiguration)
        // Resolves through the composition's context, so a context carrying its own configuration
        // returns that configuration's strings.
        return (composer.consume(LocalContext) as Context).resources.getString(id)
    }

    @JvmStatic
    fun getString(composer: Composer, id: Int): String = stringResource(composer, id)

    @JvmStatic
    fun string(composer: Composer, id: Int): String = stringResource(composer, id)

    @JvmStatic
    fun resolve(composer: Composer, id: Int): String = stringResource(composer, id)
}
