/*
 * Wraps one write of a single music row as a Callable; call picks the DAO implementation's
 * insertion, deletion or update adapter and runs it inside one transaction on that
 * implementation's database.
 */
package com.zallatix.live.db.room.dao

import com.zallatix.live.db.room.entity.MusicEntity
import java.util.concurrent.Callable

/** Runs one insert, delete or update of [entity] inside a transaction, chosen by [classId]. */
class MusicDaoWriteCallable(
    private val outer: MusicDao_Impl,
    private val entity: MusicEntity,
    private val classId: Int,
) : Callable<Unit> {
    override fun call() {
        // Only 0 selects insert and 1 selects delete; every other classId, including negative or
        // unknown values, falls through to update.
        when (classId) {
            INSERT -> {
                val db = outer.__db
                db.beginTransaction()
                try {
                    outer.__insertionAdapterOfMusicEntity.insert(entity)
                    // Marking success before endTransaction commits the write; if the adapter
                    // throws, this line is skipped and endTransaction in finally rolls the
                    // transaction back.
                    db.setTransactionSuccessful()
                } finally { db.endTransaction() }
            }
            DELETE -> {
                val db = outer.__db
                db.beginTransaction()
                try {
                    outer.__deletionAdapterOfMusicEntity.handle(entity)
                    db.setTransactionSuccessful()
                } finally { db.endTransaction() }
            }
            else -> {
                val db = outer.__db
                db.beginTransaction()
                try {
                    outer.__updateAdapterOfMusicEntity.handle(entity)
                    db.setTransactionSuccessful()
                } finally { db.endTransaction() }
            }
        }
    }

    private companion object {
        const val INSERT = 0
        const val DELETE = 1
    }
}
