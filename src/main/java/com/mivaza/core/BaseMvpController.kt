package com.mivaza.core

import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar

abstract class BaseMvpController

<V> constructor

(args: Bundle?) : BaseController(args), LoadingView
        where V : LoadingView {

    private var presenter: BasePresenter<V>? = null

    override fun bindView(view: View) {
        super.bindView(view)
        // The presenter is created once and kept across later bindView calls.
        if (presenter == null) {
            presenter = createPresenter()
        }
    }

    abstract fun createPresenter(): BasePresenter<V>

    override fun q1(view: View) {
        super.q1(view)
        val presenter = presenter
        presenter?.run {
            // The cast is unchecked, so the controller itself must implement V.
            attachView(this@BaseMvpController as V)
        }
    }

    override fun A1(view: View) {
        super.A1(view)
        val presenter = presenter
        presenter?.detachView()
    }

    fun getPresenter(): BasePresenter<V>? {
        return presenter
    }

    override fun showErrorSnackbar(showRetry: Boolean) {
        // The snackbar stays until it is dismissed. The callback keeps SnackbarState in step.
        // While one is marked shown, a new one is built but O() is skipped.
        view?.let { view ->
            Snackbar.make(view, R.string.error_network, Snackbar.LENGTH_INDEFINITE)
                .apply {
                    if (showRetry) {
                        setAction(R.string.error_retry, RetryClickListener)
                    }
                }
                .run {
                    p(SnackbarCallback())
                    if (!SnackbarState.shown) {
                        O()
                        SnackbarState.shown = true
                    }
                }
        }
    }
}
