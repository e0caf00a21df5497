// Stand-in for the fingerprint-android library (not served by any registry here): called members only.
package com.fingerprintjs.android.fingerprint.signal_providers

/** How stable the signals behind a fingerprint must be; fewer, steadier signals at higher levels. */
enum class StabilityLevel { STABLE, OPTIMAL, UNIQUE }
