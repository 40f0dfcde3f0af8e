package jD;

/** A WOTS+ public key: one value [d] for each chain. */
public final class a_2 {
    public final byte[][] d;

    public a_2(byte[][] chains) {
        this.d = new byte[chains.length][];
        for (int i = 0; i < chains.length; i++) {
            this.d[i] = chains[i].clone();
        }
    }
}
