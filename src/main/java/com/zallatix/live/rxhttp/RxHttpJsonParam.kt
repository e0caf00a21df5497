package com.zallatix.live.rxhttp

import rxhttp.wrapper.param.AbstractParam
import rxhttp.wrapper.param.JsonParam

class RxHttpJsonParam internal constructor(param: AbstractParam<*>) : RxHttpAbstractBodyParam(param) {

    /**
     * Key-Value 方式添加参数
     *
     * @param key  参数名
     * @param value 参数值
     */
    fun add(key: String, value: Any?): RxHttpJsonParam {
        (param as JsonParam).add(key, value)
        // Returns this for chaining. It throws ClassCastException unless param is a JsonParam.
        return this
    }
}
