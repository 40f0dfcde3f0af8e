/*
 * Holds the resume state of a suspended TermsResponse.mergeEntries call: two int indexes, a
 * Comparable key, a MenuOptionKindD entry, a name, a Map and several object slots, plus a label
 * word.
 */
package app.image;

import java.util.Map;

import options.MenuOptionKindD;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of the suspending TermsResponse.mergeEntries.
public final class NetworkContinuationI extends ContinuationImpl {
    public int i;
    public int j;
    public Object item;
    public Object input;
    public Object first;
    public Object second;
    public Object result;
    public Comparable key;
    public Object extra;
    public Object value;
    public MenuOptionKindD entry;
    public Object other;
    public String name;
    public Map map;
    public final TermsResponse owner;
    public int label;

    public NetworkContinuationI(TermsResponse owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        label |= Integer.MIN_VALUE; // flag the call as a resumption
        // Calls mergeEntries again with null as the first argument, so the call relies on this
        // object for its saved state.
        return owner.mergeEntries(null, this);
    }
}
