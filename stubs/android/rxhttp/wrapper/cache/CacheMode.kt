// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.cache

enum class CacheMode {
    /** Always ask the network; nothing is stored. */
    ONLY_NETWORK,
}
