// Stand-in for the XXPermissions library (not served by any registry here): called members only.
package com.hjq.permissions.permission

import android.os.Build
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission

/** Permission objects, made once per name and kept in [PERMISSION_CACHE_MAP]. */
object PermissionLists {
    @JvmField
    val PERMISSION_CACHE_MAP: MutableMap<String, IPermission> = HashMap()

    @JvmStatic
    fun getCachePermission(name: String): IPermission? = PERMISSION_CACHE_MAP[name]

    private fun cached(name: String, fromAndroidVersion: Int): IPermission =
        PERMISSION_CACHE_MAP.getOrPut(name) { StandardDangerousPermission(name, null, fromAndroidVersion) }

    /** Reading audio files: READ_MEDIA_AUDIO from Android 13, the storage permission before. */
    @JvmStatic
    fun getReadMediaAudioPermission(): IPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) cached("android.permission.READ_MEDIA_AUDIO", 33)
        else cached("android.permission.READ_EXTERNAL_STORAGE", 23)

    @JvmStatic
    fun getWriteExternalStoragePermission(): IPermission = cached("android.permission.WRITE_EXTERNAL_STORAGE", 23)
}
