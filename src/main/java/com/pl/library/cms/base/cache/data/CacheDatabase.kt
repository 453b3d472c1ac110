package com.pl.library.cms.base.cache.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.common.creator.ValueFactory

/**
 * Room generates the concrete subclass, and the database file is named after this class's simple
 * name.
 */
abstract class CacheDatabase : RoomDatabase() {

    // Builds the database on first request; schema changes drop the old data
    companion object DatabaseHolder : ValueFactory<CacheDatabase, Context>({ context ->
        Room.databaseBuilder(context, CacheDatabase::class.java, CacheDatabase::class.java.simpleName)
            .fallbackToDestructiveMigration().build()
    })
}
