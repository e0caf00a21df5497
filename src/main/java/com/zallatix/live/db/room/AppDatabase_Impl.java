/*
 * Implements the Room database for five tables: chat conversations, chat messages, music entries,
 * pay records and users, at schema version 9. createOpenHelper wraps a RoomOpenHelper delegate in
 * the configured SQLite helper, so table creation, destructive rebuilds, schema checks and open
 * hooks all run through that delegate. When the database opens, the delegate stores it and starts
 * the invalidation tracker, which watches the same five table names that createInvalidationTracker
 * lists. DAO accessors create each DAO at most once per database object, using double-checked
 * locking on this instance and volatile fields. clearAllTables empties every table in one
 * transaction, then checkpoints the log and compacts the file.
 */
package com.zallatix.live.db.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zallatix.live.db.room.dao.ChatConversationDao;
import com.zallatix.live.db.room.dao.ChatConversationDao_Impl;
import com.zallatix.live.db.room.dao.ChatMessageDao;
import com.zallatix.live.db.room.dao.ChatMessageDao_Impl;
import com.zallatix.live.db.room.dao.MusicDao;
import com.zallatix.live.db.room.dao.MusicDaoDeletionOrUpdateAdapter;
import com.zallatix.live.db.room.dao.MusicDaoSharedStatement;
import com.zallatix.live.db.room.dao.MusicDao_Impl;
import com.zallatix.live.db.room.dao.PayRecordDao;
import com.zallatix.live.db.room.dao.PayRecordDao_Impl;
import com.zallatix.live.db.room.dao.UserDao;
import com.zallatix.live.db.room.dao.UserDao_Impl;
import com.zallatix.live.db.room.dao.UserInsertAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills in the hooks that AppDatabase leaves abstract. Table names, columns and key layout have to
 * match in four places: the CREATE statements, the schema check, the invalidation tracker's table
 * list and clearAllTables.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile so that a thread on the unlocked fast path of an accessor sees a
     * fully built DAO. The field stays null until its accessor is first called, and all five
     * fields follow the same rule.
     */
    public volatile ChatConversationDao _chatConversationDao;

    public volatile ChatMessageDao _chatMessageDao;

    public volatile MusicDao _musicDao;

    public volatile PayRecordDao _payRecordDao;

    public volatile UserDao _userDao;

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The delegate is built for version 9. RoomOpenHelper compares this number with the stored
        // version to decide whether to create, migrate or rebuild. The first hash string passed
        // after the delegate must equal the one written into room_master_table below, or opening
        // an existing file fails the identity check.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Each table is created only if it is missing. The NOT NULL flags here must line
                // up with the notNull arguments in onValidateSchema, so changing a column in only
                // one place makes validation fail on the next open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_conversation` (`USER_ID` TEXT NOT NULL, `OWNER_UID` TEXT, `MSG_ID` TEXT, `MSG_SEQ` INTEGER, `CHAT_ID` TEXT, `CHAT_TYPE` INTEGER NOT NULL, `FRESH_CODE` INTEGER, `MSG_TYPE` INTEGER NOT NULL, `NAME` TEXT, `AVATAR` TEXT, `UNREAD_COUNT` INTEGER NOT NULL, `DESC` TEXT, `SEND_TIME` INTEGER, `PREVIOUS_MSG_SEQ` INTEGER, PRIMARY KEY(`USER_ID`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`MSG_ID` TEXT NOT NULL, `CHAT_ID` TEXT, `FROM_UID` INTEGER, `TO_UID` INTEGER, `CONTENT_TYPE` INTEGER NOT NULL, `MSG_TYPE` INTEGER NOT NULL, `TEXT` TEXT, `IMAGE_URL` TEXT, `GIFT_NAME` TEXT, `GIFT_COUNT` INTEGER, `GIFT_URL` TEXT, `SEND_TIME` INTEGER, `MSG_SEQ` INTEGER, `IS_RECEIVED` INTEGER NOT NULL, `PREVIOUS_MSG_SEQ` INTEGER, PRIMARY KEY(`MSG_ID`))");
                // id is declared NOT NULL and is the only key column, so each music row needs its
                // own integer id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sawti_music` (`id` INTEGER NOT NULL, `SOO_ID` TEXT, `DELETED` INTEGER NOT NULL, `IS_IN_PLAYER_LIST` INTEGER NOT NULL, `FILE_SIZE` INTEGER NOT NULL, `INSERT_TIME` INTEGER, `NAME` TEXT, `ALBUM_ID` TEXT, `ALBUM_INDEX` TEXT, `ALBUM_NAME` TEXT, `ARTIST_IDS_JSON` TEXT, `ARTIST_INDEX` TEXT, `ARTIST_NAMES_JSON` TEXT, `LOCAL_URI` TEXT, `DURATION` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // account_id is the primary key, so each account holds at most one pay record row,
                // and inserting a second row for the same account clashes on the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `pay_record` (`account_id` TEXT NOT NULL, `google_order_id` TEXT, `product_id` TEXT, `billing_product_type` TEXT, `purchase_token` TEXT, `purchase_status` INTEGER NOT NULL, `is_acknowledged` INTEGER NOT NULL, `is_client_consumed` INTEGER NOT NULL, `is_server_consumed` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`account_id`))");
                // uid is an INTEGER primary key with no NOT NULL, so in SQLite it aliases the
                // rowid and an insert with a null uid receives an automatically assigned value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER, `nickname` TEXT, `avatar` TEXT, `premiumNo` TEXT, `userId` INTEGER, `vipLevel` INTEGER, `avatarFrameId` INTEGER, `wealthLevel` INTEGER, `charmLevel` INTEGER, `gameLevel` INTEGER, `tags` TEXT, PRIMARY KEY(`uid`))");
                // room_master_table holds the identity hash that Room reads on open to confirm the
                // file matches this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so creating the
                // tables again overwrites the hash rather than adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd918636d7b8e52e7e93ec3dbcc9936b3')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Used for destructive migration. Only the five entity tables are dropped;
                // room_master_table stays and is rewritten when createAllTables runs again.
                db.execSQL("DROP TABLE IF EXISTS `chat_conversation`");
                db.execSQL("DROP TABLE IF EXISTS `chat_message`");
                db.execSQL("DROP TABLE IF EXISTS `sawti_music`");
                db.execSQL("DROP TABLE IF EXISTS `pay_record`");
                db.execSQL("DROP TABLE IF EXISTS `user`");
                // The callback list is read once into a local. It is null when no callbacks were
                // registered, and in that case notification is skipped.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Runs after the tables exist, so registered callbacks can seed data into them.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The database is stored before the tracker is initialised and before callbacks
                // run, so any query a callback issues through this object finds an open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Before migrations run, this removes Room's full-text content-sync triggers; none
                // of the five tables here is a full-text table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing is recreated after migrating, because the schema declares no views or
            // full-text tables.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // Builds the expected layout of each table and compares it with what TableInfo.read
            // finds in the file. It stops at the first mismatch, checking in this order:
            // chat_conversation, chat_message, sawti_music, pay_record, user. The failure message
            // carries the entity name plus the expected and found layouts, which is the quickest
            // way to spot a column that drifted.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase db) {
                // The capacity 14 matches the column count. The Column arguments are the name, the
                // declared type, notNull, the position within the primary key (1 for the single
                // key column, 0 for the rest) and a null default. For example, USER_ID is TEXT,
                // not null and at key position 1.
                final HashMap<String, TableInfo.Column> _columnsChatConversation = new HashMap<String, TableInfo.Column>(14);
                _columnsChatConversation.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatConversation.put("OWNER_UID", new TableInfo.Column("OWNER_UID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatConversation.put("MSG_ID", new TableInfo.Column("MSG_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatConversation.put("MSG_SEQ", new TableInfo.Column("MSG_SEQ", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatConversation.put("CHAT_ID", new TableInfo.Column("CHAT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatConversation.put("CHAT_TYPE", new TableInfo.Column("CHAT_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatConversation.put("FRESH_CODE", new TableInfo.Column("FRESH_CODE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatConversation.put("MSG_TYPE", new TableInfo.Column("MSG_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatConversation.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatConversation.put("AVATAR", new TableInfo.Column("AVATAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatConversation.put("UNREAD_COUNT", new TableInfo.Column("UNREAD_COUNT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatConversation.put("DESC", new TableInfo.Column("DESC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatConversation.put("SEND_TIME", new TableInfo.Column("SEND_TIME", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatConversation.put("PREVIOUS_MSG_SEQ", new TableInfo.Column("PREVIOUS_MSG_SEQ", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The foreign-key and index sets are empty, so the expected table declares
                // neither.
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatConversation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatConversation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatConversation = new TableInfo("chat_conversation", _columnsChatConversation, _foreignKeysChatConversation, _indicesChatConversation);
                final TableInfo _existingChatConversation = TableInfo.read(db, "chat_conversation");
                // Any difference in a column's name, type, nullability or key position makes
                // equals false, and the table is then reported as invalid.
                if (!_infoChatConversation.equals(_existingChatConversation)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat_conversation(com.zallatix.live.db.room.entity.ChatConversationEntity).\n"
                            + " Expected:\n" + _infoChatConversation + "\n"
                            + " Found:\n" + _existingChatConversation);
                }
                // Same check for chat_message. Its key MSG_ID is a text column, and four columns
                // are not null: MSG_ID, CONTENT_TYPE, MSG_TYPE and IS_RECEIVED.
                final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(15);
                _columnsChatMessage.put("MSG_ID", new TableInfo.Column("MSG_ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("CHAT_ID", new TableInfo.Column("CHAT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("FROM_UID", new TableInfo.Column("FROM_UID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("TO_UID", new TableInfo.Column("TO_UID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("CONTENT_TYPE", new TableInfo.Column("CONTENT_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("MSG_TYPE", new TableInfo.Column("MSG_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("TEXT", new TableInfo.Column("TEXT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("IMAGE_URL", new TableInfo.Column("IMAGE_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("GIFT_NAME", new TableInfo.Column("GIFT_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("GIFT_COUNT", new TableInfo.Column("GIFT_COUNT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("GIFT_URL", new TableInfo.Column("GIFT_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("SEND_TIME", new TableInfo.Column("SEND_TIME", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("MSG_SEQ", new TableInfo.Column("MSG_SEQ", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("IS_RECEIVED", new TableInfo.Column("IS_RECEIVED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("PREVIOUS_MSG_SEQ", new TableInfo.Column("PREVIOUS_MSG_SEQ", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
                final TableInfo _existingChatMessage = TableInfo.read(db, "chat_message");
                if (!_infoChatMessage.equals(_existingChatMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat_message(com.zallatix.live.db.room.entity.ChatMessageEntity).\n"
                            + " Expected:\n" + _infoChatMessage + "\n"
                            + " Found:\n" + _existingChatMessage);
                }
                // Same check for sawti_music. The five not-null columns are id, DELETED,
                // IS_IN_PLAYER_LIST, FILE_SIZE and DURATION, matching its CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsSawtiMusic = new HashMap<String, TableInfo.Column>(15);
                _columnsSawtiMusic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("SOO_ID", new TableInfo.Column("SOO_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("DELETED", new TableInfo.Column("DELETED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("IS_IN_PLAYER_LIST", new TableInfo.Column("IS_IN_PLAYER_LIST", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("FILE_SIZE", new TableInfo.Column("FILE_SIZE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("INSERT_TIME", new TableInfo.Column("INSERT_TIME", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("ALBUM_ID", new TableInfo.Column("ALBUM_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("ALBUM_INDEX", new TableInfo.Column("ALBUM_INDEX", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("ALBUM_NAME", new TableInfo.Column("ALBUM_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("ARTIST_IDS_JSON", new TableInfo.Column("ARTIST_IDS_JSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("ARTIST_INDEX", new TableInfo.Column("ARTIST_INDEX", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("ARTIST_NAMES_JSON", new TableInfo.Column("ARTIST_NAMES_JSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("LOCAL_URI", new TableInfo.Column("LOCAL_URI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSawtiMusic.put("DURATION", new TableInfo.Column("DURATION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSawtiMusic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSawtiMusic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSawtiMusic = new TableInfo("sawti_music", _columnsSawtiMusic, _foreignKeysSawtiMusic, _indicesSawtiMusic);
                final TableInfo _existingSawtiMusic = TableInfo.read(db, "sawti_music");
                if (!_infoSawtiMusic.equals(_existingSawtiMusic)) {
                    return new RoomOpenHelper.ValidationResult(false, "sawti_music(com.zallatix.live.db.room.entity.MusicEntity).\n"
                            + " Expected:\n" + _infoSawtiMusic + "\n"
                            + " Found:\n" + _existingSawtiMusic);
                }
                // Same check for pay_record. Apart from the key, only the status, flag, counter
                // and time columns are not null, while the order, product and token columns may be
                // null.
                final HashMap<String, TableInfo.Column> _columnsPayRecord = new HashMap<String, TableInfo.Column>(12);
                _columnsPayRecord.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayRecord.put("google_order_id", new TableInfo.Column("google_order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayRecord.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayRecord.put("billing_product_type", new TableInfo.Column("billing_product_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayRecord.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayRecord.put("purchase_status", new TableInfo.Column("purchase_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayRecord.put("is_acknowledged", new TableInfo.Column("is_acknowledged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayRecord.put("is_client_consumed", new TableInfo.Column("is_client_consumed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayRecord.put("is_server_consumed", new TableInfo.Column("is_server_consumed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayRecord.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayRecord.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayRecord.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPayRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPayRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPayRecord = new TableInfo("pay_record", _columnsPayRecord, _foreignKeysPayRecord, _indicesPayRecord);
                final TableInfo _existingPayRecord = TableInfo.read(db, "pay_record");
                if (!_infoPayRecord.equals(_existingPayRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "pay_record(com.zallatix.live.db.room.entity.PayRecordEntity).\n"
                            + " Expected:\n" + _infoPayRecord + "\n"
                            + " Found:\n" + _existingPayRecord);
                }
                // Same check for user. Every column is nullable, including the key.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(11);
                // notNull is false while the key position is 1, which mirrors the CREATE statement
                // where uid has no NOT NULL.
                _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("premiumNo", new TableInfo.Column("premiumNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("vipLevel", new TableInfo.Column("vipLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("avatarFrameId", new TableInfo.Column("avatarFrameId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("wealthLevel", new TableInfo.Column("wealthLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("charmLevel", new TableInfo.Column("charmLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("gameLevel", new TableInfo.Column("gameLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(db, "user");
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(com.zallatix.live.db.room.entity.UserEntity).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // Reached only when all five tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d918636d7b8e52e7e93ec3dbcc9936b3", "27cdbe9251ce99f339b2e0be3a8bf1ed");
        // The helper is configured with the database name from the Room configuration, and the
        // RoomOpenHelper is its callback, so the platform's create, upgrade and open events are
        // routed to the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, the tracker watches the five named tables directly.
        // A table added to the schema but left out of this list would not notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_conversation","chat_message","sawti_music","pay_record","user");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless main-thread queries were allowed in the
        // configuration.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every delete.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `chat_conversation`");
            _db.execSQL("DELETE FROM `chat_message`");
            _db.execSQL("DELETE FROM `sawti_music`");
            _db.execSQL("DELETE FROM `pay_record`");
            _db.execSQL("DELETE FROM `user`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The transaction is always ended first. A full WAL checkpoint then runs, and its
            // cursor is closed at once because only the side effect is wanted. VACUUM runs only
            // when no outer transaction is still open, since SQLite refuses VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Tells Room that none of the five DAOs needs a type converter; each maps to the same
        // empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        final List<Class<?>> _noConverters = Collections.emptyList();
        _typeConvertersMap.put(ChatConversationDao.class, _noConverters);
        _typeConvertersMap.put(ChatMessageDao.class, _noConverters);
        _typeConvertersMap.put(MusicDao.class, _noConverters);
        _typeConvertersMap.put(PayRecordDao.class, _noConverters);
        _typeConvertersMap.put(UserDao.class, _noConverters);
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The empty set means no auto-migration spec has to be supplied when the database is
        // built.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Returns no auto-migrations, so any upgrade to version 9 must come from migrations
        // supplied through the configuration.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public ChatConversationDao chatConversationDao() {
        // Fast path without the lock. The null check is repeated inside the lock because two
        // threads can both see null here. For example, if threads A and B both miss, A creates the
        // DAO, and B then finds it non-null under the lock and returns the same instance.
        if (_chatConversationDao != null) {
            return _chatConversationDao;
        } else {
            synchronized(this) {
                if(_chatConversationDao == null) {
                    _chatConversationDao = new ChatConversationDao_Impl(this);
                }
                return _chatConversationDao;
            }
        }
    }

    @Override
    public ChatMessageDao chatMessageDao() {
        // Same double-checked creation as chatConversationDao, guarded by the same lock on this
        // database.
        if (_chatMessageDao != null) {
            return _chatMessageDao;
        } else {
            synchronized(this) {
                if(_chatMessageDao == null) {
                    _chatMessageDao = new ChatMessageDao_Impl(this);
                }
                return _chatMessageDao;
            }
        }
    }

    @Override
    public MusicDao musicDao() {
        // Same double-checked creation for the music DAO.
        if (_musicDao != null) {
            return _musicDao;
        } else {
            synchronized(this) {
                if(_musicDao == null) {
                    _musicDao = new MusicDao_Impl(this);
                }
                return _musicDao;
            }
        }
    }

    @Override
    public PayRecordDao payRecordDao() {
        // Same lazy pattern, except that the DAO is built with a no-argument constructor and wired
        // field by field inside the lock.
        if (_payRecordDao != null) {
            return _payRecordDao;
        } else {
            synchronized(this) {
                if(_payRecordDao == null) {
                    // The pay record dao gets the database and its statement adapters assigned directly
                    final PayRecordDao_Impl _dao = new PayRecordDao_Impl();
                    // The database reference is set first, because the adapters assigned next
                    // belong to this same database.
                    _dao.__db = this;
                    // The insertion and update slots are filled with adapter objects built from
                    // this database and an int selector. The classes are chosen by what the DAO's
                    // fields accept, not by their names.
                    _dao.__insertionAdapterOfPayRecordEntity = new UserInsertAdapter(this, 4);
                    _dao.__updateAdapterOfPayRecordEntity = new MusicDaoDeletionOrUpdateAdapter(this, 4);
                    // The prepared statement for delete-by-id is shared from a statement class
                    // built on this database.
                    _dao.__preparedStmtOfDeleteById = new MusicDaoSharedStatement(this, 6);
                    new MusicDaoSharedStatement(this, 7);
                    // The DAO is published to the volatile field only after every field is set, so
                    // a thread on the unlocked fast path never gets a partly wired DAO.
                    _payRecordDao = _dao;
                }
                return _payRecordDao;
            }
        }
    }

    @Override
    public UserDao userDao() {
        // Same double-checked creation for the user DAO, the last of the five accessors.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }
}
