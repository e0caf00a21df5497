// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.callback

import java.lang.reflect.Type
import okhttp3.ResponseBody

/** Turns a response body into an object of [type]. */
interface IConverter {
    fun <T> convert(body: ResponseBody, type: Type, needDecodeResult: Boolean): T
}
