/*
 * Final RxHttp subclass whose constructor passes its AbstractParam straight to RxHttp.
 */
package com.zallatix.live.rxhttp;

import rxhttp.wrapper.param.AbstractParam;

public final class RxHttpNoBodyParam extends RxHttp {

    public RxHttpNoBodyParam(AbstractParam param) {
        super(param);
    }
}
