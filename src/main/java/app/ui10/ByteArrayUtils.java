package app.ui10;

import java.util.Arrays;

/**
 * Copies and slices of byte arrays for the key and payload classes (app.payload, app.payload2,
 * kyber, security.keys). Kotlin's own {@code ByteArray.copyOf()} is inline-only and cannot be
 * called from Java, so these hand on to {@link java.util.Arrays}. A null array stays null.
 */
public final class ByteArrayUtils {

    private ByteArrayUtils() {
    }

    /** A copy of {@code data}, so that later changes by the caller do not reach the holder. */
    public static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }

    /** The same as {@link #copy(byte[])}. */
    public static byte[] copyOf(byte[] data) {
        return copy(data);
    }

    /** The same as {@link #copy(byte[])}. */
    public static byte[] cloneBytes(byte[] data) {
        return copy(data);
    }

    /** The bytes of {@code data} from {@code from} (inclusive) to {@code to} (exclusive), copied. */
    public static byte[] slice(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    /** A hash code of the contents of {@code data} (0 for null). */
    public static int hash(byte[] data) {
        return Arrays.hashCode(data);
    }

    /**
     * The account's payment error alert in the compiled form (app.welvevia.ui.KindedLambda kind 0):
     * {@link AccountAlertDialogsKt#AccountAlertDialog}.
     */
    public static void showAccountAlert(androidx.navigation.NavController navController, int messageRes,
            app.alerts2.AccountAlertState state, androidx.compose.runtime.Composer composer, int changed) {
        AccountAlertDialogsKt.AccountAlertDialog(navController, messageRes, state, composer, changed);
    }
}
