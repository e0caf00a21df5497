/*
 * Takes VIEW deep links, pulls a JSON payload from them and passes it to SplashActivity as the
 * data extra. The payload comes from the URI query, or else from a data string extra, and any text
 * before the first "{" is cut off. Other intents start nothing, and the activity always finishes.
 */
package com.zallatix.live.ui.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.zallatix.live.ui.base.BaseActivity
import com.zallatix.live.ui.splash.SplashActivity

class H5JumpActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent == null) {
            finish()
            return
        }
        if (intent.getAction() == Intent.ACTION_VIEW) {
            val uri: Uri? = intent.getData()
            var uriString: String? = null
            if (uri != null) {
                uriString = uri.getQuery()
                if (TextUtils.isEmpty(uriString)) {
                    var paramsBundle: Bundle? = intent.getExtras()
                    if (paramsBundle != null) {
                        uriString = paramsBundle.getString("data")
                    } else {
                        uriString = null
                    }
                }
                // Example: the query p={"a":1} has "{" at index 2 and becomes {"a":1}. An index of
                // 0 or -1 leaves the string as it is, and a null string is forwarded as null.
                val index =
                    if (!TextUtils.isEmpty(uriString)) uriString!!.indexOf("{") else null
                if (index != null && index > 0) {
                    uriString = uriString?.substring(index)
                }
            }
            val toHome = Intent(this, SplashActivity::class.java)
            toHome.putExtra("data", uriString)
            startActivity(toHome)
        }
        finish()
    }
}
