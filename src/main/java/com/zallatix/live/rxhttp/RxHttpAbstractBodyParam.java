/*
 * Abstract RxHttp subclass whose constructor only hands its AbstractParam to RxHttp.
 */
package com.zallatix.live.rxhttp;

import rxhttp.wrapper.param.AbstractParam;

public abstract class RxHttpAbstractBodyParam extends RxHttp {

    public RxHttpAbstractBodyParam(AbstractParam param) {
        super(param);
    }
}
