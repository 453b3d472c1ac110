package com.mivaza.core.base

import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.mivaza.common.Failure
import com.mivaza.core.snackbar.ErrorPresenter

/**
 * Base class for specific view error support
 */
open class ErrorFragment : Fragment(), ErrorHandler {

    /**
     * Must be assigned before onError runs while a view exists, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var errorVisualiser: ErrorPresenter

    private fun goBack(): Boolean {
        activity?.onBackPressed()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //return goBack if the item id is home or call the default implementation passing the item
        return if (item.itemId == android.R.id.home) {
            // Sends the home/up press through the activity's back handling and returns true so the
            // item counts as handled.
            goBack()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onError(error: Failure) {
        //call the show error presenter method, passing the root view and the error
        view?.let {
            errorVisualiser.showError(it, error)
        }
    }

    //method to clear the error view
    open fun clearErrorView() {
        throw NullPointerException()
    }

    // call the clear error view method in the on destroy view method
    override fun onDestroyView() {
        super.onDestroyView()
        clearErrorView()
    }
}
