/*
 * Keeps the state of a suspended MigrationDispatcher.collectMigratedProjects call, with fields for
 * a flow collector and an AppState. invokeSuspend stores the resumed value and sets the sign bit
 * of label. It then calls the static method with owner as its explicit first argument, two nulls
 * and itself.
 */
package app.routine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class NewExperienceVisibilityContinuation extends ContinuationImpl {

    public FlowCollector scope;

    public app.care.debugmenu.AppState session;

    public Object result;

    public int label;

    public final MigrationDispatcher owner;

    public NewExperienceVisibilityContinuation(MigrationDispatcher migrationDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = migrationDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return MigrationDispatcher.collectMigratedProjects(this.owner, null, null, this);
    }
}
