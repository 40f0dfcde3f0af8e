package app.data.sync;

/**
 * Holds the suspended state of collectSetupState, including the setup state entity, between
 * resumptions.
 */
public final class RepositoryFetchContinuation extends coroutines.Continuation {

    public flow.FlowCollector scope;

    public app.setup2.SetupState entity;

    public Object result;

    public int label;

    public final ProfileResolver owner;

    public RepositoryFetchContinuation(ProfileResolver profileResolver, coroutines.Continuation continuation) {
        super(continuation);
        this.owner = profileResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Re-enters collectSetupState with null arguments; saved fields supply the state.
        return this.owner.collectSetupState(null, null, null, this);
    }
}
