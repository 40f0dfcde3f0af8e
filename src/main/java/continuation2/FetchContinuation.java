package continuation2;

import app.provisioning3.ProvisioningRepository;
import aC.j;
import vA.c_2;

/**
 * Holds the suspended state of updateStatus, including the session and key kept across the
 * suspension.
 */
public final class FetchContinuation extends c_2 {
    public j session;
    public String key;
    public Object result;
    public int labelBits;
    public final ProvisioningRepository owner;

    public FetchContinuation(ProvisioningRepository owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object obj) {
        // Stores the resume result before re-entering the call.
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspended call.
        this.labelBits |= Integer.MIN_VALUE;
        // The null arguments are deliberate; state comes from this continuation.
        return ProvisioningRepository.updateStatus(this.owner, null, null, null, null, this);
    }
}
