// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper

import okhttp3.Call

/** Something that can make a fresh OkHttp call for its request. */
interface CallFactory {
    fun newCall(): Call
}
