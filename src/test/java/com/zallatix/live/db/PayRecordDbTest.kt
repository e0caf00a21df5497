/*
 * Drives GooglePayDbHelper through a purchase record's life on the Room database: insert, mark
 * consumed on the client side, read back by account id, list, then delete. The test is plain and
 * synchronous, unlike the coroutine tests beside it.
 */
package com.zallatix.live.db

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.zallatix.live.common.google.GooglePayDbHelper
import com.zallatix.live.db.room.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** GooglePayDbHelper as the purchase flow uses it: save a purchase, mark it consumed, find it, delete it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayRecordDbTest {
    @After fun close() { AppDatabase.INSTANCE?.close(); AppDatabase.INSTANCE = null }

    @Test fun payRecordInsertedUpdatedAndFoundById() {
        Utils.init(RuntimeEnvironment.getApplication())
        GooglePayDbHelper.insertOrReplace(PayTable().apply {
            accountId = "acc-1"; productId = "product_1_usd"; purchaseToken = "tok"
            purchaseStatus = 1; createdAt = 100; updatedAt = 100
        })
        // Only clientConsumed is set here. The checks below show that serverConsumed stays false,
        // createdAt keeps 100 and updatedAt moves past 100, so the update stamps a new time.
        GooglePayDbHelper.updateByPurchase("acc-1", clientConsumed = true)

        val row = GooglePayDbHelper.queryById("acc-1")!!
        assertEquals("tok", row.purchaseToken)
        assertTrue(row.clientConsumed)
        assertFalse(row.serverConsumed)
        assertEquals(100L, row.createdAt)
        assertTrue(row.updatedAt > 100)
        // An unknown account id yields null.
        assertNull(GooglePayDbHelper.queryById("acc-2"))
        assertEquals(1, GooglePayDbHelper.queryAll().size)
        // Rows are deleted by account id, which leaves the table empty.
        GooglePayDbHelper.deleteById("acc-1")
        assertEquals(0, GooglePayDbHelper.queryAll().size)
    }
}
