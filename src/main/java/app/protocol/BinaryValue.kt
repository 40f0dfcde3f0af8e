/*
 * Holds an optional byte array whose text form comes from ByteCodec, or is empty when null.
 */
package app.protocol

import app.ui11.ByteCodec

class BinaryValue(var value:ByteArray? = null) {
    override fun toString(): String {
        val result = StringBuilder()
        val bytes = value
        if(bytes != null) {
            ByteCodec.appendBytesAsString(bytes,0,result,false)
        }
        return result.toString()
    }
}
