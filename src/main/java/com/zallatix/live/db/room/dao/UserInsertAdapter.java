/*
 * Supplies the SQL and the parameter binding that Room's EntityInsertionAdapter uses to write one
 * of five entity types, chosen by variant: a user, chat conversation, chat message, music entry or
 * pay record. createQuery returns an INSERT OR REPLACE statement for the chosen table. bind fills
 * that statement's one-based ? placeholders from the entity's fields, in the same column order.
 * The base adapter prepares the statement from createQuery and calls bind for each entity before
 * it runs the insert, so the two switches must stay in step. A column added to one switch but not
 * the other shifts every later parameter. The entity given to bind must be the type its case casts
 * to.
 */
package com.zallatix.live.db.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallatix.live.db.room.entity.ChatConversationEntity;
import com.zallatix.live.db.room.entity.ChatMessageEntity;
import com.zallatix.live.db.room.entity.MusicEntity;
import com.zallatix.live.db.room.entity.PayRecordEntity;
import com.zallatix.live.db.room.entity.UserEntity;

public final class UserInsertAdapter extends EntityInsertionAdapter {
    // Selects the table this adapter writes to: 0 user, 1 conversation, 2 message, 3 music, else pay record.
    public final int variant;

    /**
     * Any int is accepted. The value is fixed for the adapter's lifetime, so the SQL from
     * createQuery and the values from bind always refer to the same table.
     */
    public UserInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    /**
     * With INSERT OR REPLACE, a new row that conflicts with an existing row on a unique or primary
     * key constraint replaces that row instead of failing. In each string the number of
     * placeholders equals the number of listed columns: 11, 14, 15, 15 and 12.
     */
    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR REPLACE INTO `user` (`uid`,`nickname`,`avatar`,`premiumNo`,`userId`,`vipLevel`,`avatarFrameId`,`wealthLevel`,`charmLevel`,`gameLevel`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `chat_conversation` (`USER_ID`,`OWNER_UID`,`MSG_ID`,`MSG_SEQ`,`CHAT_ID`,`CHAT_TYPE`,`FRESH_CODE`,`MSG_TYPE`,`NAME`,`AVATAR`,`UNREAD_COUNT`,`DESC`,`SEND_TIME`,`PREVIOUS_MSG_SEQ`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `chat_message` (`MSG_ID`,`CHAT_ID`,`FROM_UID`,`TO_UID`,`CONTENT_TYPE`,`MSG_TYPE`,`TEXT`,`IMAGE_URL`,`GIFT_NAME`,`GIFT_COUNT`,`GIFT_URL`,`SEND_TIME`,`MSG_SEQ`,`IS_RECEIVED`,`PREVIOUS_MSG_SEQ`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `sawti_music` (`id`,`SOO_ID`,`DELETED`,`IS_IN_PLAYER_LIST`,`FILE_SIZE`,`INSERT_TIME`,`NAME`,`ALBUM_ID`,`ALBUM_INDEX`,`ALBUM_NAME`,`ARTIST_IDS_JSON`,`ARTIST_INDEX`,`ARTIST_NAMES_JSON`,`LOCAL_URI`,`DURATION`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Variants other than 0 to 3 land here, the same set that reaches the default
                // branch of bind, so they stay paired.
                return "INSERT OR REPLACE INTO `pay_record` (`account_id`,`google_order_id`,`product_id`,`billing_product_type`,`purchase_token`,`purchase_status`,`is_acknowledged`,`is_client_consumed`,`is_server_consumed`,`retry_count`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Indexes follow the column list of the matching createQuery string. For a user, uid binds to
     * 1 and tags to 11. Fields copied into a boxed local are checked and bind SQL NULL when null.
     * Fields passed straight to a bind call have no null branch.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 0: {
                UserEntity userEntity = (UserEntity) entity;
                Long uid = userEntity.uid;
                if (uid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, uid.longValue());
                }
                String nickname = userEntity.nickname;
                if (nickname == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, nickname);
                }
                String avatar = userEntity.avatar;
                if (avatar == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, avatar);
                }
                String premiumNo = userEntity.premiumNo;
                if (premiumNo == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, premiumNo);
                }
                Long userId = userEntity.userId;
                if (userId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, userId.longValue());
                }
                Integer vipLevel = userEntity.vipLevel;
                if (vipLevel == null) {
                    statement.bindNull(6);
                } else {
                    // The Integer is unboxed and widened to long because bindLong is the only
                    // integer binder. For example, vipLevel 3 binds as 3L.
                    statement.bindLong(6, vipLevel.intValue());
                }
                Integer avatarFrameId = userEntity.avatarFrameId;
                if (avatarFrameId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, avatarFrameId.intValue());
                }
                Integer wealthLevel = userEntity.wealthLevel;
                if (wealthLevel == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, wealthLevel.intValue());
                }
                Integer charmLevel = userEntity.charmLevel;
                if (charmLevel == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, charmLevel.intValue());
                }
                Integer gameLevel = userEntity.gameLevel;
                if (gameLevel == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, gameLevel.intValue());
                }
                String tags = userEntity.tags;
                if (tags == null) {
                    statement.bindNull(11);
                    // Every case returns after binding its last parameter. Without that return,
                    // control would fall into the next case and cast the entity to the wrong type.
                    return;
                } else {
                    statement.bindString(11, tags);
                    return;
                }
            }
            case 1: {
                ChatConversationEntity chatConversationEntity = (ChatConversationEntity) entity;
                // userId fills the first column, USER_ID, and is bound without a null branch,
                // unlike the nullable string columns around it.
                statement.bindString(1, chatConversationEntity.userId);
                String ownerUid = chatConversationEntity.ownerUid;
                if (ownerUid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ownerUid);
                }
                String msgId = chatConversationEntity.msgId;
                if (msgId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, msgId);
                }
                Long msgSeq = chatConversationEntity.msgSeq;
                if (msgSeq == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, msgSeq.longValue());
                }
                String chatId = chatConversationEntity.chatId;
                if (chatId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, chatId);
                }
                // chatType, msgType and unreadCount are passed straight to bindLong, so they
                // always bind a number, never NULL.
                statement.bindLong(6, chatConversationEntity.chatType);
                Long freshCode = chatConversationEntity.freshCode;
                if (freshCode == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, freshCode.longValue());
                }
                statement.bindLong(8, chatConversationEntity.msgType);
                String name = chatConversationEntity.name;
                if (name == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, name);
                }
                String avatar = chatConversationEntity.avatar;
                if (avatar == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, avatar);
                }
                statement.bindLong(11, chatConversationEntity.unreadCount);
                String desc = chatConversationEntity.desc;
                if (desc == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, desc);
                }
                Long sendTime = chatConversationEntity.sendTime;
                if (sendTime == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, sendTime.longValue());
                }
                Long previousMsgSeq = chatConversationEntity.previousMsgSeq;
                if (previousMsgSeq == null) {
                    statement.bindNull(14);
                    return;
                } else {
                    statement.bindLong(14, previousMsgSeq.longValue());
                    return;
                }
            }
            case 2: {
                ChatMessageEntity chatMessageEntity = (ChatMessageEntity) entity;
                // msgId fills the first column, MSG_ID, and is bound without a null branch.
                statement.bindString(1, chatMessageEntity.msgId);
                String chatId = chatMessageEntity.chatId;
                if (chatId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, chatId);
                }
                Long fromUid = chatMessageEntity.fromUid;
                if (fromUid == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, fromUid.longValue());
                }
                Long toUid = chatMessageEntity.toUid;
                if (toUid == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, toUid.longValue());
                }
                // contentType and msgType are bound directly as numbers, filling parameters 5 and
                // 6 between the two nullable uid columns and the nullable text.
                statement.bindLong(5, chatMessageEntity.contentType);
                statement.bindLong(6, chatMessageEntity.msgType);
                String text = chatMessageEntity.text;
                if (text == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, text);
                }
                String imageUrl = chatMessageEntity.imageUrl;
                if (imageUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, imageUrl);
                }
                String giftName = chatMessageEntity.giftName;
                if (giftName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, giftName);
                }
                Integer giftCount = chatMessageEntity.giftCount;
                if (giftCount == null) {
                    statement.bindNull(10);
                } else {
                    // A null giftCount binds NULL. Otherwise the count is widened to long, so a
                    // count of 5 binds 5L into GIFT_COUNT.
                    statement.bindLong(10, giftCount.intValue());
                }
                String giftUrl = chatMessageEntity.giftUrl;
                if (giftUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, giftUrl);
                }
                Long sendTime = chatMessageEntity.sendTime;
                if (sendTime == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, sendTime.longValue());
                }
                Long msgSeq = chatMessageEntity.msgSeq;
                if (msgSeq == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, msgSeq.longValue());
                }
                // isReceived is passed straight to bindLong, so it is stored as the number the
                // entity holds. The music and pay record flags, by contrast, are converted from
                // booleans.
                statement.bindLong(14, chatMessageEntity.isReceived);
                Long previousMsgSeq = chatMessageEntity.previousMsgSeq;
                if (previousMsgSeq == null) {
                    statement.bindNull(15);
                    return;
                } else {
                    statement.bindLong(15, previousMsgSeq.longValue());
                    return;
                }
            }
            case 3: {
                MusicEntity musicEntity = (MusicEntity) entity;
                // id fills the first column, id, as a plain number with no null branch.
                statement.bindLong(1, musicEntity.id);
                String songId = musicEntity.songId;
                if (songId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, songId);
                }
                // SQLite has no boolean type, so each flag is stored as 1 or 0. For example,
                // isDeleted true binds 1L into DELETED and inPlayerList false binds 0L into
                // IS_IN_PLAYER_LIST.
                statement.bindLong(3, musicEntity.isDeleted ? 1L : 0L);
                statement.bindLong(4, musicEntity.inPlayerList ? 1L : 0L);
                // Field names differ from column names here: songId goes to SOO_ID, sizeBytes to
                // FILE_SIZE, createdAt to INSERT_TIME and title to NAME. Position, not name,
                // decides which column receives each value.
                statement.bindLong(5, musicEntity.sizeBytes);
                Long createdAt = musicEntity.createdAt;
                if (createdAt == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, createdAt.longValue());
                }
                String title = musicEntity.title;
                if (title == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, title);
                }
                String albumId = musicEntity.albumId;
                if (albumId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, albumId);
                }
                // albumTrackIndex and artistIndex are strings bound with bindString into
                // ALBUM_INDEX and ARTIST_INDEX, not numbers.
                String albumTrackIndex = musicEntity.albumTrackIndex;
                if (albumTrackIndex == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, albumTrackIndex);
                }
                String albumTitle = musicEntity.albumTitle;
                if (albumTitle == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, albumTitle);
                }
                // The artist id and name lists arrive as JSON strings already built on the entity.
                // They are stored as text without parsing.
                String artistIdsJson = musicEntity.artistIdsJson;
                if (artistIdsJson == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, artistIdsJson);
                }
                String artistIndex = musicEntity.artistIndex;
                if (artistIndex == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, artistIndex);
                }
                String artistNamesJson = musicEntity.artistNamesJson;
                if (artistNamesJson == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, artistNamesJson);
                }
                String uri = musicEntity.uri;
                if (uri == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, uri);
                }
                // durationMs fills DURATION, the fifteenth and last placeholder, as a plain number
                // with no null branch.
                statement.bindLong(15, musicEntity.durationMs);
                return;
            }
            default: {
                PayRecordEntity payRecordEntity = (PayRecordEntity) entity;
                // accountId fills account_id, the first column, and is bound without a null
                // branch.
                statement.bindString(1, payRecordEntity.accountId);
                String googleOrderId = payRecordEntity.googleOrderId;
                if (googleOrderId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, googleOrderId);
                }
                String productId = payRecordEntity.productId;
                if (productId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, productId);
                }
                String billingProductType = payRecordEntity.billingProductType;
                if (billingProductType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, billingProductType);
                }
                String purchaseToken = payRecordEntity.purchaseToken;
                if (purchaseToken == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, purchaseToken);
                }
                // purchaseStatus is stored as the number the entity holds, with no null branch.
                statement.bindLong(6, payRecordEntity.purchaseStatus);
                // The acknowledged and consumed flags become 1 or 0. For example, acknowledged
                // true with both consumed flags false binds 1, 0 and 0 into parameters 7 to 9.
                statement.bindLong(7, payRecordEntity.acknowledged ? 1L : 0L);
                statement.bindLong(8, payRecordEntity.clientConsumed ? 1L : 0L);
                statement.bindLong(9, payRecordEntity.serverConsumed ? 1L : 0L);
                // retryCount, createdAt and updatedAt are passed straight to bindLong, filling the
                // last three placeholders in order, 10 to 12.
                statement.bindLong(10, payRecordEntity.retryCount);
                statement.bindLong(11, payRecordEntity.createdAt);
                statement.bindLong(12, payRecordEntity.updatedAt);
                return;
            }
        }
    }
}
