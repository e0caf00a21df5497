// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.entity

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The type raw<argument>, e.g. Response<Foo>; raw must be a Class for Gson to use it. */
class ParameterizedTypeImpl(private val raw: Type, private val argument: Type) : ParameterizedType {
    override fun getRawType(): Type = raw
    override fun getActualTypeArguments(): Array<Type> = arrayOf(argument)
    override fun getOwnerType(): Type? = null
}
