/*
 * Keeps the state of a suspended MigrationDispatcher.collectOcpProjects call, with fields for a
 * flow collector and an AppState. Because that method is static, invokeSuspend passes owner
 * explicitly as its first argument, then two nulls and itself. It does this after storing the
 * result and setting the sign bit of label.
 */
package app.routine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class NewExperienceFlagContinuation extends ContinuationImpl {

    public FlowCollector scope;

    public app.care.debugmenu.AppState session;

    public Object result;

    public int label;

    public final MigrationDispatcher owner;

    public NewExperienceFlagContinuation(MigrationDispatcher migrationDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = migrationDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return MigrationDispatcher.collectOcpProjects(this.owner, null, null, this);
    }
}
