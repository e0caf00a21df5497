/*
 * Saves one edited profile field: classId chooses nickname, sex or bio, and p1 is cast to that
 * field's type. The value goes to activity.updateUserInfo, whose trailing lambda copies it into
 * UserManager.
 */
package com.zallatix.live.ui.setting

import com.zallatix.live.manager.UserManager

internal class UserInfoUpdater(
    val activity: EditMeActivity,
    val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                // A null or wrongly typed p1 makes this cast throw.
                val new = p1 as String
                activity.updateUserInfo(nickname = new) {
                    UserManager.nickname = new
                }
            }
            1 -> {
                val new = p1 as Int
                activity.updateUserInfo(sex = new) {
                    UserManager.sex = new
                }
            }
            else -> {
                val new = p1 as String
                activity.updateUserInfo(bio = new) {
                    UserManager.bio = new
                }
            }
        }
    }
}
