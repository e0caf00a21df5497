// Stand-in for the SVGAPlayer library (not served by any registry here): called members only.
package com.opensource.svgaplayer

/** A fetched SVGA file. This stand-in does not decode the movie; it keeps the file's bytes. */
class SVGAVideoEntity(val data: ByteArray)
