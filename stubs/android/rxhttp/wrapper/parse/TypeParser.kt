// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A parser that knows the type(s) it parses into. */
abstract class TypeParser<T> : Parser<T> {

    protected val types: Array<Type>

    constructor(type: Type) {
        types = arrayOf(type)
    }

    /** Takes the types from the type arguments of a subclass, e.g. object : SomeParser<Foo>() {}. */
    constructor() {
        val superType = javaClass.genericSuperclass
        require(superType is ParameterizedType) {
            "${javaClass.name} has no type arguments to parse into; pass the type to the constructor"
        }
        types = superType.actualTypeArguments
    }
}
