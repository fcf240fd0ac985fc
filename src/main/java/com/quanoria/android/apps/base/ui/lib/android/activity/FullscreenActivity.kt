/*
 * Hosts one fragment whose class and arguments arrive in the intent extras built by Args, and adds
 * it to the fragment container on first creation. If the extras are missing or of the wrong type,
 * an error dialog appears once the activity is resumed. A close button finishes the activity. The
 * status bars are shown while the activity is started and hidden on stop. Each instance is also
 * handed to a shared start-cancellers object from the lifecycle manager.
 */
package com.quanoria.android.apps.base.ui.lib.android.activity

import androidx.core.os.bundleOf
import kotlin.reflect.KClass
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.quanoria.android.apps.base.ui.lib.android.R
import com.quanoria.android.apps.base.ui.lib.android.util.showActivityErrorDialog
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlinx.coroutines.launch

class FullscreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Makes sure the window's decor view exists before the activity is created
        window.decorView
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_fullscreen_activity)

        // The listener returns the insets exactly as received, without consuming any.
        ViewCompat.setOnApplyWindowInsetsListener(
            requireViewById<View>(R.id.rootContainer)
        ) { _, insets -> insets }

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            // A missing extras bundle or a failed cast is caught here and turned into a dialog
            // instead of a crash.
            runCatching {
                val extras = requireNotNull(intent.extras) {
                    "Intent.extras is null"
                }

                @Suppress("UNCHECKED_CAST")
                val fragmentClass = extras["fragmentClass"] as Class<Fragment>
                val arguments = extras["arguments"] as Bundle

                supportFragmentManager.commit {
                    add(
                        R.id.fragmentContainer,
                        fragmentClass,
                        arguments,
                    )
                }
            }.onFailure { throwable ->
                lifecycleScope.launch {
                    // Waits until resumed so the dialog is not shown during onCreate.
                    withResumed {
                        showActivityErrorDialog(
                            errorMessage = getString(R.string.unknownError),
                            e = throwable,
                        )
                    }
                }
            }
        }

        requireViewById<View>(R.id.closeButton).setOnClickListener {
            finish()
        }

        val startCancellers = requireNotNull(LifecycleManagerImpl.instance).startCancellers
        // The cancellers object is registered as this lifecycle's observer only when add reports
        // the activity as newly added.
        if (startCancellers.observers.add(this)) {
            lifecycle.addObserver(startCancellers)
        }
    }

    override fun onStart() {
        super.onStart()

        WindowInsetsControllerCompat(
            window,
            requireViewById(R.id.rootContainer)
        ).show(WindowInsetsCompat.Type.statusBars())
    }

    override fun onStop() {
        super.onStop()

        // Hides the status bars again when the activity leaves the started state.
        WindowInsetsControllerCompat(
            window,
            requireViewById(R.id.rootContainer)
        ).hide(WindowInsetsCompat.Type.statusBars())
    }

    companion object {
        const val NONE = 0

        /** The extras that make this activity show fragmentConfig with extras as its arguments. */
        fun Args(fragmentConfig: KClass<out Fragment>, extras: Bundle): Bundle =
            bundleOf("fragmentClass" to fragmentConfig.java, "arguments" to extras)
    }
}
