/*
 * Static helpers gathered on one abstract class, mostly for reading length-prefixed fields from an
 * Android Parcel, plus unrelated utilities: building a Google ID credential from a Bundle,
 * classifying a WebP stream by its header, finding dependency cycles among Firebase components,
 * copying streams, waiting for a producer channel to close, and a few numeric and equality
 * helpers. The parcel readers share one piece of state, the parcel's data position. Each takes a
 * field header int the caller has already read, works out the field size from it, reads the value,
 * and then moves the position to the field's end. validateObjectHeader yields an end offset, and
 * ensureAtEnd checks the final position against an offset such as that one.
 */
package kotlin

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.integration.webp.WebpHeaderParser
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.internal.ads.zzeca
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.components.Component
import com.google.firebase.components.CycleDetector
import com.google.firebase.components.DependencyCycleException
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.kongzue.dialogx.util.views.MaxRelativeLayout
import com.zallatix.live.dto.SocketGiftMsgNoticeData
import com.zallatix.live.dto.SocketMemberBean
import com.zallatix.live.ui.chatroom.gift.GiftManager
import com.zallatix.live.ui.chatroom.gift.GiftReceiveBean
import com.squareup.wire.internal.ImmutableList
import com.squareup.wire.internal.MutableOnWriteList
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.ProducerScope
import org.slf4j.helpers.Util
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Arrays
import java.util.Collections
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.io.DEFAULT_BUFFER_SIZE
import kotlin.math.getCurrentSettingLang
import kotlin.math.max

/**
 * Subclasses must supply y; every other member lives in the companion and needs no instance.
 */
abstract class UnsignedKt : MaxRelativeLayout.OnYChanged {
    abstract override fun y(value: Float)

    companion object {
        // No method in this class reads or writes this field; @JvmField exposes it to Java as a
        // plain static field of the class.
        @JvmField
        var SECURITY_MANAGER: Util.ClassContextSecurityManager? = null

        // Like SECURITY_MANAGER, this flag is not touched by the methods here.
        @JvmField
        var SECURITY_MANAGER_CREATION_ALREADY_ATTEMPTED = false


        // Reads the credential fields from fixed bundle keys. id and idToken are required: a
        // missing one makes !! throw, and the catch turns that, like any other exception here,
        // into GoogleIdTokenParsingException. The other fields may be null.
        @JvmStatic
        @Throws(GoogleIdTokenParsingException::class)
        fun createFrom(bundle: Bundle): GoogleIdTokenCredential {
            try {
                val id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                val idToken = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                val displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
                val familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
                val givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
                // From API 33 (TIRAMISU) on, the typed getParcelable overload is used; older
                // releases only have the untyped one.
                val profilePictureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java)
                else bundle.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
                val phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                return GoogleIdTokenCredential(id!!, idToken!!, displayName, familyName, givenName, profilePictureUri, phoneNumber)
            } catch (e: Exception) {
                throw GoogleIdTokenParsingException(e)
            }
        }


        // The second value is only checked when the first is "processor", so a null second is fine
        // otherwise; if the first matches, a null second makes !! throw. An empty second value
        // passes, because all() on an empty string is true.
        @JvmStatic
        fun isSingleProcessorPair(pair: Pair<String, String?>): Boolean =
            pair.component1() == "processor" && pair.component2()!!.all {
                Character.isDigit(it)
            }

        // Reads the rest of the stream into memory. The buffer starts at the larger of
        // DEFAULT_BUFFER_SIZE and available(), so a stream reporting 100000 available bytes gets a
        // 100000-byte initial buffer and fewer regrowths.
        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.readBytes(): ByteArray {
            val buffer = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, available()))
            copyTo(buffer)
            return buffer.toByteArray()
        }

        // Copies until read returns a negative count (end of stream). A read of 0 bytes writes
        // nothing and loops again. The output is not flushed or closed.
        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.copyTo(out: OutputStream) {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytes = read(buffer)
            while (bytes >= 0) {
                out.write(buffer, 0, bytes)
                bytes = read(buffer)
            }
        }

        // Suspends the producer until its channel closes, then runs block, which is the place to
        // release resources registered by the producer.
        @JvmStatic
        suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
            // The Job in the current coroutine context must be this ProducerScope itself, so the
            // call has to come from the producer's own coroutine and not from a child or another
            // coroutine.
            if (kotlin.coroutines.coroutineContext[Job] !== this) {
                throw IllegalStateException(
                    "awaitClose() can only be invoked from the producer context"
                )
            }
            // block is in finally so it also runs when the wait ends by cancellation instead of by
            // the close callback.
            try {
                // suspend until the channel is closed
                suspendCancellableCoroutine<Unit> { cont ->
                    invokeOnClose { cont.resume(Unit) }
                }
            } finally {
                block()
            }
        }

        // Builds a graph with one node per component, links each node to the providers of its
        // dependencies, and then removes nodes in topological order (Kahn's method). If every
        // component can be removed, it returns normally. Otherwise it throws, naming the
        // components left with both dependents and dependencies. Example: A depends on B and B
        // depends on A, so neither starts without dependents, nothing is removed, the count 0 is
        // not 2, and both are reported.
        @JvmStatic
        fun detect(components: ArrayList<Component<*>>) {
            var cycle = 0

            val graph = HashMap<CycleDetector.Dep, HashSet<CycleDetector.ComponentNode>>(components.size)
            for (c in components) {
                val node = CycleDetector.ComponentNode(c)
                for (anInterface in c.providedInterfaces) {
                    // A type of 0 gives a key whose flag is false. Only such keys reject a second
                    // provider; other types may share a key with several components.
                    val isValue = c.type == 0
                    val key = CycleDetector.Dep(anInterface, !isValue)
                    if (!graph.containsKey(key)) {
                        graph[key] = HashSet()
                    }
                    val nodes = graph[key]!!
                    if (nodes.isNotEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $anInterface.")
                    }
                    nodes.add(node)
                }
            }
            for (nodes in graph.values) {
                for (node in nodes) {
                    for (d in node.component.dependencies) {
                        // Only dependencies whose injection is 0 become edges. The lookup key's
                        // flag is true when the dependency type is 2.
                        if (d.injection == 0) {
                            val key = CycleDetector.Dep(d.anInterface, d.type == 2)
                            // A dependency with no providing component adds no edge and is not an
                            // error here.
                            val dependencyNodes = graph[key] ?: continue
                            for (dependencyNode in dependencyNodes) {
                                node.dependencies.add(dependencyNode)
                                dependencyNode.dependents.add(node)
                            }
                        }
                    }
                }
            }
            // A component providing several interfaces sits in several sets but is one node
            // object, so this set holds it once.
            val allNodes = HashSet<CycleDetector.ComponentNode>()
            for (nodes in graph.values) {
                allNodes.addAll(nodes)
            }
            // Nodes that nothing depends on can be removed first.
            val roots = HashSet<CycleDetector.ComponentNode>()
            for (node in allNodes) {
                if (node.dependents.isEmpty()) {
                    roots.add(node)
                }
            }
            // count the nodes that can be removed in topological order
            while (!roots.isEmpty()) {
                // Removing a node deletes it from the dependents of each of its dependencies, and
                // any dependency left with no dependents becomes a new root. For the chain A -> B,
                // A is removed first, B becomes a root, and the count reaches 2.
                val node = roots.iterator().next()
                roots.remove(node)
                cycle++
                for (dependency in node.dependencies) {
                    dependency.dependents.remove(node)
                    if (dependency.dependents.isEmpty()) {
                        roots.add(dependency)
                    }
                }
            }
            // The count of removed nodes matching the component count means no cycle remained.
            if (cycle == components.size) {
                return
            }
            // Nodes still holding both dependents and dependencies are the ones stuck on a cycle.
            val components2 = ArrayList<Component<*>>()
            for (node in allNodes) {
                if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                    components2.add(node.component)
                }
            }
            throw DependencyCycleException("Dependency cycle detected: " + Arrays.toString(components2.toTypedArray()), 7)
        }

        // True for the codes 1 through 5 returned by getType; false for 6, 7 and any other value.
        @JvmStatic
        fun isStaticWebpType(type: Int): Boolean =
            type == 1 || type == 2 || type == 3 || type == 4 || type == 5

        // A null stream gives 7, the same result as an unrecognised header.
        @JvmStatic
        @Throws(IOException::class)
        fun getType(stream: InputStream?, bytePool: zzeca): Int {
            if (stream == null) {
                return 7
            }
            var `is`: InputStream = stream
            // A stream that cannot mark is wrapped in a RecyclableBufferedInputStream backed by
            // bytePool, so the header bytes can be read and then rewound.
            if (!stream.markSupported()) {
                `is` = RecyclableBufferedInputStream(stream, bytePool)
            }
            // The mark must cover every byte the header parse reads, or reset would fail.
            `is`.mark(21)
            try {
                return getType(WebpHeaderParser.StreamReader(`is`, 0))
            } finally {
                // The reset runs in finally, so the marked stream is rewound even when parsing
                // throws.
                `is`.reset()
            }
        }

        // Each four-byte tag is built from two 16-bit reads: the first goes to the high half and
        // the second to the low half, so the comparison is big-endian. Any mismatch or unknown
        // chunk type falls through to 7.
        @JvmStatic
        @Throws(IOException::class)
        fun getType(reader: WebpHeaderParser.Reader): Int {
            // "RIFF"
            if ((reader.getUInt16() shl 16 and -0x10000 or (reader.getUInt16() and 0xffff)) == 1380533830) {
                reader.skip()
                // "WEBP"
                if ((reader.getUInt16() shl 16 and -0x10000 or (reader.getUInt16() and 0xffff)) == 1464156752) {
                    // The chunk tag after the form tag picks the branch.
                    val chunkType = reader.getUInt16() shl 16 and -0x10000 or (reader.getUInt16() and 0xffff)
                    // "VP8 "
                    if (chunkType == 1448097824) {
                        return 1
                    }
                    // "VP8L"
                    if (chunkType == 1448097868) {
                        reader.skip()
                        // After the skip, bit 0x08 of the next byte picks 3 over 2.
                        if ((reader.getByte() and 8) != 0) {
                            return 3
                        }
                        return 2
                    }
                    // "VP8X"
                    if (chunkType == 1448097880) {
                        reader.skip()
                        val flags = reader.getByte()
                        // The 0x02 flag is tested before 0x10, so a byte with both bits set
                        // returns 6.
                        if ((flags and 2) != 0) {
                            return 6
                        }
                        if ((flags and 0x10) != 0) {
                            return 5
                        }
                        return 4
                    }
                }
            }
            return 7
        }

        // The identity test covers both-null and same-object. Otherwise a non-null a falls back to
        // ==, and a null a with a non-null b gives false.
        @JvmStatic
        fun equals(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)



        // Treats v as unsigned. The top 53 bits are shifted down, converted and scaled back by
        // 2048, and the low 11 bits (mask 0x7FF) are added. This keeps each part within a double's
        // exact integer range before the final rounding. Example: v = -1 gives (2^53 - 1) * 2048 +
        // 2047, which rounds to about 1.8446744073709552E19.
        @JvmStatic
        fun ulongToDouble(v: Long): Double =
            (v ushr 11).toDouble() * 2048 + (v and 0x7FFL)

        // Returns the shared empty list or an existing ImmutableList as it is, without checking it
        // for nulls. Any other backing list is copied into an ImmutableList that must not contain
        // null.
        @JvmStatic
        fun <T> immutableCopyOf(name: String, list: MutableOnWriteList<T?>): List<T?> {
            val mutableList = list.mutableList
            if (mutableList !== Collections.EMPTY_LIST && mutableList !is ImmutableList<*>) {
                val result = ImmutableList<T?>(mutableList)
                if (result.contains(null)) {
                    // With name "tags", the message reads "tags.contains(null)".
                    throw IllegalArgumentException("$name.contains(null)")
                }
                return result
            }
            return mutableList
        }

        // Mixes the bits of a hash: multiply, rotate left 15, multiply again. Int overflow wraps
        // silently, which the mixing depends on.
        @JvmStatic
        fun smear(hashCode: Int): Int {
            return (hashCode * -862048943).rotateLeft(15) * 461845907
        }


        // Throws when the parcel position differs from pos in either direction, so leftover unread
        // bytes fail just as an overread does.
        @JvmStatic
        fun ensureAtEnd(pos: Int, parcel: Parcel) {
            if (parcel.dataPosition() != pos) {
                throw SafeParcelReader.ParseException(
                    "Overread allowed size end=$pos",
                    parcel
                )
            }
        }

        // The field must be exactly 4 bytes, and any non-zero int reads as true.
        @JvmStatic
        fun readBoolean(pos: Int, parcel: Parcel): Boolean {
            checkReadSize(
                parcel,
                pos,
                4
            )
            return parcel.readInt() != 0
        }

        // A size of 0 means the field was written as null. Any other size must be exactly 8.
        @JvmStatic
        fun readDoubleObject(pos: Int, parcel: Parcel): Double? {
            val size = readSize(pos, parcel)
            if (size == 0) {
                return null
            }
            checkSize(parcel, size, 8)
            return parcel.readDouble()
        }

        @JvmStatic
        fun readFloat(pos: Int, parcel: Parcel): Float {
            checkReadSize(parcel, pos, 4)
            return parcel.readFloat()
        }

        // dataPosition is taken after readSize, so for an extended header it is already past the
        // extra size int, and the jump below lands at the field's end.
        @JvmStatic
        fun readIBinder(pos: Int, parcel: Parcel): IBinder? {
            val size = readSize(pos, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val binder = parcel.readStrongBinder()
            // The jump goes to the field end declared by the header, not to wherever
            // readStrongBinder stopped, so the next field header is read from the right place.
            parcel.setDataPosition(dataPosition + size)
            return binder
        }

        @JvmStatic
        fun readInt(pos: Int, parcel: Parcel): Int {
            checkReadSize(parcel, pos, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun readIntegerObject(pos: Int, parcel: Parcel): Int? {
            val size = readSize(pos, parcel)
            if (size == 0) {
                return null
            }
            checkSize(parcel, size, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun readLong(pos: Int, parcel: Parcel): Long {
            checkReadSize(parcel, pos, 8)
            return parcel.readLong()
        }

        @JvmStatic
        fun readLongObject(pos: Int, parcel: Parcel): Long? {
            val size = readSize(pos, parcel)
            if (size == 0) {
                return null
            }
            checkSize(parcel, size, 8)
            return parcel.readLong()
        }

        // The upper 16 bits of the header hold the size; if they are all set, the size follows as an int.
        @JvmStatic
        fun readSize(pos: Int, parcel: Parcel): Int {
            // Example: the header 0x00040002 has upper half 0x0004, so the size is 4 and nothing
            // more is read. The header 0xFFFF0002 makes the next int of the parcel the size.
            if (pos and -0x10000 != -0x10000) {
                return pos shr 16 and 0xFFFF
            }
            return parcel.readInt()
        }

        // Reads the object header, checks its low 16 bits against the fixed marker, and returns
        // the absolute end offset of the object's data.
        @JvmStatic
        fun Parcel.validateObjectHeader(): Int {
            val before = readInt()
            // The size is read, possibly consuming an extra int, before the marker is checked, so
            // beforeNow is the position just after the whole header.
            val beforeEnd = readSize(before, this)
            val beforeNow = dataPosition()
            // toChar keeps only the low 16 bits of the header, so the upper half, which carries
            // the size, does not affect this check.
            if (before.toChar() != '\u4f45') {
                throw SafeParcelReader.ParseException(
                    "Expected object header. Got 0x" + Integer.toHexString(before),
                    this
                )
            }
            val listEnd = beforeNow + beforeEnd
            // An end before the start, as from a negative size or from int overflow, or an end
            // past dataSize() is rejected before any field is read.
            if (listEnd < beforeNow || listEnd > dataSize()) {
                throw SafeParcelReader.ParseException(
                    "Size read is invalid start=$beforeNow end=$listEnd", this
                )
            }
            return listEnd
        }

        // Reads the size from the header and requires it to equal expectedSize, for fixed-width
        // primitives whose field has no null form.
        @JvmStatic
        fun checkReadSize(parcel: Parcel, pos: Int, expectedSize: Int) {
            val size = readSize(pos, parcel)
            if (size != expectedSize) {
                val hexSize = Integer.toHexString(size)
                throw SafeParcelReader.ParseException(
                    "Expected size " + expectedSize + " got " + size + " (0x" + hexSize + ")",
                    parcel
                )
            }
        }

        // Same check as checkReadSize, for callers that have already read the size themselves.
        @JvmStatic
        fun checkSize(parcel: Parcel, size: Int, expectedSize: Int) {
            if (size != expectedSize) {
                val hexSize = Integer.toHexString(size)
                throw SafeParcelReader.ParseException(
                    "Expected size " + expectedSize + " got " + size + " (0x" + hexSize + ")",
                    parcel
                )
            }
        }

        // Moves past a field's payload without reading it. With an extended header, readSize has
        // already consumed the size int, so the skip starts right after it.
        @JvmStatic
        fun skipUnknownField(pos: Int, parcel: Parcel) {
            val size = readSize(pos, parcel)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        // Follows the common reader pattern: a size of 0 gives null; otherwise the value is read
        // and the position is set to the start plus the declared size.
        @JvmStatic
        fun createBundle(pos: Int, parcel: Parcel): Bundle? {
            val size = readSize(pos, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bundle = parcel.readBundle()
            parcel.setDataPosition(dataPosition + size)
            return bundle
        }

        @JvmStatic
        fun createByteArray(pos: Int, parcel: Parcel): ByteArray? {
            val size = readSize(pos, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val byteArray = parcel.createByteArray()
            parcel.setDataPosition(dataPosition + size)
            return byteArray
        }

        // The payload is an element count followed by that many byte arrays, each in the format
        // that createByteArray reads.
        @JvmStatic
        fun createByteArrayArray(pos: Int, parcel: Parcel): Array<ByteArray?>? {
            val size = readSize(pos, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            // A negative count makes arrayOfNulls throw.
            val length = parcel.readInt()
            val byteArrayArr: Array<ByteArray?> = arrayOfNulls(length)

            for (i in 0 until length) {
                byteArrayArr[i] = parcel.createByteArray()
            }

            parcel.setDataPosition(dataPosition + size)
            return byteArrayArr
        }

        @JvmStatic
        fun createIntArray(pos: Int, parcel: Parcel): IntArray? {
            val size = readSize(pos, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val array = parcel.createIntArray()
            parcel.setDataPosition(dataPosition + size)
            return array
        }

        // The payload is a count followed by that many ints. Elements are never null even though
        // the list type allows it.
        @JvmStatic
        fun createIntegerList(pos: Int, parcel: Parcel): ArrayList<Int?>? {
            val size = readSize(pos, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val result = ArrayList<Int?>()
            val count = parcel.readInt()
            for (i in 0 until count) {
                result.add(parcel.readInt())
            }
            parcel.setDataPosition(dataPosition + size)
            return result
        }

        // The creator reads the value in place; the jump afterwards enforces the declared field
        // size whatever the creator consumed.
        @JvmStatic
        fun <T : Parcelable?> createParcelable(
            parcel: Parcel,
            pos: Int,
            creator: Parcelable.Creator<T>
        ): T? {
            val size = readSize(pos, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val value = creator.createFromParcel(parcel)
            parcel.setDataPosition(dataPosition + size)
            return value
        }

        @JvmStatic
        fun createString(pos: Int, parcel: Parcel): String? {
            val size = readSize(pos, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val string = parcel.readString()
            parcel.setDataPosition(dataPosition + size)
            return string
        }

        @JvmStatic
        fun createStringArray(pos: Int, parcel: Parcel): Array<String?>? {
            val size = readSize(pos, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val strings = parcel.createStringArray()
            parcel.setDataPosition(dataPosition + size)
            return strings
        }

        @JvmStatic
        fun createStringList(pos: Int, parcel: Parcel): ArrayList<String?>? {
            val size = readSize(pos, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val list = parcel.createStringArrayList()
            parcel.setDataPosition(dataPosition + size)
            return list
        }

        @JvmStatic
        fun <T : Parcelable?> createTypedArray(
            parcel: Parcel,
            pos: Int,
            creator: Parcelable.Creator<T>
        ): Array<T>? {
            val size = readSize(pos, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val array = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + size)
            return array
        }

        @JvmStatic
        fun <T : Parcelable?> createTypedList(
            parcel: Parcel,
            pos: Int,
            creator: Parcelable.Creator<T>
        ): ArrayList<T?>? {
            val size = readSize(pos, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val list = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(dataPosition + size)
            return list
        }

        // The payload is a two's-complement big-endian byte array for the unscaled value, followed
        // by an int scale.
        @JvmStatic
        fun createBigDecimal(pos: Int, parcel: Parcel): BigDecimal? {
            val size = readSize(pos, parcel)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            // A null byte array here makes !! throw a NullPointerException instead of returning
            // null.
            val array = parcel.createByteArray()!!
            val scale = parcel.readInt()
            parcel.setDataPosition(dataPosition + size)
            // Example: the bytes 0x04 0xD2 give 1234, and a scale of 2 turns that into 12.34.
            return BigDecimal(BigInteger(array), scale)
        }
    }
}
