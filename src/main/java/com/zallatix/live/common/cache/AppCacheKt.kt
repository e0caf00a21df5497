/*
 * Declares the preferences DataStore named squ_cache that AppCache reads and writes through a
 * Context.
 */
@file:JvmName("AppCacheKt")

package com.zallatix.live.common.cache

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "squ_cache")
