// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.intercept

import okhttp3.Interceptor
import okhttp3.Response
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.cache.CacheStrategy

/** Answers a request as its [CacheStrategy] says. */
class CacheInterceptor(private val cacheStrategy: CacheStrategy) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = when (cacheStrategy.cacheMode) {
        CacheMode.ONLY_NETWORK -> chain.proceed(chain.request())
    }
}
