/*
 * Streams the standings rows for one fixtures source id.
 */
package com.mivaza.data.repository3

import com.mivaza.f.b.table.TableEntity
import io.reactivex.Flowable

interface TableRepository {
    fun getTable(fixturesSourceId: String): Flowable<Collection<TableEntity>>
}
