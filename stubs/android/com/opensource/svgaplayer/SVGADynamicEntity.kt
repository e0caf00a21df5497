// Stand-in for the SVGAPlayer library (not served by any registry here): called members only.
package com.opensource.svgaplayer

class SVGADynamicEntity
