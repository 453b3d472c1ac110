package com.mivaza.more

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivaza.MainActivity
import com.mivaza.R
import com.mivaza.TestApp
import com.mivaza.webview.NestedWebView

/** Shared steps of the More, news, web view and deep link tests: the More tab, its rows, the web view on top. */
object MoreScreens {

    /** Selects the More tab and waits until its list shows [rows] rows. */
    fun openMore(activity: MainActivity, rows: Int = 11): RecyclerView {
        activity.bottomNavigation!!.selectedItemId = R.id.more
        return list(activity, R.id.moreList, rows)
    }

    /** The top screen's list [id] once it has laid out [rows] rows. */
    fun list(activity: MainActivity, id: Int, rows: Int): RecyclerView {
        var list: RecyclerView? = null
        TestApp.idleUntil {
            list = TestApp.top(activity)?.view?.findViewById(id)
            list?.childCount == rows
        }
        return list!!
    }

    /** The row of [list] whose title reads [title]. */
    fun row(list: RecyclerView, title: String) =
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }

    fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }

    /** The web view of the web view screen on top. */
    fun webView(activity: MainActivity): NestedWebView =
        TestApp.top(activity)!!.view!!.findViewById(R.id.webView)
}
