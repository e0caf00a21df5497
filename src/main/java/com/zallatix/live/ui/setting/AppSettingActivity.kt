/*
 * Settings screen that hosts a Compose UI inside a view-binding layout and turns its two callbacks
 * into confirmation dialogs. Confirming a data clear wipes every Room table off the main thread
 * and then shows a toast. Confirming logout leaves the voice room and clears room state
 * synchronously, then runs the suspend logout in the activity's lifecycle scope.
 */
package com.zallatix.live.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAppSettingBinding
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.widgets.cls.CommonTitleView
import com.zallatix.live.common.widgets.cls.ConfirmDialog
import com.zallatix.live.db.room.AppDatabase
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.rtc.RTCManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppSettingActivity : AppCompatActivity(), CommonTitleView.TitleViewListener {

    /**
     * Inflated lazily on first access in onCreate, once layoutInflater is usable.
     */
    private val vb: ActivityAppSettingBinding by lazy {
        ActivityAppSettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Registering this activity lets the title view's back button reach onBackClick.
        vb.tvTitleView.setListener(this)
        setContentView(vb.root)
        vb.composeContainer.setContent {
            AppSettingScreen(
                onClearDataClick = ::showClearDataDialog,
                onLogoutClick = ::showLogoutDialog
            )
        }
    }

    override fun onBackClick(v: View) {
        finish()
    }

    private fun showClearDataDialog() {
        ConfirmDialog.show(
            this,
            getString(R.string.clear_data),
            getString(R.string.clear_data_confirm)
        ) {
            // Bound to the activity lifecycle, so if the activity is destroyed mid-clear the
            // coroutine is cancelled and the toast never appears.
            lifecycleScope.launch {
                clearAllDatabaseData()
                ToastTools.show(getString(R.string.clear_data_success))
            }
        }
    }

    private fun showLogoutDialog() {
        ConfirmDialog.show(
            this,
            getString(R.string.logout),
            getString(R.string.logout_confirm)
        ) {
            // Leave any active voice room before signing out
            RTCManager.leaveRoom()
            RoomDataManager.clear()
            lifecycleScope.launch {
                AuthManager.logout(this@AppSettingActivity, "")
            }
        }
    }

    private suspend fun clearAllDatabaseData() {
        // Room refuses clearAllTables on the main thread, so it is moved to the IO dispatcher.
        withContext(Dispatchers.IO) {
            AppDatabase.getInstance(Utils.getApp()).clearAllTables()
        }
    }

}
