// Stand-in for the VAP library (not served by any registry here): called members only.
package com.tencent.qgame.animplayer.inter

interface IAnimListener {
    /** The play is over: it ended, was stopped, or the file could not be played. */
    fun onVideoComplete()
}
