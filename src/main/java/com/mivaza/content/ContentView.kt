/*
 * Contract a content list screen offers its presenter: loading and retry handling plus showing
 * entities with optional territory info.
 */
package com.mivaza.content

import com.mivaza.core.LoadingView
import com.mivaza.core.callback.Retryable
import com.mivaza.data.model.BaseEntity
import com.mivaza.data.model.TerritorySupport

interface ContentView : LoadingView, Retryable {

    fun showContent(info: TerritorySupport? = null, content: Collection<BaseEntity>)

}
