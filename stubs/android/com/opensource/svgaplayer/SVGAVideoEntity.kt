// Stand-in for the SVGAPlayer library (not served by any registry here): called members only.
package com.opensource.svgaplayer

/** A decoded animation: here the downloaded bytes and a play time, one second per loop. */
class SVGAVideoEntity(val source: String, val bytes: ByteArray) {
    var durationMs: Long = 1000L
}
