package com.mivaza.data.repository3

import com.mivaza.f.b.table.TableEntity
import e.a.g_2

interface TableRepository {
    /**
     * Rows are TableEntity, whose isSameItem identifies rows by position alone.
     */
    fun getTable(fixturesSourceId: String): g_2<Collection<TableEntity>>
}
