// Stand-in for the Unity player (a whole game engine, not rebuilt here): a plain screen that says so.
package com.unity3d.player

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

/** Where the Unity game would run; shows its name and closes on back. */
open class UnityPlayerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "Unity game (not available in this build)"
            gravity = Gravity.CENTER
        })
    }
}
