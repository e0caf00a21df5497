/*
 * Adds form fields to a request backed by a FormParam, with each setter returning this so calls
 * chain.
 */
package com.zallatix.live.rxhttp

import rxhttp.wrapper.param.AbstractParam
import rxhttp.wrapper.param.FormParam

class RxHttpFormParam internal constructor(
    param: AbstractParam<*>
) : RxHttpAbstractBodyParam(param) {

    /**
     * Key-Value 方式添加参数
     *
     * @param key  参数名
     * @param value 参数值
     */
    fun add(key: String, value: Any?): RxHttpFormParam {
        (param as FormParam).add(key, value)
        return this
    }

    /**
     * Adds every entry of the map as a field through FormParam.addAll.
     */
    fun addAll(map: Map<String, Any?>): RxHttpFormParam {
        (param as FormParam).addAll(map)
        return this
    }
}
