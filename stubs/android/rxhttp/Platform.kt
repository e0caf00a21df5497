// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp

/** The runtime the code runs on. */
class Platform private constructor(private val android: Boolean) {

    fun isAndroid(): Boolean = android

    companion object {
        // Android's runtime (ART as well as Dalvik) reports itself as "Dalvik".
        private val current = Platform(System.getProperty("java.vm.name") == "Dalvik")

        fun get(): Platform = current
    }
}
