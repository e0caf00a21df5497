package com.zallatix.live.common.events

/** The user chose to top up after a send beyond the balance; the room opens the top-up page. */
class EBNoticeRecharge
