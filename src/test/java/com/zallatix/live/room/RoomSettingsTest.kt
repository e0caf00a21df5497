/*
 * Tests room management from the owner card against the local backend. Each test creates an owner
 * account and room in the server store and enters through MainActivity as some account. It opens
 * the settings screen from the room info card, then works each screen and checks three things: the
 * store's room, the room info cached in RoomDataManager, and the views. Image pickers are answered
 * through host.answers, and the AlertDialog and DialogX prompts are handled by the helpers below.
 * Limits and prices go on store.settings before a screen loads them.
 */
package com.zallatix.live.room

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.server.RoomAdminApi
import com.zallatix.live.server.Rooms
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.zallatix.live.ui.chatroom.AudioRoomAdActivty
import com.zallatix.live.ui.chatroom.AudioRoomAdAddActivity
import com.zallatix.live.ui.chatroom.AudioRoomBackgroundActivity
import com.zallatix.live.ui.chatroom.AudioRoomBackgroundUploadActivity
import com.zallatix.live.ui.chatroom.AudioRoomBlockListActivity
import com.zallatix.live.ui.chatroom.AudioRoomConfigActivity
import com.zallatix.live.ui.chatroom.AudioRoomEmotionEditActivity
import com.zallatix.live.ui.chatroom.AudioRoomModeActivity
import com.zallatix.live.ui.chatroom.AudioRoomSubHostActivty
import com.zallatix.live.ui.chatroom.AudioRoomSubHostAddActivity
import com.zallatix.live.ui.chatroom.toggleRoomChatEnable
import com.zallatix.live.ui.chatroom.views.RoomMoreActionPopupView
import com.zallatix.live.ui.profile.UserHomePageActivity
import java.io.File
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Room management from the room: the owner card's settings and the screens they open, against the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = LocalBackend.server.store()
    /**
     * This admin API over the same store is used here only to add an official background.
     */
    private val admin = RoomAdminApi.of(store)
    private val host = AppHost()

    @Before
    fun pointAppAtServer() {
        LocalBackend.pointApp()
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun end() = host.close()

    /**
     * Creates a US Google-account user whose nickname is the part of the email before '@', then a
     * room for it. The last test expects that nickname as the new room's name ("set-boss").
     */
    private fun roomOf(email: String) = store.rooms.create(store.userForAccount("google:$email", "US").apply { nickname = email.substringBefore('@') })

    private fun enter(room: Rooms.Room, email: String): AudioRoomActivity {
        val me = LocalBackend.signedIn(email)
        // The start time measures how long the launch took, so the settle step below runs only
        // after a slow start.
        val start = System.currentTimeMillis()
        assertTrue(host.launch().run(20_000) { host.current is MainActivity })
        // a slow first start can race its token refresh, sign in again and open a second main screen: let it settle
        if (System.currentTimeMillis() - start > 5_000) host.current.let { first -> host.run(8_000) { host.current !== first } }
        // The settle wait's result is not asserted, so a slow start that opened no second screen
        // only costs up to 8 s. The room is then started from whichever main screen is current,
        // with the room id passed as a string.
        AudioRoomActivity.start(host.current!!, room.roomId.toString())
        // Entering counts as done only when the room screen is up, the server lists the user
        // online, and RoomDataManager holds room info, which later steps read.
        assertTrue(host.run(20_000) { host.current is AudioRoomActivity && me.uid in room.online && RoomDataManager.mRoomInfo != null })
        return host.current as AudioRoomActivity
    }

    /** The room's owner card (tap on the room info), then its settings button. */
    private fun settings(inRoom: AudioRoomActivity): AudioRoomConfigActivity {
        inRoom.vb.vRoomInfo.performClick()
        // The button is looked up again on each poll because the popup, its info fragment and the
        // binding are all null until they exist.
        fun button() = inRoom.audioRoomOwnerPopupView?.infoFragment?._binding?.btnSettings
        assertTrue(host.run(5_000) { button()?.isShown == true })
        button()!!.performClick()
        return screen()
    }

    private inline fun <reified T> screen(): T {
        // T is reified, so the check compares the current activity with T at run time. The test
        // fails if T is not current within 5 s.
        assertTrue(host.run(5_000) { host.current is T })
        return host.current as T
    }

    private fun typeInDialog(text: String) {
        // Gives the dialog 300 ms to open. The latest dialog must then be an AlertDialog with a
        // dialog_input field, or the cast or the !! fails.
        host.run(300)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_input)!!.setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** The DialogX dialog on top (a confirm dialog, or the custom view the screen gave it). */
    private fun dialogView(): View {
        // Keeps waiting while the topmost running DialogX dialog is missing, is not a
        // CustomDialog, or has no custom view yet.
        assertTrue(host.run(3_000) { (BaseDialog.getRunningDialogList().lastOrNull() as? CustomDialog)?.customView != null })
        return (BaseDialog.getRunningDialogList().last() as CustomDialog).customView
    }

    /**
     * Writes a 60×40 red PNG into the cache directory under the given name. The content is PNG
     * whatever the extension, including wink.gif below.
     */
    private fun pictureFile(name: String): File = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun row(list: RecyclerView, pos: Int): View {
        // Waits until the holder at pos is bound, then returns its row view.
        assertTrue(host.run(3_000) { list.findViewHolderForAdapterPosition(pos) != null })
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Test
    fun settingsSaveNameNoticePasswordAndCountryAndTheRoomShowsTheName() {
        val room = roomOf("set-host@example.test")
        val inRoom = enter(room, "set-host@example.test")
        val config = settings(inRoom)

        config.vb.itemRoomName.performClick()
        typeInDialog("Night Owls")
        // The new name must reach the server room, the room screen's info view and the settings
        // label.
        assertTrue(host.run(5_000) {
            room.name == "Night Owls" && inRoom.vb.vRoomInfo.getRoomName() == "Night Owls" && config.vb.tvRoomNameValue.text.toString() == "Night Owls"
        })

        config.vb.itemAnnouncement.performClick()
        typeInDialog("Jazz every night")
        assertTrue(host.run(5_000) { room.notice == "Jazz every night" })

        config.vb.itemPrivateRoom.performClick()
        typeInDialog("123456")
        assertTrue(host.run(5_000) { room.password == "123456" && config.vb.tvPrivateValue.text.toString() == "123456" })
        // With a password set, a second tap opens a DialogX confirm instead of the input dialog.
        // Confirming clears the password to "" and empties the label.
        config.vb.itemPrivateRoom.performClick()
        dialogView().findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(host.run(5_000) { room.password == "" && config.vb.tvPrivateValue.text.isEmpty() })

        config.vb.itemRoomCountry.performClick()
        // Waits until the country list has loaded and its dialog is showing.
        assertTrue(host.run(5_000) { config.countryList.isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Relies on the dialog listing countries in the same order as config.countryList, so the
        // index of JP in that list is JP's row.
        shadowOf(dialog.listView).performItemClick(config.countryList.indexOfFirst { it.code == "JP" })
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The server stores the code JP, while the label shows the country's name.
        assertTrue(host.run(5_000) { room.countryCode == "JP" && config.vb.tvRoomCountryValue.text.toString() == "Japan" })
        // the list is kept a day for the next time
        assertTrue(SPUtils.getInstance("").getString("chat_room_country_cache").contains("\"JP\""))

        // chat off, from the room's more-actions sheet: the room says so
        config.finish()
        // Finishing the settings screen must bring the room screen back to the top.
        assertTrue(host.run(5_000) { host.current === inRoom })
        inRoom.vb.btnMoreFunc.performClick()
        val sheet = inRoom.roomMoreActionPopupView!!
        // Finds the TEXT action's index in the sheet's adapter and taps that row, which switches
        // room chat off.
        row(sheet.binding!!.rvActions, sheet.adapter!!.items.indexOfFirst { it.type == RoomMoreActionPopupView.ActionType.TEXT }).performClick()
        assertTrue(host.run(5_000) { room.chatMuted && RoomDataManager.mRoomInfo?.isRoomChatMute == 1 })
        // Everyone in the room also gets a system line in the chat saying nobody can send.
        assertTrue(host.run(5_000) { inRoom.vb.vChatMessage.messageHistory.any { it.textContent == inRoom.getString(R.string.everyone_can_not_send) } })
    }

    @Test
    fun anAvatarIsCroppedAndUploadedWhileAGifNeedsVipThree() {
        val room = roomOf("set-painter@example.test")
        // Any ACTION_PICK_IMAGES request returns a file URI for a freshly written cover.png.
        host.answers[MediaStore.ACTION_PICK_IMAGES] = { Intent().setData(Uri.fromFile(pictureFile("cover.png"))) }
        val config = settings(enter(room, "set-painter@example.test"))

        config.vb.itemRoomAvatar.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.itemGif).performClick()
        // The GIF choice is refused with a toast naming the VIP requirement.
        assertTrue(host.run(2_000) { host.latestToast() == config.getString(R.string.room_avatar_gif_vip_required) })

        config.vb.itemRoomAvatar.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.itemStatic).performClick()
        // The static choice goes through cropping and upload: the avatar URL must contain
        // "/avatar/crop_", and the settings screen must be on top again.
        assertTrue(host.run(10_000) { room.avatar.contains("/avatar/crop_") && host.current === config })
        // The object key is the part of the avatar URL after the bucket name and "/", and the
        // store's bucket must hold it.
        assertTrue(store.`object`(store.settings.bucket, room.avatar.substringAfter(store.settings.bucket + "/")) != null)
        // The cached room info must pick up the same avatar URL.
        assertTrue(host.run(5_000) { RoomDataManager.mRoomInfo?.roomAvatar == room.avatar })
    }

    @Test
    fun aSeatModeGivesTheRoomItsSeats() {
        val room = roomOf("set-stage@example.test")
        val inRoom = enter(room, "set-stage@example.test")
        // The owner takes seat 0 first, so the mode change's effect on an occupied seat can be
        // checked.
        inRoom.takeMic(0, null)
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items.getOrNull(0)?.mMember != null })

        settings(inRoom).vb.itemRoomMode.performClick()
        val mode = screen<AudioRoomModeActivity>()
        row(mode.findViewById(R.id.recyclerView), 1).performClick() // 12 seats
        mode.findViewById<View>(R.id.btnApply).performClick()
        // After the 12-seat mode is applied, both the server room and the seat list have 12 seats.
        assertTrue(host.run(5_000) { room.micCount == 12 && inRoom.roomMicAdapter.items.size == 12 })
        // Every seat is empty afterwards, so the owner who sat on seat 0 is no longer seated.
        assertTrue(inRoom.roomMicAdapter.items.all { it.mMember == null })
    }

    @Test
    fun aBackgroundIsAppliedAndAnUploadIsPaidForAndWaitsForReview() {
        // The official background is registered before the screen loads its list.
        val bg = admin.addOfficialBackground(LocalBackend.server.httpBase() + "/media/bg/stars.png")
        val room = roomOf("set-decor@example.test")
        // 1,000 coins cover the upload fee checked at the end.
        store.user(room.ownerUid).balanceCoin = 1000
        host.answers[MediaStore.ACTION_PICK_IMAGES] = { Intent().setData(Uri.fromFile(pictureFile("wall.png"))) }
        settings(enter(room, "set-decor@example.test")).vb.itemRoomBackground.performClick()
        val screen = screen<AudioRoomBackgroundActivity>()
        // Background ids are strings on the app side, so bg.id is converted before comparing.
        assertTrue(host.run(5_000) { screen.officialList.any { it.id == bg.id.toString() } })
        val official = screen.fragments[0]
        row(official._binding!!.recyclerView, screen.officialList.indexOfFirst { it.id == bg.id.toString() }).performClick()
        official._binding!!.btnApply.performClick()
        // Applying the background sets both the server room's backgroundId and the cached
        // background URL.
        assertTrue(host.run(5_000) { room.backgroundId == bg.id.toString() && RoomDataManager.mRoomInfo?.roomBackgroundUrl == bg.picUrl })

        // The title bar's right action opens the upload screen.
        screen.binding.vTitle.findViewById<View>(R.id.tvRightAction).performClick()
        val upload = screen<AudioRoomBackgroundUploadActivity>()
        upload.findViewById<View>(R.id.flSelectedContainer).performClick()
        assertTrue(host.run(3_000) { BaseDialog.getRunningDialogList().lastOrNull() is BottomMenu })
        (BaseDialog.getRunningDialogList().last() as BottomMenu).let { it.onMenuItemClickListener.onClick(it, "PNG", 0) }
        // The bottom menu's listener is called directly with "PNG" at index 0. The picker answer
        // then comes back, and a visible price block means the image was accepted.
        assertTrue(host.run(10_000) { host.current === upload && upload.findViewById<View>(R.id.layoutPriceContent).visibility == View.VISIBLE })
        upload.findViewById<View>(R.id.flSubmit).performClick()
        dialogView().findViewById<View>(R.id.btnConfirm).performClick()
        // After paying, the app returns to the background screen, whose own list holds a single
        // upload that is under review.
        assertTrue(host.run(10_000) { host.current === screen && screen.myList.singleOrNull()?.reviewing == true })
        // The balance drops by exactly the price stored under these two keys in
        // store.settings.roomBgPrice, charged once.
        assertEquals(1000L - store.settings.roomBgPrice["1"]!!["7"]!!, store.user(room.ownerUid).balanceCoin)
    }

    /**
     * Returns the first row's action button text, or null while that row is not bound.
     */
    private fun actionText(list: RecyclerView) =
        list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.btnAction)?.text?.toString()

    @Test
    fun adminsAndSubHostsAreAddedAndRemoved() {
        val room = roomOf("set-chief@example.test")
        val friend = store.userForAccount("google:set-deputy@example.test", "US").apply { nickname = "Deputy" }
        val config = settings(enter(room, "set-chief@example.test"))

        config.vb.itemRoomAdmin.performClick()
        val admins = screen<AudioRoomAdActivty>()
        admins.vb.vTitle.findViewById<View>(R.id.tvRightAction).performClick()
        val add = screen<AudioRoomAdAddActivity>()
        // The search uses the friend's userId, not uid.
        add.vb.etSearch.setText(friend.userId.toString())
        add.vb.btnSearch.performClick()
        row(add.vb.rvSearchResults, 0).findViewById<View>(R.id.btnAction).performClick()
        // the row turns to Remove once the app has the answer (and has told the admins list)
        assertTrue(host.run(5_000) { friend.uid in room.admins && actionText(add.vb.rvSearchResults) == app.getString(R.string.remove) })
        add.finish()
        // Back on the admins screen, the list must hold the one new admin.
        assertTrue(host.run(10_000) { host.current === admins && admins.vb.rvAdmins.adapter?.itemCount == 1 })
        admins.finish()

        config.vb.itemRoomSubHost.performClick()
        val subHosts = screen<AudioRoomSubHostActivty>()
        // Waits for the maximum sub-host count to load before the picker is opened.
        assertTrue(host.run(5_000) { subHosts.maxSubHostNum > 0 })
        subHosts.findViewById<View>(R.id.tvRightAction).performClick()
        val pick = screen<AudioRoomSubHostAddActivity>()
        // The assertion below requires row 0 of rvFollowing to be the friend.
        row(pick.vb.rvFollowing, 0).findViewById<View>(R.id.btnAction).performClick()
        // Becoming a sub-host also takes the friend out of room.admins.
        assertTrue(host.run(5_000) { friend.uid in room.subHosts && friend.uid !in room.admins && actionText(pick.vb.rvFollowing) == app.getString(R.string.remove) })
        pick.finish()
        assertTrue(host.run(10_000) { host.current === subHosts && subHosts.subHostUsers.size == 1 })
        row(subHosts.findViewById(R.id.rvAdmins), 0).findViewById<View>(R.id.btnAction).performClick()
        // Removing a sub-host asks for confirmation first, and the confirm clears both the server
        // set and the screen's list.
        dialogView().findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(host.run(5_000) { room.subHosts.isEmpty() && subHosts.subHostUsers.isEmpty() })

        // an admin found by search and made sub-host there stays the one search row, the list hidden
        room.admins += friend.uid
        // Two admins are added straight in the store before the picker opens.
        room.admins += store.userForAccount("google:set-aide@example.test", "US").uid
        subHosts.findViewById<View>(R.id.tvRightAction).performClick()
        val find = screen<AudioRoomSubHostAddActivity>()
        // The picker's list holds two rows here, one per admin just added.
        assertTrue(host.run(5_000) { find.vb.rvFollowing.adapter?.itemCount == 2 })
        find.vb.etSearch.setText(friend.userId.toString())
        find.vb.btnSearch.performClick()
        row(find.vb.rvSearchResults, 0).findViewById<View>(R.id.btnAction).performClick()
        assertTrue(host.run(5_000) { friend.uid in room.subHosts && actionText(find.vb.rvSearchResults) == app.getString(R.string.remove) })
        // After a search, the single search row carries the result and the list below is hidden.
        assertEquals(1 to false, find.vb.rvSearchResults.adapter?.itemCount to find.vb.rvFollowing.isShown)
    }

    @Test
    fun blockListsComeFromTheRoomSocketAndAKickedOutUserIsLetBackIn() {
        val room = roomOf("set-guard@example.test")
        val kicked = store.userForAccount("google:set-rowdy@example.test", "US").apply { nickname = "Rowdy" }
        // Rowdy is kicked out directly in the store before the owner enters, so the kick list has
        // an entry.
        room.kickedOut[kicked.uid] = Long.MAX_VALUE
        val inRoom = enter(room, "set-guard@example.test")
        // Loud is a second account on its own socket, seated on seat 1 so the owner can open
        // Loud's card.
        val loud = RoomMember(host, store, store.userForAccount("google:set-loud@example.test", "US").apply { nickname = "Loud" }, room.roomId).entered()
        loud.send("joinChannel", "pos" to 1, "uid" to loud.user.uid.toString())
        assertTrue(host.run(5_000) { inRoom.roomMicAdapter.items[1].mMember?.uid == loud.user.uid })
        // the owner bans Loud from chat on Loud's card (seat, Profile) and confirms
        inRoom.vb.rvMic.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(host.run(3_000) { tapText(inRoom, inRoom.getString(R.string.profile)) })
        assertTrue(host.run(5_000) { tapId(inRoom, R.id.flTextBanAction) })
        assertTrue(host.run(3_000) { tapId(inRoom, R.id.btnConfirm) })
        // The ban is checked on the server's chatBanned set.
        assertTrue(host.run(5_000) { loud.user.uid in room.chatBanned })
        // Sent while banned; the checks below require this message never to appear in the room's
        // chat.
        loud.send("textMsg", "content" to "muted words")
        val config = settings(inRoom)

        config.vb.itemBanMessagesList.performClick()
        val banned = screen<AudioRoomBlockListActivity>()
        // The ban list must show only Loud.
        assertTrue(host.run(5_000) { banned.blockItems.map { it.name } == listOf("Loud") })
        // Loud's avatar opens Loud's page
        row(banned.vb.rvBlockList, 0).findViewById<View>(R.id.ivAvatar).performClick()
        // The opened page must carry Loud's uid in arg_uid.
        assertTrue(host.run(5_000) { (host.current as? UserHomePageActivity)?.intent?.getLongExtra("arg_uid", 0) == loud.user.uid })
        host.current!!.finish()
        // Finishing that page must return to the ban list.
        assertTrue(host.run(5_000) { host.current === banned })
        // Remove on the ban list lets Loud talk again
        row(banned.vb.rvBlockList, 0).findViewById<View>(R.id.btnAction).performClick()
        // Removing Loud empties the list and shows the success toast.
        assertTrue(host.run(5_000) { banned.blockItems.isEmpty() && host.latestToast() == banned.getString(R.string.operation_successful) })
        loud.send("textMsg", "content" to "free words")
        assertTrue(host.run(5_000) { inRoom.vb.vChatMessage.messageHistory.any { it.textContent == "free words" } })
        // A message sent after the ban is lifted shows up, while the earlier one stays absent.
        assertTrue(inRoom.vb.vChatMessage.messageHistory.none { it.textContent == "muted words" })
        loud.close()
        banned.finish()

        config.vb.itemKickOutList.performClick()
        val kickedOut = screen<AudioRoomBlockListActivity>()
        // The kick list must hold only Rowdy, who was added in the store.
        assertTrue(host.run(5_000) { kickedOut.blockItems.map { it.uid } == listOf(kicked.uid) })
        row(kickedOut.vb.rvBlockList, 0).findViewById<View>(R.id.btnAction).performClick()
        // Removing Rowdy empties both the server's kickedOut map and the screen's list.
        assertTrue(host.run(5_000) { room.kickedOut.isEmpty() && kickedOut.blockItems.isEmpty() })
    }

    @Test
    fun customEmotionsAreBoughtUploadedAndDeleted() {
        // One rule (room level 1 allows 2 uploads) and one price (100 coins for 7 days, type 1)
        // are set before the screen loads them. The owner gets 500 coins.
        store.settings.roomEmoticonUploadRules.apply { clear(); add(mapOf("roomLevel" to 1, "uploadCount" to 2)) }
        store.settings.roomEmoticonPriceList.apply { clear(); add(mapOf("type" to 1, "days" to 7, "price" to 100)) }
        val room = roomOf("set-smiley@example.test")
        val owner = store.user(room.ownerUid).apply { balanceCoin = 500 }
        host.answers[MediaStore.ACTION_PICK_IMAGES] = { Intent().setData(Uri.fromFile(pictureFile("wink.gif"))) }
        settings(enter(room, "set-smiley@example.test")).vb.itemRoomCustomMeme.performClick()
        val emotions = screen<AudioRoomEmotionEditActivity>()
        // The counter reads used/limit, so a fresh room shows 0/2.
        assertTrue(host.run(5_000) { emotions.vb.tvTip.text.toString() == "0/2" })

        // a refused upload: the loading dialog closes and nothing is added
        store.settings.ossTtlMillis = 0
        // The finally block puts the TTL back to one hour even if the refused-upload check fails,
        // so the next upload here is not refused.
        try {
            emotions.vb.tvTip.performClick()
            (dialogView().findViewById<android.view.ViewGroup>(R.id.llOptions)).getChildAt(0).performClick()
            // The latest dialog must be the screen's own loading dialog, and it must be closed.
            assertTrue(host.run(10_000) { ShadowDialog.getLatestDialog() === emotions.loadingDialog.dialog && !emotions.loadingDialog.dialog.isShowing })
        } finally {
            store.settings.ossTtlMillis = 60 * 60 * 1000L
        }
        // A refused upload adds nothing and charges nothing: the counter stays at 0/2 and the
        // balance at 500.
        assertEquals("0/2" to 500L, emotions.vb.tvTip.text.toString() to owner.balanceCoin)

        emotions.vb.tvTip.performClick()
        (dialogView().findViewById<android.view.ViewGroup>(R.id.llOptions)).getChildAt(0).performClick()
        assertTrue(host.run(10_000) { emotions.vb.tvTip.text.toString() == "1/2" })
        // One upload at the set price: 500 − 100 = 400.
        assertEquals(400L, owner.balanceCoin)

        // A long press on the emotion opens a delete confirm, and confirming brings the counter
        // back to 0/2.
        row(emotions.vb.rvEmotions, 0).performLongClick()
        dialogView().findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(host.run(5_000) { emotions.vb.tvTip.text.toString() == "0/2" && emotions.emotionList.isEmpty() })
    }

    @Test
    fun onlyTheOwnerOrASubHostChangesTheRoom() {
        val room = roomOf("set-boss@example.test")
        val helper = store.userForAccount("google:set-helper@example.test", "US")
        // The helper is made an admin only, not a sub-host.
        room.admins += helper.uid
        val inRoom = enter(room, "set-helper@example.test")
        assertTrue(host.run(5_000) { RoomDataManager.isRoomAdmin() })
        val config = settings(inRoom)
        config.vb.itemRoomName.performClick()
        // The app itself refuses name edits from an admin with a toast.
        assertTrue(host.run(2_000) { host.latestToast() == config.getString(R.string.room_owner_or_sub_host_only) })
        // the server refuses an admin too
        inRoom.lifecycleScope.launch { inRoom.toggleRoomChatEnable(room.ownerUid.toString(), 1) }
        // Gives the launched call 1 s. Chat must stay unmuted and the room keeps the nickname it
        // got in roomOf as its name.
        host.run(1_000)
        assertFalse(room.chatMuted)
        assertEquals("set-boss", room.name)
    }
}
