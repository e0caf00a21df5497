package com.zallatix.live.common.tools;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * 字符串 Map 类型，用于解析
 */
public final class StringObjectMapType extends TypeToken<HashMap<String, Object>> {
}
