// Stand-in for the XXPermissions library (not served by any registry here): called members only.
package com.hjq.permissions.permission.base

/** One Android runtime permission. */
interface IPermission {
    fun getPermissionName(): String
}
