/*
 * Lists what MorePresenter may ask of the screen: setting the list, plus one navigation method for
 * each menu id the presenter handles. Loading and retry come from the parent interfaces.
 */
package com.mivaza.more

import com.mivaza.common.Diffable
import com.mivaza.core.LoadingView
import com.mivaza.core.callback.Retryable

interface MoreView : LoadingView, Retryable {
    fun openUnionsOnSocial()
    fun openStore()
    fun setMenuItems(menuItems: Collection<Diffable>)
    fun openNotifications()
    fun openFantasy()
    fun openNewsletter()
    fun openGreatestXv()
    fun showArticle(articleBody: String)
    fun openNewsFeatures()
    fun openSponsors()
    fun openMatchData()
}
