/*
 * A function object whose classId picks the body: 0 adds common parameters to a request Param, 1
 * always throws, and any other id returns whether the argument is null.
 */
package com.zallatix.live.net.http

import rxhttp.wrapper.param.Param

// Shared function object; classId selects which lambda body runs.
class InitKtExternalSyntheticLambda0(val classId: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (classId) {
            0 -> addCommonParams(o as Param<*>)
            1 -> {
                if (o == null) {
                    throw NullPointerException("Parameter specified as non-null is null: parameter it")
                }
                // Reached only for a non-null argument, so case 1 never returns normally.
                throw ClassCastException()
            }
            else -> o == null
        }
    }
}
