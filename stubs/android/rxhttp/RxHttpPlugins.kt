// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp

import com.google.gson.Gson
import okhttp3.OkHttpClient
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.Param

/** App-wide settings shared by every request: the client, the converter and the param hook. */
object RxHttpPlugins {

    /** Called with each param before its request is built, e.g. to add common parameters. */
    fun interface ParamAssembly {
        fun accept(param: Param<*>)
    }

    /** The client every request starts from; replace it before the first request. */
    var okClient: OkHttpClient = OkHttpClient()

    private var paramAssembly: ParamAssembly? = null
    private val converter: IConverter = GsonConverter(Gson())

    fun getPlugins(): RxHttpPlugins = this

    fun setOnParamAssembly(assembly: ParamAssembly) {
        paramAssembly = assembly
    }

    fun getParamAssembly(): ParamAssembly? = paramAssembly

    fun getConverter(): IConverter = converter

    fun getOkHttpClient(): OkHttpClient = okClient
}
