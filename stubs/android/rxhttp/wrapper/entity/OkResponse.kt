// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.entity

import okhttp3.Response

/** A parsed result together with the raw response it came from. */
class OkResponse<T>(val raw: Response, val body: T)
