/*
 * A `MutablePreferences` extension that removes the string stored under a fixed key.
 */
package com.zallatix.live.common.cache

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun MutablePreferences.removeCachedString() {
    remove(stringPreferencesKey("K_O_C_A"))
}
