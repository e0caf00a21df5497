package com.zallatix.live.common.cache

import android.content.Context

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

object AppCache {

    private fun saveStringEdit(value: String, preferences: MutablePreferences) {
        preferences[stringPreferencesKey("K_O_C_A")] = value
    }

    private fun removeStringEdit(preferences: MutablePreferences) {
        preferences.remove(stringPreferencesKey("K_O_C_A"))
    }

    /**
     * Read failures become empty preferences, so a failed read and a missing key both return
     * defaultValue.
     */
    suspend fun getString(context: Context, key: String, defaultValue: String?): String? {
        val preferences = context.dataStore.data
            .catch { emit(emptyPreferences()) }.firstOrNull()
        // firstOrNull gives null when the flow completes without emitting.
        if (preferences != null) {
            return preferences[stringPreferencesKey(key)] ?: defaultValue
        }
        return defaultValue
    }
}
