/*
 * Declares the Room database with five entity tables at schema version 9 and hands out one shared
 * instance per process. getInstance uses double-checked locking: it reads the volatile INSTANCE
 * without locking, then reads it again inside synchronized, so only one thread builds the database
 * file sawti.db. The builder registers only the migration from 8 to 9.
 */
package com.zallatix.live.db.room

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zallatix.live.db.room.dao.ChatConversationDao
import com.zallatix.live.db.room.dao.ChatMessageDao
import com.zallatix.live.db.room.dao.MusicDao
import com.zallatix.live.db.room.dao.PayRecordDao
import com.zallatix.live.db.room.dao.UserDao
import com.zallatix.live.db.room.entity.ChatConversationEntity
import com.zallatix.live.db.room.entity.ChatMessageEntity
import com.zallatix.live.db.room.entity.MusicEntity
import com.zallatix.live.db.room.entity.PayRecordEntity
import com.zallatix.live.db.room.entity.UserEntity

@Database(
    entities = [
        ChatConversationEntity::class,
        ChatMessageEntity::class,
        MusicEntity::class,
        PayRecordEntity::class,
        UserEntity::class,

    ],
    version = 9, exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatConversationDao(): ChatConversationDao
    abstract fun chatMessageDao(): ChatMessageDao
    abstract fun musicDao(): MusicDao
    abstract fun payRecordDao(): PayRecordDao
    abstract fun userDao(): UserDao



    companion object {
        /**
         * Volatile makes the building thread's write visible to threads on the unlocked fast path.
         */
        @Volatile
        @JvmField
        var INSTANCE: AppDatabase? = null

        @JvmField
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The new premiumNo column is nullable, so existing user rows read back null for
                // it.
                db.execSQL("ALTER TABLE `user` ADD COLUMN `premiumNo` TEXT")
            }
        }

        fun getInstance(application: Application): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // A thread that waited on the lock finds the instance the first thread built and
                // returns it.
                INSTANCE ?: run {
                    val instance = Room
                        .databaseBuilder(
                            application.applicationContext,
                            AppDatabase::class.java,
                            "sawti.db"
                        )
                        .addMigrations(MIGRATION_8_9)
                        .build()
                    INSTANCE = instance
                    // This return exits getInstance itself, not just the run lambda.
                    return instance
                }
            }
        }
    }
}
