package com.zallatix.live.ui

import com.blankj.utilcode.util.SPUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.kongzue.dialogx.dialogs.CustomDialog
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Play in-app update for MainActivity: initAppUpdate registers [listener] once and checks for an
 * update; onDestroy unregisters it.
 */
class AppUpdateHelper(private val activity: MainActivity) {
    val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    var listener: InstallStateUpdatedListener? = null
    var isListenerRegistered = false

    /**
     * Stores today's date and the offered version (read by the update info listener, so the flow
     * is offered once a day per version), then starts the flexible download.
     */
    fun launchFlexibleUpdateFlow(info: AppUpdateInfo, versionCode: Int) {
        val sp = SPUtils.getInstance("")
        sp.put("UPDATE_DIALOG_DATE", SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date()))
        sp.put("UPDATE_APP_VERSION", versionCode.toString())
        updateManager.startUpdateFlowForResult(
            info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), REQUEST_CODE_UPDATE
        )
    }

    /** Asks to restart once the download has finished; confirming installs the update. */
    fun showInstallUpdateDialog() {
        if (activity.isFinishing || activity.isDestroyed) return
        CustomDialog.show(
            ConfirmDialogOnBind(
                activity.getString(R.string.app_update_downloaded_title),
                activity.getString(R.string.app_update_downloaded_content),
                false,
                { updateManager.completeUpdate() },
                R.layout.dialog_confirm
            )
        )
    }

    companion object {
        private const val REQUEST_CODE_UPDATE = 1001
    }
}
