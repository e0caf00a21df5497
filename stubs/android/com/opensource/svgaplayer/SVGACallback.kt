// Stand-in for the SVGAPlayer library (not served by any registry here): called members only.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause() {}
    fun onFinished() {}
    fun onRepeat() {}
    fun onStep(frame: Int, percentage: Double) {}
}
