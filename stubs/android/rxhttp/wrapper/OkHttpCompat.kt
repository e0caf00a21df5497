// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer

object OkHttpCompat {

    /** Reads the whole body into memory, so the copy stays readable after the original is closed. */
    fun buffer(body: ResponseBody): ResponseBody {
        val buffer = Buffer()
        body.source().readAll(buffer)
        return buffer.asResponseBody(body.contentType(), buffer.size)
    }
}
