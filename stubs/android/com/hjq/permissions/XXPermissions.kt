// Stand-in for the XXPermissions library (not served by any registry here): called members only.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.hjq.permissions.permission.base.IPermission
import java.util.UUID

/**
 * Asks for runtime permissions through the activity's result registry and reports which were
 * granted and which denied. Permissions newer than the device count as granted.
 */
class XXPermissions private constructor(private val activity: Activity) {
    private val permissions = mutableListOf<IPermission>()

    fun permission(permission: IPermission): XXPermissions = apply { permissions += permission }

    fun request(callback: OnPermissionCallback) {
        val missing = permissions.filterNot { isGranted(activity, it) }
        // Unlike XXPermissions, which can ask from any Activity, this stub asks only from a
        // ComponentActivity; from any other activity it reports every missing permission as denied
        // without showing a prompt.
        if (missing.isEmpty() || activity !is ComponentActivity) {
            callback.onResult(permissions - missing.toSet(), missing)
            return
        }
        val key = "permissions-" + UUID.randomUUID()
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            val denied = missing.filter { result[it.getPermissionName()] != true }
            callback.onResult(permissions - denied.toSet(), denied)
        }
        launcher.launch(missing.map { it.getPermissionName() }.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): XXPermissions = XXPermissions(activity)

        @JvmStatic
        fun isGrantedPermissions(context: Context, permissions: List<IPermission>): Boolean =
            permissions.all { isGranted(context, it) }

        private fun isGranted(context: Context, permission: IPermission): Boolean {
            val since = (permission as? com.hjq.permissions.permission.dangerous.StandardDangerousPermission)?.fromAndroidVersion ?: 0
            return Build.VERSION.SDK_INT < since ||
                ContextCompat.checkSelfPermission(context, permission.getPermissionName()) == PackageManager.PERMISSION_GRANTED
        }
    }
}
