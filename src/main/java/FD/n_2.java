package FD;

/**
 * The parameters of a WOTS+ one-time signature: the digest length [b] (n), the Winternitz
 * parameter [c] (w) and the number of chains [d] (len = len1 + len2).
 */
public final class n_2 {
    public final int b;
    public final int c;
    public final int d;

    public n_2(int digestSize, int winternitz) {
        this.b = digestSize;
        this.c = winternitz;
        int logW = 31 - Integer.numberOfLeadingZeros(winternitz);
        int len1 = (8 * digestSize + logW - 1) / logW;
        int len2 = (31 - Integer.numberOfLeadingZeros(len1 * (winternitz - 1))) / logW + 1;
        this.d = len1 + len2;
    }
}
