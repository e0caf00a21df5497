/*
 * Stores and reads string values in the preferences DataStore attached to a Context. Writes go
 * through edit, which runs the private helpers on a MutablePreferences inside one transaction.
 * Reads take only the first snapshot emitted by the data flow. A read error is replaced by empty
 * preferences, so getString then falls back to defaultValue.
 */
package com.zallatix.live.common.cache

import android.content.Context

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

object AppCache {

    private fun saveStringEdit(key: String, value: String, preferences: MutablePreferences) {
        preferences[stringPreferencesKey(key)] = value
    }

    private fun removeStringEdit(key: String, preferences: MutablePreferences) {
        preferences.remove(stringPreferencesKey(key))
    }

    suspend fun saveString(context: Context, key: String, value: String) {
        context.dataStore.edit { saveStringEdit(key, value, it) }
    }

    suspend fun removeString(context: Context, key: String) {
        context.dataStore.edit { removeStringEdit(key, it) }
    }

    /**
     * Returns the stored value, or defaultValue when the key is absent, the flow emits nothing, or
     * reading failed.
     */
    suspend fun getString(context: Context, key: String, defaultValue: String?): String? {
        val preferences = context.dataStore.data
            .catch { emit(emptyPreferences()) }.firstOrNull()
        if (preferences != null) {
            return preferences[stringPreferencesKey(key)] ?: defaultValue
        }
        return defaultValue
    }
}
