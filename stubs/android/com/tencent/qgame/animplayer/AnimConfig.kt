// Stand-in for the VAP library (not served by any registry here): called members only.
package com.tencent.qgame.animplayer

class AnimConfig {
    var width = 0
    var height = 0
    var totalFrames = 0
}
