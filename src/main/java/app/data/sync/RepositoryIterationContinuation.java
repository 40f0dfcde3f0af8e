/*
 * Keeps the state of a suspended ProfileResolver.filterMatching call that walks a collection. Its
 * fields hold two collections, a string key, the live iterator and a ProfileReader, so the loop
 * can continue from where it stopped. invokeSuspend saves the resumed value, sets the sign bit of
 * label and re-enters filterMatching with itself as continuation.
 */
package app.data.sync;

import app.appliance23.ProfileReader;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryIterationContinuation extends ContinuationImpl {

    public ProfileResolver scope;

    public Collection items;

    public Collection collection;

    public String key;

    public Iterator iterator;

    public ProfileReader reader;

    public Object result;

    public int label;

    public final ProfileResolver owner;

    public RepositoryIterationContinuation(ProfileResolver profileResolver, Continuation continuation) {
        super(continuation);
        this.owner = profileResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.filterMatching(null, null, this);
    }
}
