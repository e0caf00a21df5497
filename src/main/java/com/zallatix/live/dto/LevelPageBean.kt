/*
 * Carries a user's avatar, nickname and three level tracks (user, charm and game), each with a
 * level, an experience, a Prop value and a next-experience start.
 */
package com.zallatix.live.dto

/**
 * Every property is nullable, so callers must null-check before doing arithmetic.
 */
data class LevelPageBean(
    val avatar: String?,
    val nick: String?,
    val userLevel: Int?,
    val userExperience: Int?,
    val userExperienceProp: Int?,
    val nextUserExperienceStart: Int?,
    val charmLevel: Int?,
    val charmExperience: Int?,
    val charmExperienceProp: Int?,
    val nextCharmExperienceStart: Int?,
    val gameLevel: Int?,
    val gameExperience: Int?,
    val gameExperienceProp: Int?,
    val nextGameExperienceStart: Int?
)
