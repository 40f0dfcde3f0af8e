package s3;

import FD.i_2;
import FD.n_2;

/**
 * A WOTS+ instance as the XMSS tree code reads it: its parameters [a], its hash functions [d]
 * and the public seed [r].
 */
public final class g {
    public final n_2 a;
    public final i_2 d;
    public final byte[] r;

    public g(n_2 params, i_2 hashes, byte[] publicSeed) {
        this.a = params;
        this.d = hashes;
        this.r = publicSeed.clone();
    }
}
