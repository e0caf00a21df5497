/*
 * Builds the shared parameter map from device, locale, time zone, app and session values.
 * genCommonParam reads AuthManager and AppConfigManager on every call, so each map reflects the
 * session state at that moment. getAppTimezone turns the current UTC offset into a signed hours
 * string for the "_tz" entry. The token and user id are added a second time under plain keys, but
 * only when non-blank.
 */
package com.zallatix.live.net.http;

import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.zallatix.live.manager.AppConfigManager;
import com.zallatix.live.common.ext.LangExt;
import com.zallatix.live.manager.AuthManager;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class CommonParamsKt {

    // 获取当前系统时区，带正负号（例如东八区返回 "+8.0"，西五区返回 "-5.0"）
    private static final String getAppTimezone() {
        TimeZone timeZone = TimeZone.getDefault();
        // getOffset at the current instant includes daylight saving; dividing milliseconds by
        // 3,600,000 gives hours, so a +5:30 zone yields 19800000 / 3600000 = 5.5.
        double offsetHours = (double) timeZone.getOffset(System.currentTimeMillis()) / 3600000.0d;
        String str = String.valueOf(offsetHours);
        // String.valueOf already puts "-" on negatives, so only the non-negative branch adds "+";
        // a zero offset gives "+0.0".
        return offsetHours >= 0.0d ? "+".concat(str) : str;
    }

    // 生成公共参数并返回 Map
    @NotNull
    public static final Map<String, ?> genCommonParam() {
        // Kotlin's mutableMapOf returns a LinkedHashMap, so entries keep this order; "_tk" and
        // "_ui" go in even when their values are blank.
        Map<String, Object> params = MapsKt.mutableMapOf(
                new Pair("_sv", String.valueOf(Build.VERSION.SDK_INT)), // 系统版本号 sv
                new Pair("_dm", Build.MODEL),      // 设备型号 dm
                new Pair("_la", LangExt.getCurrentSettingLang()),           // 应用设置语言 la
                new Pair("_sl", Locale.getDefault().getLanguage()),// 系统语言
                new Pair("_tz", getAppTimezone()), // 系统时区 tz
                new Pair("_pn", Utils.getApp().getPackageName()), // 包名 pn
                new Pair("_utz", TimeZone.getDefault().getID()), //真实时区
                new Pair("_cc", AppConfigManager.INSTANCE.getClientCountryCode()), // 用户 用户国家码
                new Pair("_pf", "android"),                        // 系统 platform
                new Pair("_pv", "2.3.6"),       // 应用版本 pv
                new Pair("_pvn", Integer.valueOf(236)),    // 应用版本号 pvn
                new Pair("_ui", AuthManager.INSTANCE.getUserId()), // 用户 id
                new Pair("_tk", AuthManager.INSTANCE.getAccessToken()), // 用户 access token
                new Pair("_di", DeviceUtils.getUniqueDeviceId()), // 设备 id
                new Pair("_ui", AuthManager.INSTANCE.getUserId()), // 用户 uid
                new Pair("_fp", AppConfigManager.INSTANCE.getFingerprint()) // 指纹 fp
        );

        // 处理 Token
        if (!StringsKt.isBlank(AuthManager.INSTANCE.getAccessToken())) {
            // isBlank is true for empty or whitespace-only strings, so a blank token adds no
            // "token" key, while "_tk" above is present either way.
            params.put("token", AuthManager.INSTANCE.getAccessToken());
        }

        // 处理 UID
        if (!StringsKt.isBlank(AuthManager.INSTANCE.getUserId())) {
            // Same rule for the user id: "uid" appears only when the id is non-blank.
            params.put("uid", AuthManager.INSTANCE.getUserId());
        }

        // Returns a new mutable map on each call, so a caller may add entries without affecting
        // later calls.
        return params;
    }
}
