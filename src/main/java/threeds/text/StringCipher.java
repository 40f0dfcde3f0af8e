package threeds.text;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Random;

import outline.StringBuilders;

public final class StringCipher {
   private static byte[] literalTable = null;
   private static int literalSeed;
   private static long charKey;
   private static char[] charTable;
   private static int decodeCounter;
   private static int decodeOffset;
   private static int staticCounter;
   private static int staticOffset;
   private static int stepCounter;
   private static int stateCounter;

   // Reverses encryptString: decodes the text, splits it into key and cipher text and XORs them.
   public static String decryptString(String encrypted) {
      TextCodec codec = TextCodec.getInstance();
      Charset charset = codec.getCharset();
      String decoded = codec.decode(encrypted);
      int offset = Color.blue(0);
      int count = 1 - KeyEvent.normalizeMetaState(0);
      char key = (char) (View.combineMeasuredStates(0, 0) + 25540);
      Object[] separator = new Object[1];
      decodeChars(offset, count, key, separator);
      String[] parts = decoded.split(((String) separator[0]).intern());
      String keyText = codec.decode(parts[0]);
      String cipherText = codec.decode(parts[1]);
      byte[] plainBytes = xorBytes(keyText.getBytes(charset), cipherText.getBytes(charset));
      String plain = new String(plainBytes, charset);
      stateCounter = (stepCounter + 37) % 128;
      return plain;
   }

   // XORs the text with a random key; the result holds the encoded key and cipher text joined by a separator.
   public static String encryptString(String plain) {
      TextCodec codec = TextCodec.getInstance();
      byte[] plainBytes = plain.getBytes(codec.getCharset());
      byte[] key = randomBytes(plainBytes.length);
      byte[] cipherBytes = xorBytes(plainBytes, key);
      String keyText = codec.encode(key);
      String cipherText = codec.encode(cipherBytes);
      StringBuilder builder = StringBuilders.newBuilder(keyText);
      int offset = TextUtils.getOffsetBefore("", 0);
      int count = Drawable.resolveOpacity(0, 0) + 1;
      char separatorKey = (char) (25540 - KeyEvent.normalizeMetaState(0));
      Object[] separator = new Object[1];
      decodeChars(offset, count, separatorKey, separator);
      String encoded = codec.encodeText(builder.append(((String) separator[0]).intern()).append(cipherText).toString());
      stepCounter = (stateCounter + 1) % 128;
      return encoded;
   }

   private static byte[] xorBytes(byte[] data, byte[] key) {
      int step = stepCounter + 81;
      stateCounter = step % 128;
      byte[] result = new byte[data.length];

      for (int index = 0; index < data.length; ++index) {
         result[index] = (byte) (data[index] ^ key[index % key.length]);
      }

      int nextStep = stepCounter + 99;
      stateCounter = nextStep % 128;
      if (nextStep % 2 == 0) {
         throw null;
      }
      return result;
   }

   public static void initTables() {
      charTable = new char[]{'\ua5dc'};
      charKey = -3754980657931211909L;
   }

   // Random bytes in the range 0..126.
   private static byte[] randomBytes(int length) {
      byte[] bytes = new byte[length];
      (new Random(System.currentTimeMillis())).nextBytes(bytes);
      stateCounter = (stepCounter + 91) % 128;
      int index = 0;

      while (index < length) {
         bytes[index] = (byte) (Math.abs(bytes[index]) % 127);
         ++index;
         stepCounter = (stateCounter + 101) % 128;
      }
      return bytes;
   }

   static {
      literalSeed = 0;
      initKeys();
      decodeCounter = 0;
      decodeOffset = 1;
      staticCounter = 0;
      staticOffset = 1;
      stepCounter = 0;
      stateCounter = 1;
      initTables();
      View.MeasureSpec.getSize(0);
      TextUtils.indexOf("", '0', 0);
      ViewConfiguration.getScrollFriction();
      int step = staticOffset + 105;
      staticCounter = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
   }

   public static void initKeys() {
      literalTable = new byte[]{};
      literalSeed = 175;
   }

   // Decodes count chars of charTable starting at offset through reflectively resolved helpers; stores the text in out[0].
   private static void decodeChars(int offset, int count, char key, Object[] out) {
      try {
         threeds.state.IndexHolder position = new threeds.state.IndexHolder();
         long[] decoded = new long[count];
         position.index = 0;
         decodeCounter = (decodeOffset + 1) % 128;
         Throwable failure;

         while (true) {
            int index = position.index;
            if (index >= count) {
               char[] chars = new char[count];
               position.index = 0;

               while (true) {
                  int charIndex = position.index;
                  if (charIndex >= count) {
                     String text = new String(chars);
                     decodeCounter = (decodeOffset + 9) % 128;
                     out[0] = text;
                     return;
                  }

                  chars[charIndex] = (char) decoded[charIndex];

                  try {
                     Object[] args = new Object[2];
                     args[1] = position;
                     args[0] = position;
                     Object advance = threeds.reflect.MethodCache.lookup(-1493382743);
                     if (advance == null) {
                        int lookupOffset = Drawable.resolveOpacity(0, 0) + 26;
                        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                        char lookupKey = (char) (-1 - Long.compare(packed, 0L));
                        int lookupLength = 2134 - View.MeasureSpec.getSize(0);
                        byte seed = (byte) (literalSeed & 0x17);
                        byte shift = (byte) 0;
                        advance = threeds.reflect.MethodCache.resolve(lookupOffset, lookupKey, lookupLength,
                              -1443110514, false, decodeLiteral(seed, shift, (byte) shift),
                              new Class[]{Object.class, Object.class});
                     }
                     ((Method) advance).invoke(null, args);
                  } catch (Throwable error) {
                     failure = error;
                     break;
                  }
               }
               break;
            }

            char encoded = charTable[offset + index];
            long mixed;

            try {
               Object[] args = {(int) encoded};
               Object expand = threeds.reflect.MethodCache.lookup(453679039);
               if (expand == null) {
                  int lookupOffset = TextUtils.getOffsetBefore("", 0) + 37;
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  char lookupKey = (char) (Long.compare(threadTime, -1L) - 1);
                  int lookupLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2563;
                  byte seed = (byte) (literalSeed & 1);
                  byte shift = (byte) (seed - 1);
                  expand = threeds.reflect.MethodCache.resolve(lookupOffset, lookupKey, lookupLength, 336445336,
                        false, decodeLiteral(seed, shift, (byte) shift), new Class[]{int.class});
               }
               mixed = (Long) ((Method) expand).invoke(null, args);
            } catch (Throwable error) {
               failure = error;
               break;
            }

            long position64 = index;
            long tableKey = charKey;
            long decodedChar;

            try {
               Object[] args = new Object[4];
               args[3] = (int) key;
               args[2] = tableKey;
               args[1] = position64;
               args[0] = mixed;
               Object combine = threeds.reflect.MethodCache.lookup(-1137748113);
               if (combine == null) {
                  int lookupOffset = 16 - KeyEvent.normalizeMetaState(0);
                  char lookupKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                  int lookupLength = 2029 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                  byte seed = (byte) 0;
                  byte shift = (byte) seed;
                  String methodName = decodeLiteral(seed, shift, (byte) shift);
                  Class[] parameterTypes = new Class[4];
                  Class<Long> longType = long.class;
                  parameterTypes[0] = longType;
                  parameterTypes[1] = longType;
                  parameterTypes[2] = longType;
                  parameterTypes[3] = int.class;
                  combine = threeds.reflect.MethodCache.resolve(lookupOffset, lookupKey, lookupLength, -1289191608,
                        false, methodName, parameterTypes);
               }
               decodedChar = (Long) ((Method) combine).invoke(null, args);
            } catch (Throwable error) {
               failure = error;
               break;
            }

            decoded[index] = decodedChar;

            try {
               Object[] args = new Object[2];
               args[1] = position;
               args[0] = position;
               Object advance = threeds.reflect.MethodCache.lookup(-1493382743);
               if (advance == null) {
                  int lookupOffset = 26 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                  char lookupKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                  int lookupLength = 2133 - TextUtils.lastIndexOf("", '0', 0, 0);
                  byte seed = (byte) (literalSeed & 0x17);
                  byte shift = (byte) 0;
                  advance = threeds.reflect.MethodCache.resolve(lookupOffset, lookupKey, lookupLength, -1443110514,
                        false, decodeLiteral(seed, shift, (byte) shift), new Class[]{Object.class, Object.class});
               }
               ((Method) advance).invoke(null, args);
               continue;
            } catch (Throwable error) {
               failure = error;
            }
            break;
         }

         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // Builds a short name from literalTable, starting at the given seed.
   private static String decodeLiteral(byte seed, int shift, short length) {
      int last = length * 4;
      byte[] table = literalTable;
      byte[] result = new byte[last + 1];
      int position = -1;
      int value = seed + 66;
      int tableIndex = 4 - shift * 2;
      if (table == null) {
         value += -last;
         tableIndex += 1;
      }

      int next;
      do {
         ++position;
         result[position] = (byte) value;
         if (position == last) {
            return new String(result, 0);
         }

         next = value + -table[tableIndex];
         ++tableIndex;
         value = next;
      } while (true);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
