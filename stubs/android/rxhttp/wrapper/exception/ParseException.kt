// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/** The server answered, but with an error code; [message] is the server's message. */
class ParseException(
    val errorCode: String,
    message: String?,
    @Suppress("UNUSED_PARAMETER") response: Response?, // taken from the callers' signature; nothing reads it
) : IOException(message)
