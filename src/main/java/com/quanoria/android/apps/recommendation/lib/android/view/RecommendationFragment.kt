/*
 * Shows a list of recommended apps and opens the store page of the app the user taps. onCreateView
 * inflates the layout. onViewCreated then sets up the RecyclerView with a divider, a vertical list
 * layout and an adapter, and ties a lifecycle observer to the view's lifetime. It also fills the
 * adapter from the "appsInfo" argument and installs the tap handler. A tap logs an analytics event
 * carrying the store link before the view intent is started.
 */
package com.quanoria.android.apps.recommendation.lib.android.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseFragment
import com.quanoria.android.apps.base.ui.lib.android.fragment.FragmentCallbacks
import com.quanoria.android.apps.base.ui.lib.android.fragment.Navigation
import com.quanoria.android.apps.recommendation.lib.android.R
import com.quanoria.android.apps.recommendation.lib.android.more.AppInfo
import fragmentview.findFragment
import android.content.Intent
import android.net.Uri
import analytics.Analytics
import com.quanoria.android.apps.base.ui.lib.android.util.startIntentFromFragment
import recommendationview.RecommendationListAdapter
import recommendationview.RecommendationRecycleViewAdapter
import viewlifecycle.RecyclerViewLifecycleObserver

class RecommendationFragment : BaseFragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.recommendation_fragment, container, false)

    /**
     * This is a getter, so each read builds a new Navigation with the same key.
     */
    override val fragmentConfig: FragmentCallbacks
        get() = Navigation(
            key = "RecommendationView",
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView: RecyclerView = view.requireViewById(R.id.recyclerView)
        val adapter = RecommendationListAdapter()
        recyclerView.apply {
            setHasFixedSize(false)
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL),
            )
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // The observer is tied to the view lifecycle owner rather than to the fragment, so it
        // follows the view, which can be destroyed and recreated while the fragment lives on.
        recyclerView.findFragment().viewLifecycleOwner.lifecycle.addObserver(RecyclerViewLifecycleObserver(recyclerView))
        val recommendationAdapter =
            this.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as RecommendationRecycleViewAdapter
        // requireArguments throws when the fragment has no arguments, and toMutableList hands the
        // adapter its own mutable copy of the list; notifyDataSetChanged below redraws every row.
        recommendationAdapter.data = (requireArguments().get("appsInfo") as List<AppInfo>).toMutableList()
        recommendationAdapter.notifyDataSetChanged()
        val adapterCompose =
            this.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as RecommendationRecycleViewAdapter
        // A tap opens the app's store page (the body of ComposeContentWrapper kind 0, its click lambda).
        adapterCompose.content = { _, info ->
            val url = "market://details?id=${info.domain}"
            val marketIntent = Intent().apply {
                action = "android.intent.action.VIEW"
                data = Uri.parse(url)
            }
            Analytics.instance.logEvent("OpenRecommendedApp", mapOf(Pair("AppLink", url)))
            startIntentFromFragment(marketIntent)
        }
    }
}
