/*
 * Hosts the subscription plans screen: it inflates the plans layout, binds it to a fragment-scoped
 * view model and turns clicks into analytics events plus view-model calls. The binding is the
 * shared state: it is set in onCreateView, read through requireBinding by every later step and
 * cleared in onCleanup. onInitialize fills in the terms and legal-link text and, only on first
 * creation, places a child fragment that the billing controller selects.
 */
package com.quanoria.android.apps.billing.lib.android.ui.main

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import billing.FragmentScreen
import app.ui.binding.PlansBinding
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseFragmentViewModel
import com.quanoria.android.apps.base.ui.lib.android.fragment.FragmentCallbacks
import com.quanoria.android.apps.base.ui.lib.android.fragment.Navigation
import com.quanoria.android.apps.base.ui.lib.android.fragment.OrientationMode
import com.quanoria.android.apps.base.ui.lib.android.util.getStringOrEmpty
import com.quanoria.android.apps.billing.lib.android.R
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import analytics.Analytics
import app.billing.labels.PriceFormatter

internal class BillingFragment : BaseFragmentViewModel<BaseViewModel>() {

    /**
     * Non-null only between onCreateView and onCleanup, and requireBinding throws outside that
     * window.
     */
    private var binding: PlansBinding? = null

    /**
     * Read from the binding rather than stored, so using viewModel before the view exists or after
     * cleanup throws.
     */
    override val viewModel: BaseViewModel get() = requireNotNull(requireBinding().viewModel)

    override val fragmentConfig: FragmentCallbacks
        get() = Navigation(
            key = "BillingView",
            orientationMode = OrientationMode.SmallScreenPortrait,
        )

    /**
     * Used here only for its context, which resolves the legal-link strings.
     */
    private val contextHolder = PriceFormatter()
    /**
     * Read once when the fragment is constructed, so a missing controller instance fails at
     * construction rather than on first use.
     */
    private val billingRepository = requireNotNull(BillingControllerImpl.instance)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = PlansBinding.inflate(inflater, container, false).also {
            // ViewModelProvider(this) scopes the view model to the fragment, so it outlives view
            // recreation on configuration changes.
            it.viewModel = ViewModelProvider(this)[BillingViewModelImpl::class]
            // Tying data binding to the view lifecycle stops observed data from updating views
            // that have been destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }
        this@BillingFragment.binding = binding
        return requireBinding().root
    }

    /**
     * Each known id logs its event before forwarding to the view model; any other id falls to the
     * empty branch and is ignored.
     */
    override fun handleClick(viewId: Int) = when (viewId) {
        R.id.resolveButton -> {
            Analytics.logEvent("BillingResolveButtonClick")
            viewModel.resolveButtonClick()
        }

        R.id.restoreButton -> {
            Analytics.logEvent("RestorePurchasesClick")
            viewModel.restoreClick()
        }

        R.id.annualContainer -> {
            Analytics.logEvent("AnnualPlanClick")
            viewModel.onAnnualPlanClick()
        }

        R.id.monthlyContainer -> {
            Analytics.logEvent("MonthlyPlanClick")
            viewModel.onMonthlyPlanClick()
        }

        R.id.purchaseButton -> {
            Analytics.logEvent("PurchaseClick")
            viewModel.onSubscriptionClick()
        }

        else -> {}
    }

    override fun onCleanup() {
        // Releases the views so the fragment does not hold them after its view is gone.
        binding = null
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        requireBinding().buttonCancel.setOnClickListener(this)
        requireBinding().containerAnnual.setOnClickListener(this)
        requireBinding().containerMonthly.setOnClickListener(this)
        requireBinding().buttonRestore.setOnClickListener(this)
        requireBinding().buttonPrimary.setOnClickListener(this)

        // The two notices are joined by a single newline into one text block.
        requireBinding().termsText.text = buildString {
            append(getStringOrEmpty(R.string.cancelSubscriptionAnyTimeLong))
            append("\n")
            append(getStringOrEmpty(R.string.cancelFreeTrialDesc))
        }
        requireBinding().errorText.apply {
            // The aAndB format receives two ready-made anchor tags, and FROM_HTML_MODE_LEGACY
            // turns them into clickable spans.
            text = HtmlCompat.fromHtml(
                contextHolder.context.getString(
                    R.string.aAndB,
                    "<a href=\"https://publisher.example/legal/terms/boattracker\">${
                        contextHolder.context.getString(R.string.termsOfUse)
                    }</a>",
                    "<a href=\"https://publisher.example/legal/privacy/boattracker\">${
                        contextHolder.context.getString(R.string.privacyPolicy)
                    }</a>",
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // Without a link movement method the spans render but do not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            linksClickable = true
        }
        // After recreation the child fragment manager restores its own child, so replacing it
        // again here would discard that restored fragment.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                val context = requireNotNull(LifecycleManagerImpl.instance).localizedContext
                // The controller picks the screen using the localized context, and the child
                // receives an empty argument bundle.
                val (fragmentClass, args) = when (val screen = billingRepository.config(context) as FragmentScreen) {
                    is FragmentScreen -> screen.fragmentClass to bundleOf()
                }
                replace(R.id.fragmentContainer, fragmentClass.java, args)
            }
        }
    }

    fun requireBinding(): PlansBinding = requireNotNull(binding)
}
