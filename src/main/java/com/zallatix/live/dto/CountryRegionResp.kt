/*
 * Nullable name, code and icon strings; Serializable lets instances travel through Java
 * serialization.
 */
package com.zallatix.live.dto

import java.io.Serializable

data class CountryRegionResp(val name: String?, val code: String?, val icon: String?) :
        Serializable
