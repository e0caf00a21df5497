// Stand-in for the SVGAPlayer library (not served by any registry here): called members only.
package com.opensource.svgaplayer

interface SVGACallback {
    /** The play is over. */
    fun onFinished()
}
