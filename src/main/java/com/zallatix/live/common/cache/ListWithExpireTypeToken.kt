/*
 * A second Gson TypeToken that captures the same type, List<Any>.
 */
package com.zallatix.live.common.cache

import com.google.gson.reflect.TypeToken

class ListWithExpireTypeToken : TypeToken<List<Any>>()
