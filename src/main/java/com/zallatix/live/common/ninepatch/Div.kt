/*
 * Holds a start/stop pair serialized as two bytes, start first; writeByte keeps only the low 8
 * bits, so 300 reads back as 44, and values survive the round trip only within 0..255.
 */
package com.zallatix.live.common.ninepatch

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput

class Div(
    @JvmField
    var start: Int = 0,
    @JvmField
    var stop: Int = 0
) : Externalizable {


    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        start = input.readUnsignedByte()
        stop = input.readUnsignedByte()
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(start)
        output.writeByte(stop)
    }
}
