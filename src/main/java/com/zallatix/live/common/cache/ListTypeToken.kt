/*
 * Captures List<Any> as a Gson TypeToken so a JSON list keeps its generic type.
 */
package com.zallatix.live.common.cache

import com.google.gson.reflect.TypeToken

class ListTypeToken : TypeToken<List<Any>>()
