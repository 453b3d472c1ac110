/*
 * The screen is its own TermsView. When the presenter delivers opt-ins, it fills a LinearLayout
 * with one CheckBox per opt-in and tags each box with its entity. On accept, it reads back the
 * tags of the ticked boxes and hands them to the presenter to save.
 */
package com.mivaza.onboarding.screens.terms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import com.mivaza.core.AppDependencies
import com.mivaza.core.BaseMvpController
import com.mivaza.core.BasePresenter
import com.mivaza.model.capture.OptInEntity
import com.mivaza.onboarding.OnBoardingNavigator
import com.mivaza.onboarding.R

/**
 * The last step: accepting saves the ticked opt-ins, then onboarding finishes.
 */
class TermsScreen : BaseMvpController<TermsView>(null), TermsView {

    /**
     * Lazy, so createPresenter and the accept handler share one presenter instance.
     */
    private val termsPresenter by lazy {
        TermsPresenter(AppDependencies.getEntitiesUseCase, AppDependencies.saveItemsUseCase)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.controller_onboarding_terms, container, false)

    override fun createPresenter(): BasePresenter<TermsView> = termsPresenter

    override fun bindView(view: View) {
        super.bindView(view)
        view.findViewById<View>(R.id.btnAccept).setOnClickListener {
            val optIns = view.findViewById<LinearLayout>(R.id.llOptIns)
            // Each child of llOptIns must be a CheckBox tagged with an OptInEntity, as showOptIns
            // builds them; with three boxes and only the second ticked, a one-element list is
            // saved.
            termsPresenter.saveOptIns((0 until optIns.childCount)
                    .map { optIns.getChildAt(it) as CheckBox }
                    .filter { it.isChecked }
                    .map { it.tag as OptInEntity })
        }
    }

    override fun showOptIns(optIns: Collection<OptInEntity>) {
        view?.findViewById<LinearLayout>(R.id.llOptIns)?.apply {
            // Clearing first makes a repeated delivery replace the boxes instead of adding
            // duplicates.
            removeAllViews()
            optIns.forEach { optIn ->
                addView(CheckBox(context).apply {
                    // title is a string resource id.
                    setText(optIn.title)
                    // The tag carries the entity back to the accept handler.
                    tag = optIn
                })
            }
        }
    }

    override fun finishOnBoarding() {
        (activity as OnBoardingNavigator).finishOnBoarding()
    }

    /**
     * Empty: this screen shows no loading state.
     */
    override fun setLoading(loading: Boolean) {
    }
}
