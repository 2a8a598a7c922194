package sds.device

import android.content.Context
import android.util.Base64
import util.log.Logger
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction

/**
 * Collection of utility methods.
 */
object SdsUtils {

    /**
     * Checks if called from Application class.
     *
     * @param context Context.
     * @return true if Application class is in the current stack trace.
     */
    @JvmStatic
    fun isCalledFromApplicationClass(context: Context) : Boolean {
        // Without a custom Application class, className is null and no frame matches.
        return Throwable().stackTrace.any {
            it.className == context.applicationInfo.className
        }
    }

    /**
     * Encode application ID with "timestamp".
     *
     * @param appId Application ID.
     * @return Base64 encoded text.
     */
    @JvmStatic
    fun encodeTimestampedId(appId: String): String {
        // The format is "<millis>\n<appId>". toByteArray encodes as UTF-8.
        val timestampedId = "${System.currentTimeMillis()}\n$appId"
        return Base64.encodeToString(timestampedId.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Truncate text for specified bytes.
     *
     * @param text Text to truncate.
     * @param bytes Max bytes.
     * @return Truncated text, or the original text if it fits.
     */
    fun truncateText(text: String, bytes: Int): String {
        // bytes is the byte cap. A negative value makes allocate throw.
        val byteBuffer = ByteBuffer.allocate(bytes)
        val charBuffer = CharBuffer.wrap(text)
        val encoder = Charset.defaultCharset().newEncoder()
            .onMalformedInput(CodingErrorAction.REPLACE)
            .onUnmappableCharacter(CodingErrorAction.REPLACE)
            .reset()
        // On overflow, encoding stops and charBuffer's position marks the characters consumed.
        val result = encoder.encode(charBuffer, byteBuffer, true)
        if (result.isOverflow) {
            encoder.flush(byteBuffer)
            // flip sets limit to position and position to 0, so the result is the consumed prefix.
            // Example: UTF-8, "aあb", 3 bytes gives "a", because あ needs 3 bytes but only 2 remain.
            val newText = (charBuffer as Buffer).flip().toString()
            Logger.debug("R2Sds", "文字列がAPIの制限バイト数を超過していたので減らしました。 ${text.length} -> ${newText.length}")
            return newText
        }

        // Everything fit, so the original string is returned unchanged.
        return text
    }
}
