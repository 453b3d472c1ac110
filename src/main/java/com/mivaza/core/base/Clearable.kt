package com.mivaza.core.base

//disposable leak prevention
interface Clearable {
    /**
     * BasePresenter resets its loading states here, so call it once the owner is finished.
     */
    fun clear()
}
