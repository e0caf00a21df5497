/*
 * Holds an id, name and static URL, with aurl and burl the only nullable fields.
 */
package com.zallatix.live.dto

data class EntryFloat(val id: Int, val name: String, val staticUrl: String, val aurl: String?, val burl: String?)
