// Stand-in for the XXPermissions library (not served by any registry here): called members only.
package com.hjq.permissions.permission.dangerous

import com.hjq.permissions.permission.base.IPermission

/** A dangerous permission asked for at run time from [fromAndroidVersion] on. */
class StandardDangerousPermission(
    private val permissionName: String,
    val permissionGroup: String?,
    val fromAndroidVersion: Int
) : IPermission {
    override fun getPermissionName(): String = permissionName
}
