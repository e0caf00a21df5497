/*
 * Decodes Base64 text and decrypts it with DES, using a key taken from a UTF-8 string. Values that
 * already start like http URLs pass through unchanged.
 */
package com.zallatix.live.common.tools

import android.text.TextUtils
import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

object DESTools {

    private val ENCODE = Charset.forName("UTF-8")

    fun DESAndBase64Decrypt(text: String?, secretKey:String): String? {
        try {
            // Only text longer than six characters whose first four characters are "http" is
            // returned as it is.
            if (!text.isNullOrEmpty() && text.length > 6) {
                val top = text.substring(0, 4)
                if (top.contains("http")) return text
            }
            if (TextUtils.isEmpty(text)) return null
            val buff = Base64.decode(text, Base64.DEFAULT)

            val decryText = decryptByteDES(secretKey, buff)
            return String(decryText, ENCODE)
        } catch (e: Exception) {
            e.printStackTrace()
            // A decoding or decryption failure returns an empty string, while empty input returns
            // null just above.
            return ""
        }
    }

    fun decryptByteDES(secretKey: String, textArry: ByteArray): ByteArray {
        val desKey = secretKey.toByteArray(charset("UTF-8"))
        // DESKeySpec uses the first eight key bytes and throws for keys shorter than eight bytes.
        val dks = DESKeySpec(desKey)
        val secretKeyFactory = SecretKeyFactory.getInstance("DES")
        val secretKey = secretKeyFactory.generateSecret(dks)
        val cipher = Cipher.getInstance("DES")
        cipher.init(Cipher.DECRYPT_MODE, secretKey)

        return cipher.doFinal(textArry)
    }
}
