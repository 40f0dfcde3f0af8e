package AD;

import XC.PayloadKindContract;

/**
 * Base of the payloads and keys of a given kind (app.payload2.SignedPayload / UnsignedPayload,
 * kyber.KyberPublicKey): holds the kind and the flag its subclasses pass (signed for the payloads,
 * private for the keys).
 */
public abstract class PayloadBase {
    public final PayloadKindContract kind;
    public final boolean flag;

    protected PayloadBase(PayloadKindContract kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
