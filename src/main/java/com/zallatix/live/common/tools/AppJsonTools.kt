/*
 * Converts between objects and JSON text with Gson, set to leave HTML characters unescaped and to
 * keep untyped numbers as lazily parsed numbers. Parse failures are caught and returned as null,
 * except in toJsonString, which has no catch.
 */
package com.zallatix.live.common.tools

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.ToNumberPolicy
import com.google.gson.internal.Primitives
import com.google.gson.reflect.TypeToken
import com.zallatix.live.dto.UpdateRoomInfoReq
import java.io.StringReader

object AppJsonTools {

    /**
     * Shared by every method except parseJsonList. Untyped numbers, such as 12 inside a map, come
     * back as LazilyParsedNumber rather than Double 12.0.
     */
    private val mGson = GsonBuilder().apply {
        disableHtmlEscaping() //防止特殊字符默认被转unicode
        setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER) //数字按 LazilyParsedNumber 解析，保留 long / double 原始精度
    }.create()

    /**
     * Serializes the request and parses it back, so its fields become map entries keyed by their
     * JSON names. Returns null if either step throws.
     */
    fun dataClassToHashMap(data: UpdateRoomInfoReq): HashMap<String, Any>? {
        try {
            val resp: String = mGson.toJson(data)
            return mGson.fromJson(
               resp,object : TypeToken<HashMap<String, Any>>() {}
            )
        }catch (error: Exception){
            return null
        }
    }

    fun <T : Any> parseJson(cls: Class<T>, jsonString: String?): T? {
        if (jsonString == null){
            return null
        }
        try {
            val cast =mGson.fromJson<T>(StringReader(jsonString), TypeToken.get(cls))
            // Primitives.wrap lets a primitive class such as int cast the boxed result instead of
            // throwing.
            return Primitives.wrap(cls).cast(cast)
        }catch (e:Exception){
            e.printStackTrace()
            return null
        }
    }

    fun <T : Any> parseJsonList(cls: Class<T>, jsonString: String?): ArrayList<T?>? {
        return  try {
            val obj = JsonParser.parseString(jsonString)
            // A JSON object or primitive is rejected here and, through the catch, gives null
            // rather than a one-element list.
            if(obj !is JsonArray){
                throw IllegalStateException("Not a JSON Array: $obj")
            }
            val list = ArrayList<T?>()
            for(item in obj) {
               list.add( GsonBuilder().apply {
                 disableHtmlEscaping() //防止特殊字符默认被转unicode
                 setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER) //数字按 LazilyParsedNumber 解析，保留 long / double 原始精度
               }.create().fromJson(item, cls))
            }
            list
        }catch (e:Exception){
            null
        }
    }

    fun toJsonString(obj: Any?): String {
        if(obj == null){
            return ""
        }
        return mGson.toJson(obj)
    }
}
