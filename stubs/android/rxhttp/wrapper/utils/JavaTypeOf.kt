// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.utils

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** The Java type of T, generic arguments included (e.g. List<Foo>). */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> javaTypeOf(): Type = typeOf<T>().javaType
