/*
 * A Gson type token that carries the generic type `List<Any>`.
 */
package com.zallatix.live.common.cache

import com.google.gson.reflect.TypeToken

class AppCacheGetListListType : TypeToken<List<Any>>()
