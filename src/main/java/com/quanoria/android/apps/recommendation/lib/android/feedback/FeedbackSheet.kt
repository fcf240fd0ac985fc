/*
 * A sheet that asks the user for feedback. It shows a title and description naming the app, and
 * its button builds a numbered list of questions and passes it to sendUserDataIntent, which
 * dismisses the sheet in its callback. The sheet is the button's click listener, and onViewClicked
 * handles the button id. Both view setup and the click path read the LifecycleManagerImpl
 * singleton, so it must exist before the sheet is shown.
 */
package com.quanoria.android.apps.recommendation.lib.android.feedback

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanoria.android.apps.base.ui.lib.android.sheet.BaseSheet
import com.quanoria.android.apps.base.ui.lib.android.util.sendUserDataIntent
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.recommendation.lib.android.R
import com.quanoria.android.apps.recommendation.lib.android.RecommendationViewerImpl

internal class FeedbackSheet : BaseSheet()
{
    private val tracker = FeedbackManagerImpl()
    
    
    override fun getSheetKey(): String = sheetName
    private val sheetName = "FeedbackSheet"
    
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.recommendation_fragment_feedback, container, false)
    
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // requireNotNull throws IllegalArgumentException when there is no LifecycleManagerImpl
        // instance; the cancellers are bound to the view's lifecycle rather than the fragment's.
        requireNotNull(LifecycleManagerImpl.instance).startCancellers.observeViewLifecycle(viewLifecycleOwner)
        val profileName = requireNotNull(LifecycleManagerImpl.instance).appName
        view.find<TextView>(R.id.title).text =
            view.context.getString(R.string.feedbackTitle, profileName)
        // The description format takes the app name twice.
        view.find<TextView>(R.id.description).text =
            view.context.getString(R.string.feedbackDesc, profileName, profileName)
        
        view.find<TextView>(R.id.button).setOnClickListener(this)
    }
    
    
    override fun onViewClicked(id: Int)
    {
        when (id)
        {
            R.id.button ->
            {
                Analytics.logEvent("FeedbackSendClick")
                val context = requireNotNull(LifecycleManagerImpl.instance).context
                val s = context.getString(R.string.questionFeature1)
                val s2 = context.getString(R.string.questionFeature2)
                val s3 = context.getString(R.string.questionFeature3)
                val s4 = context.getString(R.string.questionFeature4)
                val s5 = context.getString(R.string.questionFeature5)
                val s6 = context.getString(R.string.questionFeature6)
                val s7 = context.getString(R.string.questionFeature7)
                val s8 = context.getString(R.string.questionFeature8)
                val s9 = context.getString(R.string.questionFeature9)
                val fetchData = listOf(s, s2, s3, s4, s5, s6, s7, s8, s9)
                // Config-supplied questions come first; with no viewer instance or no config, only
                // the nine built-in questions remain.
                val predefinedQuestions = RecommendationViewerImpl.instance?.config?.invoke(context) ?: emptyList()
                // Numbering runs across both lists: two config questions give "1. A" and "2. B",
                // then "3." to "11." for the built-ins, joined by three newlines, with two
                // newlines at the end.
                val questions = buildList { addAll(predefinedQuestions); addAll(fetchData) }
                                                   .mapIndexed { i, it -> "${i + 1}. $it" }
                                                   .joinToString("\n\n\n") + "\n\n"
                sendUserDataIntent(questions) { dismiss() }
            }
        }
    }
}
