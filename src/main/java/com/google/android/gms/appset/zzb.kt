/*
 * Rebuilds a number of parcelable types from a Parcel, and the classId passed to the constructor
 * fixes which type an instance creates. Most branches of createFromParcel run the same loop: take
 * the object's end position from the header, read one field header per field, branch on its low 16
 * bits, skip ids they don't know, then hand the end bound to ensureAtEnd and build the object from
 * the collected values. Branches 1, 2 and 20 read the parcel without that framing. The companion
 * writer emits GetServiceRequest in the framed layout that branch 23 reads, so field ids on the
 * two sides must stay in step. newArray uses the same classId numbering as createFromParcel.
 */
package com.google.android.gms.appset

import android.accounts.Account
import android.app.PendingIntent
import android.database.CursorWindow
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable

import coil.decode.DecodeUtils
import coil.memory.MemoryCache

import com.aurelhubert.ahbottomnavigation.notification.AHNotification
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.data.BitmapTeleporter
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.common.internal.BinderWrapper
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zax
import com.google.android.gms.common.internal.zzak
import com.google.android.gms.common.internal.zzk
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.common.server.converter.StringToIntConverter
import com.google.android.gms.common.server.converter.zaa

import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.ranges.RangesKt

// Parcelable creator shared by several parcelable types; classId selects the type.
class zzb(
    @JvmField val classId: Int
) : Parcelable.Creator<Any> {

    /**
     * The writer sits in the companion, so it needs no creator instance and does not depend on
     * classId; a GetServiceRequest is written the same way whichever creator reads it back.
     */
    companion object {
        @JvmStatic
        fun zza(
            objOfInterest: GetServiceRequest,
            parcel: Parcel,
            int: Int
        ) {
            // start holds the value RangesKt.zza returns when the object begins, and the final
            // RangesKt.zzb call needs it to close the object, so it must live until the last field
            // is written.
            val start = RangesKt.zza(20293, parcel)
            // Each raw writeInt follows a zzc call that carries the field id and 4, the byte width
            // of an Int. Branch 23 reads the field back by that same id.
            RangesKt.zzc(parcel, 1, 4)
            parcel.writeInt(objOfInterest.zzc_2)
            RangesKt.zzc(parcel, 2, 4)
            parcel.writeInt(objOfInterest.zzd)
            RangesKt.zzc(parcel, 3, 4)
            parcel.writeInt(objOfInterest.zze)
            // From here on, strings, binders, arrays, bundles and parcelables go through RangesKt
            // helpers that take the field id, and no separate zzc call comes before them.
            RangesKt.writeString(parcel, 4, objOfInterest.zzf)
            RangesKt.writeIBinder(parcel, 5, objOfInterest.zzg)
            // The int flags argument is passed unchanged to every typed-array and parcelable
            // helper, so nested parcelables are written with the caller's flags.
            RangesKt.writeTypedArray(parcel, 6, objOfInterest.zzh, int)
            RangesKt.writeBundle(parcel, 7, objOfInterest.zzi)
            RangesKt.writeParcelable(parcel, 8, objOfInterest.zzj, int)
            // No field 9 is written: ids jump from 8 to 10. The reader in branch 23 has no case
            // for 9 either, so both sides keep that gap.
            RangesKt.writeTypedArray(parcel, 10, objOfInterest.zzk, int)
            RangesKt.writeTypedArray(parcel, 11, objOfInterest.zzl, int)
            RangesKt.zzc(parcel, 12, 4)
            // Booleans travel as a 4-byte int, 1 for true and 0 for false, behind a size-4 header
            // like any other int.
            parcel.writeInt(if (objOfInterest.zzm) 1 else 0)
            RangesKt.zzc(parcel, 13, 4)
            parcel.writeInt(objOfInterest.zzn)
            // zzo is read into a local before its header is written. The result is the same as
            // reading the property inline, so the order of bytes does not change.
            val zzo = objOfInterest.zzo
            RangesKt.zzc(parcel, 14, 4)
            parcel.writeInt(if (zzo) 1 else 0)
            RangesKt.writeString(parcel, 15, objOfInterest.zzp)
            // zzb closes the object using start. Without this call, the end position that
            // validateObjectHeader returns on the read side would not cover the fields written
            // above.
            RangesKt.zzb(start, parcel)
        }
    }

    /**
     * Returns a typed array of nulls whose element type matches what createFromParcel yields for
     * the same classId. For example, classId 8 gives Array<Status?>(size).
     */
    override fun newArray(size: Int): Array<Any?> {
        // Any classId outside 0..28, negative ones included, falls through to the else branch and
        // gets a zaa array, which matches the else branch of createFromParcel.
        return when (classId) {
            0 -> arrayOfNulls<zza>(size)
            1 -> arrayOfNulls<MemoryCache.Key>(size)
            2 -> arrayOfNulls<AHNotification>(size)
            3 -> arrayOfNulls<zzc>(size)
            4 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size)
            5 -> arrayOfNulls<GoogleSignInAccount>(size)
            6 -> arrayOfNulls<GoogleSignInOptions>(size)
            7 -> arrayOfNulls<Scope>(size)
            8 -> arrayOfNulls<Status>(size)
            9 -> arrayOfNulls<BitmapTeleporter>(size)
            10 -> arrayOfNulls<DataHolder>(size)
            11 -> arrayOfNulls<WebImage>(size)
            12 -> arrayOfNulls<ClientIdentity>(size)
            13 -> arrayOfNulls<TelemetryData>(size)
            14 -> arrayOfNulls<MethodInvocation>(size)
            15 -> arrayOfNulls<zat>(size)
            16 -> arrayOfNulls<zav>(size)
            17 -> arrayOfNulls<zax>(size)
            18 -> arrayOfNulls<RootTelemetryConfiguration>(size)
            19 -> arrayOfNulls<zzak>(size)
            20 -> arrayOfNulls<BinderWrapper>(size)
            21 -> arrayOfNulls<zzk>(size)
            22 -> arrayOfNulls<ConnectionTelemetryConfiguration>(size)
            23 -> arrayOfNulls<GetServiceRequest>(size)
            24 -> arrayOfNulls<ApiFeatureRequest>(size)
            25 -> arrayOfNulls<ModuleAvailabilityResponse>(size)
            26 -> arrayOfNulls<ModuleInstallIntentResponse>(size)
            27 -> arrayOfNulls<ModuleInstallResponse>(size)
            28 -> arrayOfNulls<ModuleInstallStatusUpdate>(size)
            else -> arrayOfNulls<zaa>(size)
        } as Array<Any?>
    }
    /**
     * Branches on classId once per call, and each branch reads one whole object from source,
     * starting at its current position. Framed branches read the fields in whatever order they
     * appear, so a field that is missing keeps the default its local variable starts with.
     */
    override fun createFromParcel(source: Parcel): Any {
        // The when is the function's value. Branch 0 uses an explicit return, which here gives the
        // same result.
        return when (classId) {
            // Reads two optional strings, field 1 into string and field 2 into string2. A field
            // that never appears stays null.
            0 -> {
                var string: String? = null
                var string2: String? = null

                // header is the position where this object ends, not the field count. The while
                // loop below compares dataPosition against it.
                val header = DecodeUtils.validateObjectHeader(source)

                // The loop stops once the read position reaches header. Every helper call must
                // therefore move the position forward, or the loop would never end.
                while (source.dataPosition() < header) {
                    val br = source.readInt()
                    // Int.toChar keeps only the low 16 bits of the field header, so only those
                    // bits pick the branch. The full int br is still passed to each reader.
                    when (br.toChar()) {
                        1.toChar() -> string = DecodeUtils.createString(br, source)
                        2.toChar() -> string2 = DecodeUtils.createString(br, source)
                        else -> DecodeUtils.skipUnknownField(br, source)
                    }
                }

                // ensureAtEnd is handed the same end bound once the loop has stopped. Each framed
                // branch makes this call before it builds its object.
                DecodeUtils.ensureAtEnd(header, source)

                // Passes field 1 then field 2, in constructor order, to zza.
                return zza(string, string2)
            }
            // MemoryCache.Key is read as a flat sequence with no header: the key string, an entry
            // count, then that many key and value string pairs.
            1 -> {
                // The !! throws a NullPointerException if the key string in the parcel is null.
                // Each extras key and value below is checked the same way.
                val key = source.readString()!!
                val size = source.readInt()
                // size comes straight from the parcel and is used as the initial capacity, so a
                // negative count makes the LinkedHashMap constructor throw. A count of 0 gives an
                // empty map.
                val extras = LinkedHashMap<String, String>(size)
                // Pairs are inserted in parcel order, and LinkedHashMap keeps that order. A key
                // that repeats keeps the value of its last occurrence.
                for (i in 0 until size) {
                    val readString = source.readString()!!
                    val readString1 = source.readString()!!
                    extras[readString] = readString1
                }
                // The rebuilt extras map is passed as it stands, so its iteration order matches
                // the writer's order of pairs.
                MemoryCache.Key(key, extras)
            }
            // AHNotification is read positionally, with no field ids: text, then textColor, then
            // backgroundColor. Swapping any two reads would shift every later value.
            2 -> {
                AHNotification().apply {
                    text = source.readString()
                    textColor = source.readInt()
                    backgroundColor = source.readInt()
                }
            }
            // Field 1 fills string and field 2 fills int, which defaults to 0 when the field is
            // absent.
            3 -> {
                var string: String? = null
                var int = 0

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val br = source.readInt()
                    when (br.toChar()) {
                        1.toChar() -> string = DecodeUtils.createString(br, source)
                        // DecodeUtils.readInt is given the full header br, not just the 16-bit id.
                        2.toChar() -> int = DecodeUtils.readInt(br, source)
                        else -> DecodeUtils.skipUnknownField(br, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                zzc(string, int)
            }
            // Field 3 is a Bundle that stays null if absent. The two ints default to 0.
            4 -> {
                var int = 0
                var int2 = 0
                var bundle: Bundle? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val br = source.readInt()
                    when (br.toChar()) {
                        1.toChar() -> int = DecodeUtils.readInt(br, source)
                        2.toChar() -> int2 = DecodeUtils.readInt(br, source)
                        3.toChar() -> bundle = DecodeUtils.createBundle(br, source)
                        else -> DecodeUtils.skipUnknownField(br, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                // Arguments follow field order: field 1, field 2, then the bundle.
                GoogleSignInOptionsExtensionParcelable(int, int2, bundle)
            }
            // Reads up to twelve fields. The constructor argument order does not follow field-id
            // order, so the mapping below must be kept when fields change.
            5 -> {
                var int = 0
                var string: String? = null
                var string2: String? = null
                var string3: String? = null
                var uri: Uri? = null
                var string4: String? = null
                var long = 0L
                var string5: String? = null
                var arrayList: java.util.ArrayList<Scope>? = null
                var string6: String? = null
                var string7: String? = null
                var string8: String? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> {
                            int = DecodeUtils.readInt(readInt, source)
                        }
                        2.toChar() -> {
                            string = DecodeUtils.createString(readInt, source)
                        }
                        3.toChar() -> {
                            string2 = DecodeUtils.createString(readInt, source)
                        }
                        4.toChar() -> {
                            string3 = DecodeUtils.createString(readInt, source)
                        }
                        // Field 5 goes into string4, not string3. string3 is filled by field 4.
                        5.toChar() -> {
                            string4 = DecodeUtils.createString(readInt, source)
                        }
                        // Field 6 is a Uri, read with Uri.CREATOR, and stays null when absent.
                        6.toChar() -> {
                            uri = DecodeUtils.createParcelable(source, readInt, Uri.CREATOR)
                        }
                        7.toChar() -> {
                            string5 = DecodeUtils.createString(readInt, source)
                        }
                        8.toChar() -> {
                            // Field 8 is the only long in this object and defaults to 0L.
                            long = DecodeUtils.readLong(readInt, source)
                        }
                        9.toChar() -> {
                            string6 = DecodeUtils.createString(readInt, source)
                        }
                        10.toChar() -> {
                            // Field 10 is a list of Scope, rebuilt with Scope.CREATOR, and stays
                            // null when absent.
                            arrayList = DecodeUtils.createTypedList(source, readInt, Scope.CREATOR)
                        }
                        11.toChar() -> {
                            string7 = DecodeUtils.createString(readInt, source)
                        }
                        12.toChar() -> {
                            string8 = DecodeUtils.createString(readInt, source)
                        }
                        else -> DecodeUtils.skipUnknownField(readInt, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                // string4 (field 5) is passed before uri (field 6), and string5 (field 7) before
                // long (field 8). A reorder here would silently swap values of the same type.
                GoogleSignInAccount(int, string, string2, string3, string4, uri, string5, long, string6, arrayList, string7, string8)
            }
            // Field 2 fills scopes and field 9 fills the extension list. The list is not passed on
            // as it is but turned into a map after the loop.
            6 -> {
                var int = 0
                var arrayList: java.util.ArrayList<GoogleSignInOptionsExtensionParcelable>? = null
                var scopes: java.util.ArrayList<Scope>? = null
                var account: Account? = null
                var bool = false
                var bool2 = false
                var bool3 = false
                var string: String? = null
                var string2: String? = null
                var string3: String? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val br = source.readInt()
                    when (br.toChar()) {
                        1.toChar() -> int = DecodeUtils.readInt(br, source)
                        2.toChar() -> scopes = DecodeUtils.createTypedList(source, br, Scope.CREATOR)
                        3.toChar() -> account = DecodeUtils.createParcelable(source, br, Account.CREATOR)
                        // Fields 4, 5 and 6 are three separate booleans, each false when absent.
                        4.toChar() -> bool = DecodeUtils.readBoolean(br, source)
                        5.toChar() -> bool2 = DecodeUtils.readBoolean(br, source)
                        6.toChar() -> bool3 = DecodeUtils.readBoolean(br, source)
                        7.toChar() -> string = DecodeUtils.createString(br, source)
                        8.toChar() -> string2 = DecodeUtils.createString(br, source)
                        9.toChar() -> arrayList = DecodeUtils.createTypedList(source, br, GoogleSignInOptionsExtensionParcelable.CREATOR)
                        10.toChar() -> string3 = DecodeUtils.createString(br, source)
                        else -> DecodeUtils.skipUnknownField(br, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                // Extensions keyed by their type field
                val extensionMap = HashMap<Int, GoogleSignInOptionsExtensionParcelable>()
                // A missing field 9 leaves arrayList null, and the constructor then gets an empty
                // map rather than null.
                if (arrayList != null) {
                    for (parcelable in arrayList) {
                        // Entries are keyed by their zab value. Two extensions with the same zab
                        // leave only the later one in the map. For example, zab values 1, 2, 1
                        // give a map of size 2 holding the third entry under 1.
                        extensionMap[parcelable.zab] = parcelable
                    }
                }

                // extensionMap takes the place of the parsed list in the argument list, and
                // string3 from field 10 comes last.
                GoogleSignInOptions(int, scopes, account, bool, bool2, bool3, string, string2, extensionMap, string3)
            }
            // Field 1 is an int and field 2 a string, passed in that order to Scope.
            7 -> {
                var int = 0
                var string: String? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val br = source.readInt()
                    when (br.toChar()) {
                        1.toChar() -> int = DecodeUtils.readInt(br, source)
                        2.toChar() -> string = DecodeUtils.createString(br, source)
                        else -> DecodeUtils.skipUnknownField(br, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                Scope(int, string)
            }
            // Both the PendingIntent and the ConnectionResult are nested parcelables, rebuilt with
            // their own CREATORs and left null when absent.
            8 -> {
                var string: String? = null
                var int = 0
                var pendingIntent: PendingIntent? = null
                var connectionResult: ConnectionResult? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val br = source.readInt()
                    when (br.toChar()) {
                        1.toChar() -> int = DecodeUtils.readInt(br, source)
                        2.toChar() -> string = DecodeUtils.createString(br, source)
                        3.toChar() -> pendingIntent = DecodeUtils.createParcelable(source, br, PendingIntent.CREATOR)
                        4.toChar() -> connectionResult = DecodeUtils.createParcelable(source, br, ConnectionResult.CREATOR)
                        else -> DecodeUtils.skipUnknownField(br, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                // Field order and argument order match: code, message, intent, result.
                Status(int, string, pendingIntent, connectionResult)
            }
            // Field 2, the ParcelFileDescriptor, sits between the two ints. The constructor
            // receives it in the same middle position.
            9 -> {
                var int = 0
                var int2 = 0
                var parcelFileDescriptor: ParcelFileDescriptor? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> {
                            int = DecodeUtils.readInt(readInt, source)
                        }
                        2.toChar() -> {
                            parcelFileDescriptor = DecodeUtils.createParcelable(source, readInt, ParcelFileDescriptor.CREATOR) as ParcelFileDescriptor?
                        }
                        3.toChar() -> {
                            int2 = DecodeUtils.readInt(readInt, source)
                        }
                        else -> {
                            DecodeUtils.skipUnknownField(readInt, source)
                        }
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                BitmapTeleporter(int, parcelFileDescriptor, int2)
            }
            // Field 1000 is read into int4. It is the only id above 255 in this creator, and it
            // still fits in the 16 bits that toChar keeps.
            10 -> {
                var cursorWindows: Array<CursorWindow>? = null
                var int4 = 0
                var int5 = 0
                var bundle: Bundle? = null
                var strings: Array<String>? = null
                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> {
                            strings = DecodeUtils.createStringArray(readInt, source)
                        }
                        2.toChar() -> {
                            // Field 2 rebuilds an array of CursorWindow with CursorWindow.CREATOR.
                            // The cast keeps null when the field is absent.
                            cursorWindows = DecodeUtils.createTypedArray(
                                source,
                                readInt,
                                CursorWindow.CREATOR
                            ) as Array<CursorWindow>?
                        }
                        3.toChar() -> {
                            int5 = DecodeUtils.readInt(readInt, source)
                        }
                        4.toChar() -> {
                            bundle = DecodeUtils.createBundle(readInt, source)
                        }
                        1000.toChar() -> {
                            int4 = DecodeUtils.readInt(readInt, source)
                        }
                        else -> {
                            DecodeUtils.skipUnknownField(readInt, source)
                        }
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)
                // int4 from field 1000 is the first constructor argument even though it may come
                // last in the parcel.
                val dataHolder = DataHolder(int4, strings, cursorWindows, int5, bundle)
                // The zab bundle is built fresh, after construction and not from the parcel, so it
                // always holds exactly the entries this loop adds.
                dataHolder.zab = Bundle()
                // Maps each entry of zag to its index. With zag = ["a", "b"], zab gets a→0 and
                // b→1. A name that repeats ends with its last index.
                for (i2 in dataHolder.zag.indices) {
                    dataHolder.zab.putInt(dataHolder.zag[i2], i2)
                }
                // zac gets one slot per entry in zah, and the loop below fills each one.
                dataHolder.zac = IntArray(dataHolder.zah.size)
                var i3 = 0
                var i4 = 0
                while (i3 < dataHolder.zah.size) {
                    dataHolder.zac[i3] = i4
                    // After this line i4 equals the current window's start position plus its row
                    // count. The next slot therefore receives that sum. For windows (start 0, 10
                    // rows) and (start 10, 5 rows), zac becomes [0, 10] and i4 ends at 15.
                    i4 += dataHolder.zah[i3].getNumRows() - (i4 - dataHolder.zah[i3].getStartPosition())
                    i3++
                }
                dataHolder
            }
            // Field 3 is stored in int3 and field 4 in int2. Both are passed in field-id order:
            // int3 third, int2 fourth.
            11 -> {
                var int = 0
                var int2 = 0
                var uri: Uri? = null
                var int3 = 0

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> int = DecodeUtils.readInt(readInt, source)
                        2.toChar() -> uri = DecodeUtils.createParcelable(source, readInt, Uri.CREATOR)
                        3.toChar() -> int3 = DecodeUtils.readInt(readInt, source)
                        4.toChar() -> int2 = DecodeUtils.readInt(readInt, source)
                        else -> DecodeUtils.skipUnknownField(readInt, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                WebImage(int, uri, int3, int2)
            }
            // Field 1 is an int and field 2 a string, in that order in the constructor, and
            // defaults are 0 and null.
            12 -> {
                var string: String? = null
                var int = 0

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val br = source.readInt()
                    when (br.toChar()) {
                        1.toChar() -> int = DecodeUtils.readInt(br, source)
                        2.toChar() -> string = DecodeUtils.createString(br, source)
                        else -> DecodeUtils.skipUnknownField(br, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                ClientIdentity(int, string)
            }
            // Field 2 is a list of MethodInvocation, rebuilt with MethodInvocation.CREATOR. It
            // stays null when absent, and the int defaults to 0.
            13 -> {
                var int = 0
                var arrayList: java.util.ArrayList<MethodInvocation>? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val br = source.readInt()
                    when (br.toChar()) {
                        1.toChar() -> int = DecodeUtils.readInt(br, source)
                        2.toChar() -> arrayList = DecodeUtils.createTypedList(source, br, MethodInvocation.CREATOR)
                        else -> DecodeUtils.skipUnknownField(br, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                TelemetryData(int, arrayList)
            }
            // Reads nine fields. The constructor takes field 8 (int5) second to last and field 9
            // (int) last.
            14 -> {
                // Field 9 defaults to -1, not 0 like the other ints, so a parcel without it builds
                // the object with -1 in the last argument.
                var int = -1
                var int2 = 0
                var int3 = 0
                var int4 = 0
                var int5 = 0
                var long = 0L
                var long2 = 0L
                var string: String? = null
                var string2: String? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> {
                            int2 = DecodeUtils.readInt(readInt, source)
                        }
                        2.toChar() -> {
                            int3 = DecodeUtils.readInt(readInt, source)
                        }
                        3.toChar() -> {
                            int4 = DecodeUtils.readInt(readInt, source)
                        }
                        4.toChar() -> {
                            long = DecodeUtils.readLong(readInt, source)
                        }
                        5.toChar() -> {
                            long2 = DecodeUtils.readLong(readInt, source)
                        }
                        6.toChar() -> {
                            string = DecodeUtils.createString(readInt, source)
                        }
                        7.toChar() -> {
                            string2 = DecodeUtils.createString(readInt, source)
                        }
                        8.toChar() -> {
                            int5 = DecodeUtils.readInt(readInt, source)
                        }
                        9.toChar() -> {
                            int = DecodeUtils.readInt(readInt, source)
                        }
                        else -> {
                            DecodeUtils.skipUnknownField(readInt, source)
                        }
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                // Ints from fields 1 to 3 come first, then the two longs from fields 4 and 5, then
                // the two strings, then fields 8 and 9.
                MethodInvocation(int2, int3, int4, long, long2, string, string2, int5, int)
            }
            // Field 1 is an int, field 2 an Account, field 3 an int and field 4 a
            // GoogleSignInAccount. They are passed to zat in that field order.
            15 -> {
                var accountTo: Account? = null
                var int2 = 0
                var int3 = 0
                var googleSignInAccount: GoogleSignInAccount? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> {
                            int2 = DecodeUtils.readInt(readInt, source)
                        }
                        2.toChar() -> {
                            accountTo = DecodeUtils.createParcelable(source, readInt, Account.CREATOR) as Account?
                        }
                        3.toChar() -> {
                            int3 = DecodeUtils.readInt(readInt, source)
                        }
                        4.toChar() -> {
                            googleSignInAccount = DecodeUtils.createParcelable(source, readInt, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                        }
                        else -> {
                            DecodeUtils.skipUnknownField(readInt, source)
                        }
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                zat(int2, accountTo, int3, googleSignInAccount)
            }
            // Field 2 is read as a raw IBinder with readIBinder, not as a parcelable. Fields 4 and
            // 5 are booleans that default to false.
            16 -> {
                var iBinder: IBinder? = null
                var int = 0
                var bool2 = false
                var bool3 = false
                var connectionResult: ConnectionResult? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> {
                            int = DecodeUtils.readInt(readInt, source)
                        }
                        2.toChar() -> {
                            iBinder = DecodeUtils.readIBinder(readInt, source)
                        }
                        3.toChar() -> {
                            connectionResult = DecodeUtils.createParcelable(source, readInt, ConnectionResult.CREATOR) as ConnectionResult?
                        }
                        4.toChar() -> {
                            bool2 = DecodeUtils.readBoolean(readInt, source)
                        }
                        5.toChar() -> {
                            bool3 = DecodeUtils.readBoolean(readInt, source)
                        }
                        else -> {
                            DecodeUtils.skipUnknownField(readInt, source)
                        }
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                // Arguments are passed in field order 1 to 5: int, binder, result, then the two
                // booleans.
                zav(int, iBinder, connectionResult, bool2, bool3)
            }
            // Fields 1 to 3 are ints and field 4 an array of Scope. The ints are passed first, in
            // id order.
            17 -> {
                var scopeArray: Array<Scope>? = null
                var int2 = 0
                var int3 = 0
                var int4 = 0

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> {
                            int2 = DecodeUtils.readInt(readInt, source)
                        }
                        2.toChar() -> {
                            int3 = DecodeUtils.readInt(readInt, source)
                        }
                        3.toChar() -> {
                            int4 = DecodeUtils.readInt(readInt, source)
                        }
                        4.toChar() -> {
                            scopeArray = DecodeUtils.createTypedArray(source, readInt, Scope.CREATOR) as Array<Scope>?
                        }
                        else -> {
                            DecodeUtils.skipUnknownField(readInt, source)
                        }
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                zax(int2, int3, int4, scopeArray)
            }
            // Field 1 is an int and field 2 a boolean, but the constructor takes them reversed.
            18 -> {
                var int2 = 0
                var bool2 = false
                var bool3 = false
                var int4 = 0
                var int5 = 0

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> {
                            int2 = DecodeUtils.readInt(readInt, source)
                        }
                        2.toChar() -> {
                            bool2 = DecodeUtils.readBoolean(readInt, source)
                        }
                        3.toChar() -> {
                            bool3 = DecodeUtils.readBoolean(readInt, source)
                        }
                        4.toChar() -> {
                            int4 = DecodeUtils.readInt(readInt, source)
                        }
                        5.toChar() -> {
                            int5 = DecodeUtils.readInt(readInt, source)
                        }
                        else -> {
                            DecodeUtils.skipUnknownField(readInt, source)
                        }
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                // bool2 (field 2) comes before int2 (field 1). The remaining arguments, fields 3,
                // 4 and 5, follow in id order.
                RootTelemetryConfiguration(bool2, int2, bool3, int4, int5)
            }
            // Holds a single int field. A parcel without field 1 gives zzak(0).
            19 -> {
                val header = DecodeUtils.validateObjectHeader(source)
                var int2 = 0

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> int2 = DecodeUtils.readInt(readInt, source)
                        else -> DecodeUtils.skipUnknownField(readInt, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                zzak(int2)
            }
            // BinderWrapper reads itself from source through its own constructor. This branch does
            // no header or field framing of its own.
            20 -> {
                BinderWrapper(source)
            }
            // Field 1 is a Bundle, field 2 an array of Feature, field 3 an int and field 4 a
            // ConnectionTelemetryConfiguration.
            21 -> {
                var bundle: Bundle? = null
                var int2 = 0
                var featureArray: Array<Feature>? = null
                var connectionTelemetryConfiguration: ConnectionTelemetryConfiguration? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> {
                            bundle = DecodeUtils.createBundle(readInt, source)
                        }
                        2.toChar() -> {
                            featureArray = DecodeUtils.createTypedArray(source, readInt, Feature.CREATOR) as Array<Feature>?
                        }
                        3.toChar() -> {
                            int2 = DecodeUtils.readInt(readInt, source)
                        }
                        4.toChar() -> {
                            connectionTelemetryConfiguration = DecodeUtils.createParcelable(source, readInt, ConnectionTelemetryConfiguration.CREATOR) as ConnectionTelemetryConfiguration?
                        }
                        else -> {
                            DecodeUtils.skipUnknownField(readInt, source)
                        }
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                // zzk is built with its no-argument constructor and then filled field by field, so
                // any field absent from the parcel is set to null or 0 rather than left at a
                // constructor default.
                val result = zzk()
                result.zza = bundle
                result.zzb = featureArray
                result.zzc = int2
                result.zzd = connectionTelemetryConfiguration
                result
            }
            // Fields 4 and 6 are int arrays that stay null when absent. Field 5 is the only plain
            // int.
            22 -> {
                var rootTelemetryConfiguration: RootTelemetryConfiguration? = null
                var intArray: IntArray? = null
                var bool2 = false
                var bool3 = false
                var int = 0
                var intArray2: IntArray? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> {
                            rootTelemetryConfiguration = DecodeUtils.createParcelable(source, readInt, RootTelemetryConfiguration.CREATOR) as RootTelemetryConfiguration?
                        }
                        2.toChar() -> {
                            bool2 = DecodeUtils.readBoolean(readInt, source)
                        }
                        3.toChar() -> {
                            bool3 = DecodeUtils.readBoolean(readInt, source)
                        }
                        4.toChar() -> {
                            intArray = DecodeUtils.createIntArray(readInt, source)
                        }
                        5.toChar() -> {
                            int = DecodeUtils.readInt(readInt, source)
                        }
                        6.toChar() -> {
                            intArray2 = DecodeUtils.createIntArray(readInt, source)
                        }
                        else -> {
                            DecodeUtils.skipUnknownField(readInt, source)
                        }
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                // The argument order matches the read order except that the int arrays and int
                // follow the two booleans, which are fields 2 and 3.
                ConnectionTelemetryConfiguration(rootTelemetryConfiguration, bool2, bool3, intArray, int, intArray2)
            }
            // Mirrors the companion writer: field ids 1 to 8 and 10 to 15, with no 9.
            23 -> {
                var int = 0
                var int2 = 0
                var int3 = 0
                var string: String? = null
                var iBinder: IBinder? = null
                // scopes starts from GetServiceRequest.zza, so a parcel without field 6 passes
                // that value instead of null.
                val initialScopes = GetServiceRequest.zza
                // bundle starts as an empty Bundle, so without field 7 the request gets an empty
                // bundle, not null.
                var bundle = Bundle()
                var initialFeatures: Array<Feature>? = GetServiceRequest.zzb_2
                // validFeatures is seeded once from the initial zzb_2 value. A later field 10
                // reassigns only initialFeatures, so without field 11 validFeatures still holds
                // zzb_2.
                var validFeatures = initialFeatures
                var account: Account? = null
                var strictMode = false
                var embeddedConfigVersion = 0
                var summerTransactionMomentsAndroidWearEnabled = false
                var android139UpdatesEnabled: String? = null
                var scopes: Array<Scope>? = initialScopes

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val br = source.readInt()
                    when (br.toChar()) {
                        1.toChar() -> int = DecodeUtils.readInt(br, source)
                        2.toChar() -> int2 = DecodeUtils.readInt(br, source)
                        3.toChar() -> int3 = DecodeUtils.readInt(br, source)
                        4.toChar() -> string = DecodeUtils.createString(br, source)
                        5.toChar() -> iBinder = DecodeUtils.readIBinder(br, source)
                        // A field 6 present in the parcel replaces the zza default.
                        6.toChar() -> scopes = DecodeUtils.createTypedArray(source, br, Scope.CREATOR)
                        7.toChar() -> bundle = DecodeUtils.createBundle(br, source)
                        8.toChar() -> account = DecodeUtils.createParcelable(source, br, Account.CREATOR)
                        10.toChar() -> initialFeatures =
                            DecodeUtils.createTypedArray(source, br, Feature.CREATOR)
                        11.toChar() -> validFeatures =
                            DecodeUtils.createTypedArray(source, br, Feature.CREATOR)
                        12.toChar() -> strictMode = DecodeUtils.readBoolean(br, source)
                        13.toChar() -> embeddedConfigVersion = DecodeUtils.readInt(br, source)
                        14.toChar() -> summerTransactionMomentsAndroidWearEnabled =
                            DecodeUtils.readBoolean(br, source)
                        15.toChar() -> android139UpdatesEnabled = DecodeUtils.createString(br, source)
                        else -> DecodeUtils.skipUnknownField(br, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                // Fields 10 and 11 are passed separately as the two Feature arrays, each keeping
                // its default when its own field is absent.
                GetServiceRequest(int, int2, int3, string, iBinder, scopes, bundle, account, initialFeatures, validFeatures, strictMode, embeddedConfigVersion, summerTransactionMomentsAndroidWearEnabled, android139UpdatesEnabled)
            }
            // Field 1 is a list of Feature. It is the first field but comes first in the
            // constructor too, before the boolean and two strings.
            24 -> {
                var bool = false
                var string: String? = null
                var string2: String? = null
                var arrayList: java.util.ArrayList<Feature>? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> {
                            arrayList = DecodeUtils.createTypedList(source, readInt, Feature.CREATOR)
                        }
                        2.toChar() -> {
                            bool = DecodeUtils.readBoolean(readInt, source)
                        }
                        3.toChar() -> {
                            string = DecodeUtils.createString(readInt, source)
                        }
                        4.toChar() -> {
                            string2 = DecodeUtils.createString(readInt, source)
                        }
                        else -> {
                            DecodeUtils.skipUnknownField(readInt, source)
                        }
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                ApiFeatureRequest(arrayList, bool, string, string2)
            }
            // Field 1 is a boolean and field 2 an int, both passed in that order and defaulting to
            // false and 0.
            25 -> {
                val header = DecodeUtils.validateObjectHeader(source)
                var bool2 = false
                var int2 = 0

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> bool2 = DecodeUtils.readBoolean(readInt, source)
                        2.toChar() -> int2 = DecodeUtils.readInt(readInt, source)
                        else -> DecodeUtils.skipUnknownField(readInt, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                ModuleAvailabilityResponse(bool2, int2)
            }
            // The single field 1 is a PendingIntent. A parcel without it builds the response with
            // null.
            26 -> {
                var pendingIntent: PendingIntent? = null

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> pendingIntent = DecodeUtils.createParcelable(source, readInt, PendingIntent.CREATOR)
                        else -> DecodeUtils.skipUnknownField(readInt, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                ModuleInstallIntentResponse(pendingIntent)
            }
            // Field 1 is an int and field 2 a boolean, passed in that order.
            27 -> {
                val header = DecodeUtils.validateObjectHeader(source)
                var int = 0
                var bool = false

                while (source.dataPosition() < header) {
                    val br = source.readInt()
                    when (br.toChar()) {
                        1.toChar() -> int = DecodeUtils.readInt(br, source)
                        2.toChar() -> bool = DecodeUtils.readBoolean(br, source)
                        else -> DecodeUtils.skipUnknownField(br, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                ModuleInstallResponse(int, bool)
            }
            28 -> {
                // The two Long values are nullable boxes that start as null. Unlike the other
                // branches, an absent long field reaches the constructor as null rather than 0.
                var long: Long? = null
                var long2: Long? = null
                var int2 = 0
                var int3 = 0
                var int4 = 0

                val header = DecodeUtils.validateObjectHeader(source)

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> {
                            int2 = DecodeUtils.readInt(readInt, source)
                        }
                        2.toChar() -> {
                            int3 = DecodeUtils.readInt(readInt, source)
                        }
                        3.toChar() -> {
                            long = DecodeUtils.readLongObject(readInt, source)
                        }
                        4.toChar() -> {
                            long2 = DecodeUtils.readLongObject(readInt, source)
                        }
                        5.toChar() -> {
                            int4 = DecodeUtils.readInt(readInt, source)
                        }
                        else -> {
                            DecodeUtils.skipUnknownField(readInt, source)
                        }
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                // Ints from fields 1 and 2 lead, the two nullable longs from fields 3 and 4
                // follow, and field 5 comes last.
                ModuleInstallStatusUpdate(int2, int3, long, long2, int4)
            }
            else -> {
                // Any classId outside 0..28 lands here. It reads field 1 as an int and field 2 as
                // a StringToIntConverter, matching the zaa array that newArray returns for the
                // same ids.
                var stringToIntConverter: StringToIntConverter? = null

                val header = DecodeUtils.validateObjectHeader(source)
                var int2 = 0

                while (source.dataPosition() < header) {
                    val readInt = source.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> int2 = DecodeUtils.readInt(readInt, source)
                        2.toChar() -> stringToIntConverter = DecodeUtils.createParcelable(source, readInt, StringToIntConverter.CREATOR) as StringToIntConverter?
                        else -> DecodeUtils.skipUnknownField(readInt, source)
                    }
                }

                DecodeUtils.ensureAtEnd(header, source)

                // A parcel without field 2 passes null as the converter. The int defaults to 0.
                zaa(int2, stringToIntConverter)
            }
        }
    }

}
