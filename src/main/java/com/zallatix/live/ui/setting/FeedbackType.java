package com.zallatix.live.ui.setting;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public enum FeedbackType {
    /**
     * Type numbers run from 1 to 4 in declaration order, not from 0 like ordinal().
     */
    Suggestion(1, R.string.feedback_type_suggestion),
    Recharge(2, R.string.feedback_type_recharge),
    Error(3, R.string.feedback_type_error),
    Other(4, R.string.feedback_type_other);

    public final int type;
    public final int labelRes;

    private FeedbackType(int type, int labelRes) {
        this.type = type;
        this.labelRes = labelRes;
    }
}
