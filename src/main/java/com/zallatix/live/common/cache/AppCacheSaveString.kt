/*
 * A `MutablePreferences` extension that stores a string under a fixed key and replaces any earlier
 * value.
 */
package com.zallatix.live.common.cache

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun MutablePreferences.saveCachedString(string: String) {
    set(stringPreferencesKey("K_O_C_A"), string)
}
