// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.parse

import okhttp3.Response
import rxhttp.wrapper.entity.OkResponse

/** Parses with [parser] and keeps the raw response next to the result. */
class OkResponseParser<T>(private val parser: Parser<T>) : Parser<OkResponse<T>> {
    override fun onParse(response: Response): OkResponse<T> = OkResponse(response, parser.onParse(response))
}
