/*
 * Static helpers, each bundling a short run of calls: string joins and `StringBuilder` appends,
 * logging, mapping a policy code to read and write flags, and a few single-purpose wrappers over
 * library objects. The members share no state and depend on no call order, so each one can be
 * called alone. The class is abstract and every member sits in the companion with `@JvmStatic`, so
 * callers use them as static methods. Several helpers write into a caller's `StringBuilder` and
 * leave the appended text there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil.request

import android.os.Bundle
import android.os.Parcel
import android.util.Log

import androidx.compose.runtime.throwIllegalStateException
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.unsupported
import androidx.compose.ui.node.LayoutNode
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import coil.network.HttpException

import com.android.billingclient.api.BillingResult
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.zzdo

import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.jvm.internal.Intrinsics

abstract class CachePolicyEnumUnboxingLocalUtility {
    companion object {
        @JvmStatic
        fun concatPair(str: String?, str2: String?): String {
            return str + str2
        }

        @JvmStatic
        fun newUnsupportedHttpException(): HttpException {
            unsupported()
        }

        // Whether the unboxed policy value (1..4) allows reading.
        @JvmStatic
        fun getReadEnabled(i: Int): Boolean {
            return when (i) {
                1, 2 -> true
                3, 4 -> false
                else -> throw NullPointerException()
            }
        }

        // Whether the unboxed policy value (1..4) allows writing.
        @JvmStatic
        fun getWriteEnabled(i: Int): Boolean {
            return when (i) {
                1, 3 -> true
                2, 4 -> false
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun readObjectWrapper(parcel: Parcel): IObjectWrapper {
            val asInterface = ObjectWrapper.asInterface(parcel.readStrongBinder())
            parcel.recycle()
            return asInterface
        }

        @JvmStatic
        fun newEmptyBuilder(str: String?, str2: String): StringBuilder {
            Intrinsics.checkNotNullExpressionValue(str, str2)
            return StringBuilder()
        }

        @JvmStatic
        fun newBuilderWith(str: String?): StringBuilder {
            return StringBuilder().append(str)
        }

        @JvmStatic
        fun singleEntryMap(str: String?, str2: String?): LinkedHashMap<String?, String?> {
            val linkedHashMap = LinkedHashMap<String?, String?>()
            linkedHashMap.put(str, str2)
            return linkedHashMap
        }

        @JvmStatic
        fun appendLongAndString(sb: StringBuilder, j: Long, str: String?): String {
            sb.append(j)
            sb.append(str)
            return sb.toString()
        }

        @JvmStatic
        fun logError(str: String, str2: String?, str3: String?) {
            Log.e(str3, StringBuilder(str).append(str2).toString())
        }

        @JvmStatic
        fun putIntPair(i: Int, hashMap: HashMap<String?, Int>, str: String?, i2: Int, str2: String?) {
            hashMap.put(str, i)
            hashMap.put(str2, i2)
        }

        @JvmStatic
        fun appendFiveToBuilder(sb: StringBuilder, i: Int, str: String?, str2: String?, str3: String?) {
            sb.append(i)
            sb.append(str)
            sb.append(str2)
            sb.append(str3)
        }

        @JvmStatic
        fun computeQuotient(f: Float, f2: Float, f3: Float, f4: Float): Float {
            return (f3 - f * f2) / f4
        }

        @JvmStatic
        fun logConcat(str: String?, str2: String, str3: String?) {
            zzdo.zzf(str3, str2 + str)
        }

        @JvmStatic
        fun logWithInt(i: Int, str: String, str2: String?) {
            zzdo.zzf(str2, StringBuilder(str).append(i).toString())
        }

        @JvmStatic
        fun sumSizes(i: Int, i2: Int, i3: Int, i4: Int): Int {
            return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4
        }

        @JvmStatic
        fun aggregateChildKinds(layoutNode: LayoutNode): Int {
            return layoutNode.nodes.head.aggregateChildKindSet
        }

        @JvmStatic
        fun appendAndThrow(sb: StringBuilder, i: Int, str: String?, str2: String?, str3: String?) {
            sb.append(i)
            sb.append(str)
            sb.append(str2)
            sb.append(str3)
            throwIllegalStateException(sb.toString())
        }

        @JvmStatic
        fun appendFourToBuilder(sb: StringBuilder, str: String?, str2: String?, str3: String?, str4: String?) {
            sb.append(str)
            sb.append(str2)
            sb.append(str3)
            sb.append(str4)
        }

        @JvmStatic
        fun removeFromEnd(mutableVector: MutableVector<*>, i: Int): Any? {
            return mutableVector.removeAt(mutableVector.size - i)
        }

        @JvmStatic
        fun buildBillingResult(i: Int, str: String): BillingResult {
            val newBuilder = BillingResult.newBuilder()
            newBuilder.setResponseCode(i)
            newBuilder.setDebugMessage(str)
            return newBuilder.build()
        }

        @JvmStatic
        fun appendExceptionLabel(recyclerView: RecyclerView, sb: StringBuilder): String {
            sb.append(recyclerView.exceptionLabel())
            return sb.toString()
        }

        @JvmStatic
        fun concatWithFragment(str: String, fragment: Fragment?, str2: String?): String {
            return StringBuilder(str).append(fragment).append(str2).toString()
        }

        @JvmStatic
        fun concatFour(str: String, str2: String?, str3: String?, str4: String?): String {
            return StringBuilder(str).append(str2).append(str3).append(str4).toString()
        }

        @JvmStatic
        fun concatFive(str: String, str2: String?, str3: String?, str4: String?, str5: String?): String {
            return StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString()
        }

        @JvmStatic
        fun appendPair(sb: StringBuilder, str: String?, str2: String?): String {
            sb.append(str)
            sb.append(str2)
            return sb.toString()
        }

        @JvmStatic
        fun builderWithLong(str: String, str2: String?, j: Long): StringBuilder {
            return StringBuilder(str).append(j).append(str2)
        }

        @JvmStatic
        fun builderWithFive(str: String, str2: String?, str3: String?, str4: String?, str5: String?): StringBuilder {
            return StringBuilder(str).append(str2).append(str3).append(str4).append(str5)
        }

        @JvmStatic
        fun putCurrentTime(defaultClock: DefaultClock, bundle: Bundle, str: String?) {
            bundle.putLong(str, System.currentTimeMillis())
        }

        @JvmStatic
        fun ensureNull(obj: Any?) {
            if (obj != null) {
                throw ClassCastException()
            }
        }
    }
}
