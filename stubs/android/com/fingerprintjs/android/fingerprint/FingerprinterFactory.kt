// Stand-in for the fingerprint-android library (not served by any registry here): called members only.
package com.fingerprintjs.android.fingerprint

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.fingerprintjs.android.fingerprint.signal_providers.StabilityLevel
import java.security.MessageDigest

object FingerprinterFactory {
    fun create(context: Context): Fingerprinter = Fingerprinter(context.applicationContext)
}

/** Hashes device signals (hardware and build values, plus the Android id above STABLE) into a hex fingerprint. */
class Fingerprinter internal constructor(private val context: Context) {

    @SuppressLint("HardwareIds")
    fun getFingerprint(stabilityLevel: StabilityLevel, listener: (String) -> Unit) {
        val signals = mutableListOf(Build.MANUFACTURER, Build.MODEL, Build.BOARD, Build.HARDWARE, Build.BRAND)
        if (stabilityLevel != StabilityLevel.STABLE) {
            signals += Build.FINGERPRINT
            signals += Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        }
        if (stabilityLevel == StabilityLevel.UNIQUE) signals += Build.VERSION.SDK_INT.toString()
        val digest = MessageDigest.getInstance("SHA-256").digest(signals.joinToString("|").toByteArray())
        listener(digest.joinToString("") { "%02x".format(it) })
    }
}
