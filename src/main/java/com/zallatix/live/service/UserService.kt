/*
 * Keeps user profiles in a local Room cache and talks to the follow and user-info endpoints.
 * fetchUserInfo first hands back any cached profile, then fetches a fresh one. It writes the
 * result back only when the content differs, and calls back again only when the data changed or
 * nothing was cached. The follow check and follow set calls invoke their callbacks only on
 * success.
 */
package com.zallatix.live.service

import com.zallatix.live.rxhttp.addQuery
import com.blankj.utilcode.util.Utils
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.db.room.entity.UserEntity
import com.zallatix.live.dto.UserInfoResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.await

object UserService {
    /**
     * Compares every cached column. Tags are parsed and re-serialized on both sides, so JSON
     * strings that differ only in formatting count as equal. Tags for which parseJsonList returns
     * null count as an empty list.
     */
    private fun UserEntity.sameContent(other: UserEntity): Boolean {
        return uid == other.uid &&
            nickname == other.nickname &&
            avatar == other.avatar &&
            premiumNo == other.premiumNo &&
            userId == other.userId &&
            vipLevel == other.vipLevel &&
            avatarFrameId == other.avatarFrameId &&
            wealthLevel == other.wealthLevel &&
            charmLevel == other.charmLevel &&
            gameLevel == other.gameLevel &&
            AppJsonTools.toJsonString(AppJsonTools.parseJsonList(String::class.java, tags) ?: emptyList<String>()) ==
                AppJsonTools.toJsonString(AppJsonTools.parseJsonList(String::class.java, other.tags) ?: emptyList<String>())
    }

    /**
     * Builds a user info object from the locally cached entity; fields that are not cached stay null.
     */
    private fun UserEntity.toUserInfoResp(): UserInfoResp {
        // Tags are stored as a JSON string; null entries are dropped and missing tags become an
        // empty list.
        val tagList = AppJsonTools.parseJsonList(String::class.java, tags)?.filterNotNull() ?: emptyList<String>()
        return UserInfoResp(
            uid, nickname, avatar, premiumNo, userId, null, null, null,
            vipLevel, avatarFrameId, null, null, null, null, null, wealthLevel, charmLevel,
            gameLevel, null, tagList
        )
    }

    /**
     * 检查是否喜欢用户
     */
    suspend fun checkUserIfLike(userId: String, callback: (Boolean) -> Unit) {
        runCatching {
            RxHttp.get("/api/follow/check")
                .addQuery("targetUid", userId)
                .await<Boolean>()
        }.onSuccess {
            // On failure the callback is never called, so the caller sees no result at all.
            callback.invoke(it)
        }
    }

    suspend fun fetchUserInfo(
        userId: String,
        callback: (UserInfoResp, Boolean) -> Unit,
        onError: ((Throwable, Boolean) -> Unit)? = null
    ) {
        // A non-numeric id gives null, which skips the cache lookup and leaves the response uid as
        // the only possible key.
        val currentUid = userId.toLongOrNull()
        val cachedUser = currentUid?.let {
            AppDatabase.getInstance(Utils.getApp()).userDao().getUserByUid(it)
        }
        var hasCachedUserInfo = false
        val cachedInfo = cachedUser?.toUserInfoResp()
        cachedInfo?.let {
            hasCachedUserInfo = true
            // The second argument true marks the data as coming from the cache.
            callback.invoke(it, true)
        }

        runCatching {
            RxHttp.get("/api/user/info")
                .addQuery("targetUid", userId)
                .await<UserInfoResp>()
        }.onSuccess {
            // The key prefers the server uid and falls back to the requested id; if both are null
            // nothing is saved.
            val responseEntity = (it.uid ?: currentUid)?.let { uid ->
                UserEntity(
                    uid = uid,
                    nickname = it.nickname,
                    avatar = it.avatar,
                    premiumNo = it.premiumNo,
                    userId = it.userId,
                    vipLevel = it.vipLevel,
                    avatarFrameId = it.avatarFrameId,
                    wealthLevel = it.wealthLevel,
                    charmLevel = it.charmLevel,
                    gameLevel = it.gameLevel,
                    tags = AppJsonTools.toJsonString(it.tags ?: emptyList<String>())
                )
            }
            val shouldRefresh = if (responseEntity != null) {
                // cpUser is checked separately because sameContent does not cover it. For example,
                // a cached entry whose fields all match and whose cpUser is equal produces no
                // second callback.
                cachedUser == null || cachedInfo?.cpUser != it.cpUser || !cachedUser.sameContent(responseEntity)
            } else {
                // A null entity implies a null requested id, so nothing was cached and this is
                // always true.
                !hasCachedUserInfo
            }
            responseEntity?.let {
                // Skips the database write when the stored row already matches.
                if (cachedUser == null || !cachedUser.sameContent(it)) {
                    AppDatabase.getInstance(Utils.getApp()).userDao().saveUser(it)
                }
            }
            if (shouldRefresh) {
                // The second argument false marks the data as fresh from the network.
                callback.invoke(it, false)
            }
        }.onFailure { error ->
            onError?.invoke(error, hasCachedUserInfo)
        }
    }

    /**
     * 喜欢或取消喜欢用户
     */
    suspend fun likeOrUndoSomeone(uid: String, like: Boolean, callback: () -> Unit) {
        runCatching {
            // isAdd is 1 to follow and 0 to unfollow; uid is the current user taken from
            // AuthManager.
            RxHttp.postForm("/api/follow/set")
                .add("isAdd", if(like) 1 else 0)
                .add("uid", AuthManager.getLongUserId())
                .add("targetUid", uid)
                .await<Any>()
        }.onSuccess {
            // The response body is ignored; only success triggers the callback.
            callback.invoke()
        }
    }
}
