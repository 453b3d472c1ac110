/*
 * RecyclerView adapter that takes new lists through submitList, diffs them on the IO scheduler and
 * applies them on the main thread, one at a time. pendingUpdates is a queue whose head is the list
 * being diffed. When a diff finishes, the head is dropped, and if more lists are waiting only the
 * newest is diffed next. View types come from each item's getItemId.
 */
package com.mivaza.core

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivaza.R
import com.mivaza.common.Diffable
import com.mivaza.sponsor.SponsorViewHolder
import com.mivaza.utils.TableDiffCallback
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayDeque

abstract class ItemListAdapter : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Replaced only in the main-thread diff callback, together with dispatchUpdatesTo, so the
     * count and binding always match the last applied diff.
     */
    private var items: List<Diffable> = ArrayList()
    private val pendingUpdates = ArrayDeque<List<Diffable>>()

    private fun diffSingle(callback: DiffUtil.Callback): Single<DiffUtil.DiffResult> {
        return Single.fromCallable { DiffUtil.calculateDiff(callback) }
    }

    @SuppressLint("CheckResult")
    private fun dispatchUpdates(newItems: List<Diffable>) {
        // The diff always starts from the list last applied, not from the list queued before.
        val callback = TableDiffCallback(oldItems = items, newItems = newItems)

        diffSingle(callback)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<DiffUtil.DiffResult> {
            override fun accept(result: DiffUtil.DiffResult) {
                items = newItems
                result.dispatchUpdatesTo(this@ItemListAdapter)
                // Drops the head, which is the list just applied.
                pendingUpdates.remove()

                if (pendingUpdates.isEmpty()) {
                    return
                }

                // Skip intermediate lists and diff only the latest one
                if (pendingUpdates.size > 1) {
                    // Example: A finishes while B, C and D are waiting. Only D is kept, and the
                    // next diff runs from A straight to D.
                    val item = pendingUpdates.peekLast()
                    pendingUpdates.clear()
                    pendingUpdates.add(item)
                }

                dispatchUpdates(pendingUpdates.peek())
            }
        })
    }

    fun submitList(items: List<Diffable>) {
        pendingUpdates.add(items)

        // A size of one means no diff is running, so one starts now. Otherwise the list waits
        // until the running diff's callback picks it up.
        if (pendingUpdates.size == 1) {
            dispatchUpdates(items)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            // Only items whose getItemId returns 4002 can be shown; any other id throws here.
            4002 -> {
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.view_sponsor_item, viewGroup, false)
                    .let(::SponsorViewHolder)
            }
            else -> {
                throw RuntimeException("Item type not been implemented.")
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        val item = items[position]
        viewHolder.bind(item, position)
    }

    /**
     * The view type is each item's getItemId, so it must match a case in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].getItemId()
}
