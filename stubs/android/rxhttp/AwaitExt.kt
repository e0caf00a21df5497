// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser

/** Extra attempts made by [retry] after the first one fails. */
private const val RETRY_TIMES = 3

/**
 * Each await() makes a new call and suspends until it finishes; the response is parsed on
 * OkHttp's thread. Cancelling the coroutine cancels the call.
 */
fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = Await {
    val call = newCall()
    suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                cont.resumeWith(runCatching { response.use { parser.onParse(it) } })
            }
        })
    }
}

/** On failure the request is made again, up to [RETRY_TIMES] more times; the last failure is thrown. */
fun <T> Await<T>.retry(): Await<T> = Await {
    repeat(RETRY_TIMES) {
        try {
            return@Await await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // failed: try again
        }
    }
    await()
}

/** The result, or null when the request or its parsing fails. */
suspend fun <T> Await<T>.tryAwait(): T? = try {
    await()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    null
}

/** The result, or the failure of the request or its parsing, as a [Result]. */
suspend fun <T> Await<T>.awaitResult(): Result<T> = try {
    Result.success(await())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}
