/*
 * Holds the profile fields being edited as Compose state. They start empty, with sex at 0, until
 * init copies the current values from UserManager.
 */
package com.zallatix.live.ui.setting.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.zallatix.live.manager.UserManager

class EditMeViewModel : ViewModel() {
    val avatar = mutableStateOf("")
    val nickname = mutableStateOf("")
    val sex  = mutableStateOf<Int?>(0)
    val bio = mutableStateOf("")

    val birthDay = mutableStateOf("")

    /**
     * Overwrites every field, so calling it again discards any edits made in the UI since the last
     * call.
     */
    fun init() {
        avatar.value = UserManager.avatar
        nickname.value = UserManager.nickname
        sex.value = UserManager.sex
        bio.value = UserManager.bio
        birthDay.value = UserManager.birthDay
    }

}
