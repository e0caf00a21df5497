// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.coroutines

/** A request that can be awaited; every await() runs [block] again. */
class Await<T>(private val block: suspend () -> T) {
    suspend fun await(): T = block()
}
