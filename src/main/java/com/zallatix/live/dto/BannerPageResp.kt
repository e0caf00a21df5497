/*
 * Holds one page of banners with total, page number and page size.
 */
package com.zallatix.live.dto

data class BannerPageResp(
    val list: List<BannerBean>?,
    val total: Int?,
    val pageNum: Int?,
    val pageSize: Int?
)
