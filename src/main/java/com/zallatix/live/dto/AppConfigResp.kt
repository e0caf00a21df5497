/*
 * Holds app-wide settings as one immutable value: country data, agreement and policy texts, room
 * pricing and emoticon rules, service hosts, an RTC app id and two signal volumes.
 */
package com.zallatix.live.dto

/**
 * Every field is nullable and has no default, so readers must handle each missing value;
 * roomBgPrice nests two string-keyed maps down to Int.
 */
data class AppConfigResp(
    val userCountry: String?,
    val blockBySystem: Boolean?,
    val homeCountryList: List<CountryRegionResp>?,
    val userAgreement: String?,
    val privacyPolicy: String?,
    val roomBgPrice: Map<String, Map<String, Int>>?,
    val roomEmoticonUploadRules: List<RoomEmoticonUploadRuleResp>?,
    val roomEmoticonPriceList: List<RoomEmoticonPriceResp>?,
    val mainApiHost: String?,
    val imApiHost: String?,
    val roomSocketHost: String?,
    val imSocketHost: String?,
    val picHost: String?,
    val rtcAppId: String?,
    val recordingSignalVolume: Int?,
    val playbackSignalVolume: Int?
)
