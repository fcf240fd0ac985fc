/*
 * Gathers unrelated helpers behind one class tagged with an integer kind. The companion holds one
 * shared instance for each kind from 11 through 29. As a flag supplier, zza() switches on the kind
 * to read a single measurement flag value. As a binder converter, zza(input) turns an IBinder into
 * an AdLoaderProxy. The companion also offers a binary search over a newline-separated byte table,
 * an encoder that writes protocol names as length-prefixed bytes, and checks for the VM name and
 * the calling thread. wrapComponents rebuilds a registrar's components so that named ones get a
 * wrapped factory.
 */
package com.quanoria.android.apps.roomtrip.dao

import ads.bridge.AdLoaderProxy
import android.os.IBinder
import android.os.Looper
import androidx.camera.core.impl.N_2
import camera.DeviceQuirk
import com.google.android.gms.ads.internal.util.client.zzq
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.G3_2
import com.google.android.gms.internal.measurement.R2
import com.google.android.gms.internal.measurement.T2_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.firebase.components.ComponentRegistrar
import components.RegistrarComponent
import flags.FlagRegistry
import flags.FlagValueSupplier
import io.OutputBuffer
import okhttp3.Protocol
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import wrappers.ComponentFactoryWrapper

/**
 * kind is fixed at construction and is only read by zza(). Kinds 11 to 28 each have their own
 * branch. Any other value, including 29 and the 3 set by the N_2 constructor, takes the else
 * branch.
 */
internal class ProtocolsAndFlags(private val kind: Int) : zzq, FlagValueSupplier {

    companion object {
        @JvmField
        val BOOLEAN_KIND : ProtocolsAndFlags = ProtocolsAndFlags(11)

        @JvmField
        val STRING_KIND : ProtocolsAndFlags = ProtocolsAndFlags(12)

        @JvmField
        val KIND_13 : ProtocolsAndFlags = ProtocolsAndFlags(13)

        @JvmField
        val KIND_14 : ProtocolsAndFlags = ProtocolsAndFlags(14)

        @JvmField
        val KIND_15 : ProtocolsAndFlags = ProtocolsAndFlags(15)

        @JvmField
        val KIND_16 : ProtocolsAndFlags = ProtocolsAndFlags(16)

        @JvmField
        val KIND_17 : ProtocolsAndFlags = ProtocolsAndFlags(17)

        @JvmField
        val KIND_18 : ProtocolsAndFlags = ProtocolsAndFlags(18)

        @JvmField
        val KIND_19 : ProtocolsAndFlags = ProtocolsAndFlags(19)

        @JvmField
        val KIND_20 : ProtocolsAndFlags = ProtocolsAndFlags(20)

        @JvmField
        val KIND_21 : ProtocolsAndFlags = ProtocolsAndFlags(21)

        @JvmField
        val KIND_22 : ProtocolsAndFlags = ProtocolsAndFlags(22)

        @JvmField
        val KIND_23 : ProtocolsAndFlags = ProtocolsAndFlags(23)

        @JvmField
        val KIND_24 : ProtocolsAndFlags = ProtocolsAndFlags(24)

        @JvmField
        val KIND_25 : ProtocolsAndFlags = ProtocolsAndFlags(25)

        @JvmField
        val KIND_26 : ProtocolsAndFlags = ProtocolsAndFlags(26)

        @JvmField
        val KIND_27 : ProtocolsAndFlags = ProtocolsAndFlags(27)

        @JvmField
        val KIND_28 : ProtocolsAndFlags = ProtocolsAndFlags(28)

        @JvmField
        val KIND_29 : ProtocolsAndFlags = ProtocolsAndFlags(29)

        // Binary search over newline-separated entries for one matching the labels from labelIndex on.
        fun findMatchingRule(
            descriptions: ByteArray,
            descriptionOffsets: Array<ByteArray>,
            labelIndex: Int,
        ): String? {
            PublicSuffixDatabase.e
            // low and high are byte offsets into descriptions, not entry numbers. Each probe snaps
            // mid back to the start of the entry that contains it.
            var low = 0
            var high = descriptions.size
            while (low < high) {
                var mid = (low + high) / 2
                // Walks back to the previous newline (byte 10). If there is none, mid ends at -1
                // and the entry starts at offset 0.
                while (mid > -1 && descriptions[mid] != 10.toByte()) {
                    mid--
                }
                val entryStart = mid + 1
                var entryEnd = entryStart + 1
                // Scans forward to the newline that ends the entry. This needs descriptions to end
                // with a newline and entries to be non-empty, otherwise the scan runs past the
                // array.
                while (descriptions[entryEnd] != 10.toByte()) {
                    entryEnd++
                }
                val entryLength = entryEnd - entryStart
                var labelPos = labelIndex
                var expectDot = false
                var labelByte = 0
                var entryByte = 0
                var compareResult = 0
                // Compares the labels, joined by dots, against the entry byte by byte as unsigned
                // values. For labels ["b", "c"] and the entry "b.c", the bytes b, '.', and c all
                // match, and the loop stops when entryByte reaches 3.
                while (true) {
                    val labelChar: Int
                    if (expectDot) {
                        // A '.' (46) is compared between labels. labelByte was set to -1 so that
                        // the increment after the dot lands on 0 for the next label.
                        labelChar = 46
                        expectDot = false
                    } else {
                        labelChar = descriptionOffsets[labelPos][labelByte].toInt() and 0xff
                    }
                    compareResult = labelChar - (descriptions[entryStart + entryByte].toInt() and 0xff)
                    // The first differing byte decides the order. A positive result means the
                    // labels sort after this entry.
                    if (compareResult != 0) break
                    entryByte++
                    labelByte++
                    if (entryByte == entryLength) break
                    if (descriptionOffsets[labelPos].size != labelByte) continue
                    // Stops when the last label is used up, even if the entry still has bytes. The
                    // length check below settles that case.
                    if (labelPos == descriptionOffsets.size - 1) break
                    labelPos++
                    expectDot = true
                    labelByte = -1
                }

                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = entryEnd + 1
                        continue
                    }
                    // After a zero result one side has run out, so the leftover lengths decide.
                    // Both zero is an exact match, as with 0 and 0 for "b.c" above. Leftover label
                    // bytes mean the labels sort after the entry and the search moves right.
                    // Leftover entry bytes fall through and the search moves left.
                    val remainingEntryLength = entryLength - entryByte
                    var remainingLabelLength = descriptionOffsets[labelPos].size - labelByte
                    for (index in labelPos + 1 until descriptionOffsets.size) {
                        remainingLabelLength += descriptionOffsets[index].size
                    }
                    if (remainingLabelLength >= remainingEntryLength) {
                        if (remainingLabelLength <= remainingEntryLength) {
                            return String(
                                descriptions,
                                entryStart,
                                entryLength,
                                Charsets.UTF_8,
                            )
                        }
                        low = entryEnd + 1
                        continue
                    }
                }
                // Reached on a negative comparison or when the entry is longer than the labels.
                // mid is the newline before the probed entry, so the search continues to the left
                // of it.
                high = mid
            }
            // Null when no entry equals the joined labels.
            return null
        }

        public fun filterProtocols(protocols: List<Protocol>): List<String> {
            // Drops HTTP_1_0 and keeps the input order. OkHttp's Protocol.toString gives the
            // identifier, such as "http/1.1".
            val list = protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }
            return list
        }

        public fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val filtered = filterProtocols(protocols)
            val out = OutputBuffer()

            for (protocol in filtered) {
                // Each name is written as one length byte followed by its UTF-8 bytes. For
                // [HTTP_1_1] the output is 8 followed by "http/1.1". The length is the char count,
                // which equals the byte count only for ASCII names.
                out.writeByte(protocol.length)
                out.writeUtf8(protocol)
            }
            // Drains the whole buffer, so an empty or all-HTTP_1_0 input gives an empty array.
            val v = out.readByteArray(out.size)
            return v
        }

        fun isDalvik(): Boolean {
            // Returns false when the property is absent, because a null never equals "Dalvik".
            var name = System.getProperty("java.vm.name")
            return "Dalvik" == name
        }

        fun isMainThread(): Boolean {
            // Looper.myLooper() is null on threads without a looper, so those threads also return
            // false.
            val currentLooper = Looper.myLooper()
            val mainLooper = Looper.getMainLooper()
            return currentLooper == mainLooper
        }

    }

    /**
     * Uses kind 3, which zza() routes to its else branch.
     */
    constructor(from: N_2) : this(3) {
        val reported = from.i(DeviceQuirk::class.java) as DeviceQuirk?
    }

    /**
     * Keeps the registrar's order. Components with a name are rebuilt with every field unchanged
     * except the factory, which becomes a ComponentFactoryWrapper holding the name and the
     * original component.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<RegistrarComponent> {
        var wrapped: RegistrarComponent
        val components = registrar.components
        val wrappedList: MutableList<RegistrarComponent> = ArrayList()
        for (component in components) {
            // Throws ClassCastException if the registrar supplies any other component type.
            wrapped = component as RegistrarComponent
            val name = wrapped.name
            // Components without a name are added as they are.
            if (name != null) {
                wrapped = RegistrarComponent(
                    name,
                    wrapped.providedInterfaces,
                    wrapped.dependencies,
                    wrapped.instantiation,
                    wrapped.type,
                    ComponentFactoryWrapper(0, name, wrapped),
                    wrapped.publishedEvents,
                )
            }
            wrappedList.add(wrapped)
        }
        return wrappedList
    }

    // Reads the measurement flag selected by kind.
    override fun zza(): Any? {
        // The result type depends on the kind. Kinds 11, 26, 27, 28 and the else branch give
        // Boolean. Kinds 12, 22 and 23 give String?. Kinds 14, 16, 17, 19 and 21 give Long. The
        // rest give Int.
        return when (kind) {
            11 -> {
                p3_2.b.a.get() as q3_2 as r3_2
                r3_2.a.b() as Boolean
            }

            12 -> {
                FlagRegistry.list
                R2.b.get() as T2_2
                T2_2.e.b() as String?
            }

            // Kinds 13, 15, 18, 20, 24 and 25 read a Long and narrow it with toInt(), which keeps
            // only the low 32 bits.
            13 -> {
                FlagRegistry.list
                R2.b.get() as T2_2
                (T2_2.r.b() as Long).toInt()
            }

            14 -> {
                FlagRegistry.list
                R2.b.get() as T2_2
                T2_2.A.b() as Long
            }

            15 -> {
                FlagRegistry.list
                R2.b.get() as T2_2
                (T2_2.O.b() as Long).toInt()
            }

            16 -> {
                FlagRegistry.list
                R2.b.get() as T2_2
                T2_2.f0.b() as Long
            }

            17 -> {
                FlagRegistry.list
                R2.b.get() as T2_2
                T2_2.y.b() as Long
            }

            18 -> {
                FlagRegistry.list
                R2.b.get() as T2_2
                (T2_2.s0.b() as Long).toInt()
            }

            19 -> {
                FlagRegistry.list
                R2.b.get() as T2_2
                T2_2.H.b() as Long
            }

            20 -> {
                FlagRegistry.list
                B3_2.b.get() as D3_2
                (D3_2.d.b() as Long).toInt()
            }

            21 -> {
                FlagRegistry.list
                R2.b.get() as T2_2
                T2_2.d0.b() as Long
            }

            22 -> {
                FlagRegistry.list
                R2.b.get() as T2_2
                T2_2.Y.b() as String?
            }

            23 -> {
                FlagRegistry.list
                R2.b.get() as T2_2
                T2_2.b0.b() as String?
            }

            24 -> {
                FlagRegistry.list
                R2.b.get() as T2_2
                (T2_2.v.b() as Long).toInt()
            }

            25 -> {
                FlagRegistry.list
                R2.b.get() as T2_2
                (T2_2.i0.b() as Long).toInt()
            }

            26 -> {
                FlagRegistry.list
                g3_2.b.a.get() as h3_2 as i3_2
                i3_2.a.b() as Boolean
            }

            27 -> {
                FlagRegistry.list
                E3_2.b.get() as G3_2
                G3_2.a.b() as Boolean
            }

            28 -> {
                FlagRegistry.list
                a3_2.b.a.get() as b3_2 as c3_2
                c3_2.a.b() as Boolean
            }

            else -> {
                // Reached for 29 and for any kind outside 11 to 28, such as 3.
                s3_2.b.a.get() as t3_2 as u3_2
                u3_2.a.b() as Boolean
            }
        }
    }

    /**
     * A null binder gives null.
     */
    override fun zza(input: Any?): Any? {
        val binder = input as IBinder?
        if (binder == null) {
            return null
        }
        // queryLocalInterface returns an in-process implementation registered under this
        // descriptor. When that object is already an AdLoaderProxy it is reused. Otherwise the
        // binder is wrapped in a new proxy with the same descriptor.
        var iInterface =
            binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator")
        return if (iInterface is AdLoaderProxy) iInterface
        else AdLoaderProxy(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator")
    }
}
