/*
 * Handles an AppUpdateInfo result from Play's in-app update API in one of two modes chosen by
 * classId. In mode 0 it decides whether AppUpdateHelper should start a flexible update, and limits
 * repeat prompts using a date and a version stored through SPUtils. Any other classId only checks
 * whether an update has already been downloaded and, if so, asks the helper to show the install
 * dialog.
 */
package com.zallatix.live.manager

import android.util.Log
import com.zallatix.live.ui.AppUpdateHelper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class AppUpdateInfoListener(
    private val editor: AppUpdateHelper,
    private val classId: Int,
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        when (classId) {
            0 -> {
                val updateAvailability = info.updateAvailability()
                val availableVersionCode = info.availableVersionCode()
                val allowsFlexible = info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                LogUtils.log(
                    Log.DEBUG,
                    "AppUpdateManager",
                    "App update info -> availability: $updateAvailability, versionCode: $availableVersionCode, flexibleUpdateAllowed: $allowsFlexible"
                )
                // Only flexible updates are handled; when Play does not allow one, nothing
                // happens.
                if (!allowsFlexible) return
                when (updateAvailability) {
                    UpdateAvailability.UPDATE_AVAILABLE -> {
                        val date =
                            SPUtils.getInstance("").getString(
                                "UPDATE_DIALOG_DATE",
                                ""
                            )
                        val frequency =
                            SimpleDateFormat(
                                "yyyyMMdd",
                                Locale.ENGLISH
                            ).format(Date())
                        // If the stored UPDATE_DIALOG_DATE equals today's yyyyMMdd, the flow
                        // launches only for a version newer than the stored UPDATE_APP_VERSION.
                        // For example, a stored 41 with 42 available launches, and 41 available
                        // does not. A missing or non-numeric stored version becomes -1, so any
                        // available code passes.
                        if (date == frequency) {
                            val versionCode =
                                SPUtils.getInstance("").getString(
                                    "UPDATE_APP_VERSION",
                                    ""
                                )
                            val updatedCode = versionCode.toIntOrNull() ?: -1
                            if (availableVersionCode > updatedCode) {
                                    editor.launchFlexibleUpdateFlow(info, availableVersionCode)
                            }
                        }else{
                            editor.launchFlexibleUpdateFlow(info, availableVersionCode)
                        }
                    }

                    UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                    }

                    // An update already in progress launches the flow again without the date
                    // check.
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        editor.launchFlexibleUpdateFlow(info, availableVersionCode)
                    }
                }
            }

            else -> {
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    editor.showInstallUpdateDialog()
                }
            }
        }
    }


}
