// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.parse

import okhttp3.Response

/** Turns an OkHttp response into a result. */
interface Parser<out T> {
    fun onParse(response: Response): T
}
