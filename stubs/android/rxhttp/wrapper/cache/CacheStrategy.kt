// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.cache

/** How one request uses the cache, and under which key. */
class CacheStrategy(val cacheMode: CacheMode) {
    var cacheKey: String? = null
}
