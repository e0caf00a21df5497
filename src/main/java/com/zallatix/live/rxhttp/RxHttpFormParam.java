/*
 * Form-body parameter wrapper that hands its AbstractParam to the base class.
 */
package com.zallatix.live.rxhttp;

import rxhttp.wrapper.param.AbstractParam;

public final class RxHttpFormParam extends RxHttpAbstractBodyParam {

    public RxHttpFormParam(AbstractParam param) {
        super(param);
    }
}
