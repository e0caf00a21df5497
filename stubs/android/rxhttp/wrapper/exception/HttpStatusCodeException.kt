// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/** The response had a non-2xx HTTP status. */
class HttpStatusCodeException(response: Response) : IOException("HTTP ${response.code} ${response.message}") {
    val statusCode: Int = response.code
}
