/*
 * Inflates gzip bytes and reads them as UTF-8 text through a reader with an 8192-character buffer.
 * handler is only tested for null and its value is never read otherwise. Any failure escapes
 * unchecked through sneakyThrow.
 */
package app.connectivity2;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.io.TextStreamsKt;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

/**
 * Decoder class implementing GZIP decompression logic.
 * Returns an empty string when no handler is set.
 */
public final class GzipDecoder {
   public Object handler;

   public final String decompress(byte[] bytes) {
      try {
         String text;
         if (this.handler != null) {
            // The reader wraps the gzip stream, so closing the reader also closes the streams
            // beneath it.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(bytes)), Charsets.UTF_8), 8192);
            // If reading fails, the reader is closed with that error as the cause, so a failure
            // during close is attached to it rather than hiding it, and the original error is
            // rethrown.
            try {
               text = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  CloseableKt.closeFinally(reader, e);
               }
            }
            CloseableKt.closeFinally(reader, null);
         } else {
            text = "";
         }

         return text;
      } catch (Throwable thrown) {
         // An IOException from input that is not gzip leaves here undeclared, so callers get no
         // compile-time prompt to handle it.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The RuntimeException return is never produced. It only lets callers write throw in front
      // of the call so the compiler sees that path end.
      throw (T) thrown;
   }
}
