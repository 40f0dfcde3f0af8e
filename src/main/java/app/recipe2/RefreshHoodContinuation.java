/*
 * Kotlin coroutine frame for refreshHoodFromCommands. invokeSuspend stores the resume value and
 * re-enters that method on the captured manager, passing this frame and null for both other
 * arguments.
 */
package app.recipe2;

import app.brightness.HoodModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;

/** Suspension state of HoodApplianceManager.refreshHoodFromCommands. */
public final class RefreshHoodContinuation extends ContinuationImpl {
    /**
     * Nothing in this class assigns model, savedManager, hoodId or commands; only outside code
     * fills them.
     */
    public HoodModel model;
    public Object result;
    public int stateBits;
    public final HoodApplianceManager manager;
    public HoodApplianceManager savedManager;
    public String hoodId;
    public ArrayList commands;

    public RefreshHoodContinuation(HoodApplianceManager hoodApplianceManager, Continuation continuation) {
        super(continuation);
        this.manager = hoodApplianceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits are kept, so a state of 1 becomes -2147483647.
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.refreshHoodFromCommands(null, null, this);
    }
}
