// Stand-in, not library code: the 3-D Secure 2 SDK's (not rebuilt: README) obfuscation runtime under the
// name its shrinker gave it. Its callers hide a branch selector in arithmetic; c folds a value and its key
// as the caller expects, e hands back the selector that the caller laid under the lowest set bit of key.
package androidx.lifecycle;

public final class j0_2 {
    private j0_2() {
    }

    /** Folds {@code value} with {@code key} into {@code base}. */
    public static int c(int value, int key, int base) {
        return value * key + base;
    }

    /** The bits of {@code folded} below the lowest set bit of {@code key}: the selector the caller laid there. */
    public static int e(int check, int key, int first, int secondKey, int folded) {
        return folded & (Integer.lowestOneBit(key) - 1);
    }
}
