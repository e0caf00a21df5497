/*
 * Function0 whose classId picks one of three actions, reading first and second as different types
 * in each case. 0 inflates the common title layout and returns the binding. 1 writes an avatar URL
 * into EditMeActivity's view model and AuthManager. Any other value switches the app language from
 * a Language and stores it.
 */
package com.zallatix.live.common.widgets.cls;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.compose.runtime.MutableState;

import coil.network.EmptyNetworkObserver;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewCommonTitleBinding;
import com.zallatix.live.manager.AuthManager;
import com.zallatix.live.ui.setting.EditMeActivity;
import com.zallatix.live.ui.setting.Language;

import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class CommonTitleViewExternalSyntheticLambda0 implements Function0<Object> {
    public final int classId;
    public final Object first;
    public final Object second;

    public CommonTitleViewExternalSyntheticLambda0(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            // first must be a Context and second the CommonTitleView; passing true attaches the
            // inflated layout to that view.
            case 0:
                // Inflates the title bar layout into the view
                return ViewCommonTitleBinding.inflate(LayoutInflater.from((Context) first), (CommonTitleView) second, true);
            case 1: {
                // Applies the new avatar locally
                String avatarUrl = (String) second;
                ((EditMeActivity) first).getViewModel().getAvatar().setValue(avatarUrl);
                AuthManager.INSTANCE.setAvatar(avatarUrl);
                return Unit.INSTANCE;
            }
            default: {
                // Switches the app language and stores the chosen locale
                String code = ((Language) first).getCode();
                SetsKt.currentLang = "";
                // The code is both saved and pushed into the MutableState, so Compose readers of
                // that state see the new language.
                SPUtils.getInstance("").put("K_O_L", code, false);
                ((MutableState) second).setValue(code);
                Locale locale = new Locale(code);
                // Locale(code) sets only the language, so code "fr" is stored as "fr$" with an
                // empty country part.
                SPUtils.getInstance("Utils").put("KEY_LOCALE", locale.getLanguage() + "$" + locale.getCountry(), true);
                Utils.pollCheckAppContextLocal(locale, 0, new EmptyNetworkObserver(3));
                return Unit.INSTANCE;
            }
        }
    }
}
