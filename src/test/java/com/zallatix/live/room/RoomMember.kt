package com.zallatix.live.room

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zallatix.live.AppHost
import com.zallatix.live.LocalBackend
import com.zallatix.live.server.Rooms
import com.zallatix.live.server.Store
import com.zallatix.live.ui.MainActivity
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/** Another member of a room: a plain room socket client that logs in, enters the room and keeps every push it gets. */
class RoomMember(private val host: AppHost, private val store: Store, val user: Store.User, private val roomId: Long) :
    WebSocketClient(URI(LocalBackend.server.roomSocketUrl())) {
    private val token = store.openSession(user.uid).accessToken
    val pushes = CopyOnWriteArrayList<JsonObject>()

    fun send(route: String, vararg params: Pair<String, Any>) =
        send(Gson().toJson(mapOf("route" to route, "id" to 1, "params" to mapOf("roomId" to roomId.toString(), *params))))

    /** POSTs [query] to the REST route [path] with this member's token, as the app does; the answer's code (200: done). */
    fun post(path: String, query: String): Int = (URL("${LocalBackend.server.httpBase()}$path?token=$token&$query").openConnection() as HttpURLConnection)
        .apply { requestMethod = "POST" }.inputStream.reader().use { JsonParser.parseString(it.readText()).asJsonObject["code"].asInt }

    /** Sends [to] one of gift [giftId] in the room. */
    fun sendGift(giftId: Int, to: Store.User) =
        post("/api/roomGift/send", "roomUid=${store.rooms.room(roomId).ownerUid}&giftId=$giftId&giftNum=1&targetUidsStr=${to.uid}")

    /** The data of the pushes on path that [match]. */
    fun pushed(path: String, match: (JsonObject) -> Boolean = { true }) =
        pushes.filter { it["path"].asString == path }.map { it.getAsJsonObject("pushData") }.filter(match)

    override fun onOpen(handshake: ServerHandshake?) {
        send("login", "uid" to user.uid.toString(), "token" to token, "platform" to "android")
        send("enterRoom", "uid" to user.uid)
    }

    override fun onMessage(message: String) {
        val frame = JsonParser.parseString(message).asJsonObject
        if (frame.has("pushData")) pushes.add(frame)
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {}
    override fun onError(ex: Exception?) {}

    fun entered() = apply {
        connectBlocking()
        check(host.run(10_000) { user.uid in store.rooms.room(roomId).online }) { "${user.nickname} did not enter room $roomId" }
    }
}

/** The backend's user for [email], named after it. */
fun Store.userOf(email: String): Store.User =
    userForAccount("google:$email", "US").apply { sex = 1; nickname = email.substringBefore('@') }

/** Starts the app (signed in as [me]) and enters [room] from its main screen, until its seats show and the room socket has let [me] in. */
fun AppHost.enterRoom(room: Rooms.Room, me: Store.User): AudioRoomActivity {
    check(launch().run(20_000) { current is MainActivity })
    run(1_000) // the start screen is done with
    AudioRoomActivity.start(current!!, room.roomId.toString())
    check(run(20_000) { (current as? AudioRoomActivity)?.let { it.isSocketEnterRoom && it.roomMicAdapter.items.size == 9 } == true && me.uid in room.online })
    return current as AudioRoomActivity
}

/** Views on screen: the activity's window and its dialog fragments' views. */
fun roots(activity: Activity): List<View> =
    listOf(activity.window.decorView) + ((activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().mapNotNull { it.view })

/** Taps what shows [text] (the view itself or the nearest clickable view holding it); false when nothing shows it. */
fun tapText(activity: Activity, text: String): Boolean {
    fun find(v: View): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var view = roots(activity).firstNotNullOfOrNull { find(it) } ?: return false
    while (!view.isClickable && view.parent is View) {
        val parent = view.parent as View
        // a menu row: touched as a finger does, so the list (and the sheet holding it) sees the tap
        if (parent is AdapterView<*>) {
            val x = view.left + view.width / 2f
            val y = view.top + view.height / 2f
            val t = SystemClock.uptimeMillis()
            parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            return parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        view = parent
    }
    return view.performClick()
}

/** Taps the view with [id] on screen; false when none shows. */
fun tapId(activity: Activity, id: Int): Boolean =
    roots(activity).firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }?.performClick() ?: false
