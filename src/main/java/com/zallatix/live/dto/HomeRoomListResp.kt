/*
 * Groups rooms, banners, countries and four RKDataItem ranking lists; every list is nullable and
 * needs a null check.
 */
package com.zallatix.live.dto

data class HomeRoomListResp(
    val list: List<HomeRoomBean>?,
    val banners: List<BannerBean>?,
    val countries: List<CountryRegionResp>?,
    val wealthRankingList: List<RKDataItem>?,
    val roomRankingList: List<RKDataItem>?,
    val anchorRankingList: List<RKDataItem>?,
    val gameRankingList: List<RKDataItem>?
)
