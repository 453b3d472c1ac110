package com.mivaza.core

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar

abstract class BaseMvpController

<V> constructor

(args: Bundle?) : BaseController(args), LoadingView
        where V : LoadingView {

    var presenter: BasePresenter<V>? = null
        private set

    override fun bindView(view: View) {
        super.bindView(view)
        // The presenter is created once and kept across later bindView calls.
        if (presenter == null) {
            presenter = createPresenter()
        }
    }

    abstract fun createPresenter(): BasePresenter<V>

    // The presenter is attached before super.onAttach, so onViewAttached runs with it listening.
    override fun onAttach(view: View) {
        presenter?.run {
            // The cast is unchecked, so the controller itself must implement V.
            attachView(this@BaseMvpController as V)
        }
        super.onAttach(view)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        presenter?.detachView()
    }

    override fun showErrorSnackbar(showRetry: Boolean) {
        // The snackbar stays until it is dismissed. The callback keeps SnackbarState in step.
        // While one is marked shown, a new one is built but show() is skipped.
        view?.let { view ->
            Snackbar.make(view, R.string.error_network, Snackbar.LENGTH_INDEFINITE)
                .apply {
                    if (showRetry) {
                        setAction(R.string.error_retry, RetryClickListener)
                    }
                }
                .run {
                    addCallback(SnackbarCallback())
                    if (!SnackbarState.shown) {
                        show()
                        SnackbarState.shown = true
                    }
                }
        }
    }
}
