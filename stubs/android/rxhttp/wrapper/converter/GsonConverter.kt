// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.converter

import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import rxhttp.wrapper.callback.IConverter

/** Reads the body as JSON with Gson and closes it. */
class GsonConverter(private val gson: Gson) : IConverter {

    // needDecodeResult is not acted on: the app registers no result decoder anywhere.
    override fun <T> convert(body: ResponseBody, type: Type, needDecodeResult: Boolean): T =
        body.use { gson.fromJson<T>(it.charStream(), type) } ?: throw IOException("Empty response body")
}
