// Stand-in for the XXPermissions library (not served by any registry here): called members only.
package com.hjq.permissions

import com.hjq.permissions.permission.base.IPermission

/** The outcome of a request: what was granted and what was denied. */
fun interface OnPermissionCallback {
    fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>)
}
