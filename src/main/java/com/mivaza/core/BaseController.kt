/*
 * Abstract Conductor controller that fixes the call order that subclasses hook into. When a
 * context becomes available it calls injectDependencies. When the view is built it runs
 * createView, then bindView, then onViewBound. On attach it runs onViewAttached and then
 * loadInitialData. On detach it disposes the territory loader. Errors reported through
 * ErrorHandler are shown by the injected errorVisualiser on the current view.
 */
package com.mivaza.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bluelinelabs.conductor.Controller
import com.mivaza.common.Failure
import com.mivaza.core.base.ErrorHandler
import com.mivaza.core.snackbar.ErrorPresenter
import com.mivaza.core.territory.TerritoryTableLoader
import javax.inject.Inject

abstract class BaseController

constructor(args: Bundle? = null) : Controller(args), ErrorHandler {

    // The loader is read from AppDependencies on first use, not when the controller is constructed.
    private val territoryLoaderLazy by lazy {
        AppDependencies.territoryTableLoader
    }

    protected val territoryLoader: TerritoryTableLoader
        get() = territoryLoaderLazy

    @Inject
    lateinit var errorVisualiser: ErrorPresenter

    override fun onContextAvailable(context: Context) {
        super.onContextAvailable(context)
        injectDependencies(context)
    }

    // Conductor gives the context before the first onCreateView, so injected members are set when
    // bindView runs. A new host activity injects again.
    open fun injectDependencies(context: Context) {}

    // bindView runs before onViewBound, so the image request in loadImage has already started when
    // a subclass's onViewBound sees the view.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = createView(inflater, container)
        bindView(view)
        onViewBound(view)
        return view
    }

    open fun onViewBound(view: View) {}

    // loadInitialData follows onViewAttached on every attach.
    override fun onAttach(view: View) {
        super.onAttach(view)
        onViewAttached(view)
        loadInitialData(view)
    }

    open fun onViewAttached(view: View) {}

    open fun loadInitialData(view: View) {}

    // Returning null here makes loadImage skip the territory request entirely.
    open fun findImageView(view: View): ImageView? {
        return null
    }

    open fun bindView(view: View) {
        loadImage(view)
    }

    open fun loadImage(view: View) {
        findImageView(view)?.let {
            // The loader hands back an image resource, and Glide loads it into the view found
            // above.
            territoryLoader.loadFirstTerritory { imageRes -> GlideApp.with(view).load(imageRes).into(it) }
        }
    }

    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup): View

    override fun onError(throwable: Failure) {
        // Does nothing when no view is set, so an error arriving after the view is gone is
        // dropped.
        view?.let { view -> errorVisualiser.showError(view, throwable) }
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // The image is only requested from bindView, so a reattach that reuses the same view does
        // not request it again after this dispose.
        territoryLoader.dispose()
    }
}
