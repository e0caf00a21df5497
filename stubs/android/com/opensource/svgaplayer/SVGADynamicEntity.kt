// Stand-in for the SVGAPlayer library (not served by any registry here): called members only.
package com.opensource.svgaplayer

/** Texts and images to put into a movie's slots; none are set by the app. */
class SVGADynamicEntity
