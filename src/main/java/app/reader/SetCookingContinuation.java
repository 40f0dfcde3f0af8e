/*
 * Continuation for the instance method editor.finishSave: resuming stores the value in result,
 * sets the sign bit of flags to mark the resume, and re-enters with null for the ordinary
 * argument. The item, name and owner fields are untouched here.
 */
package app.reader;

import app.appliance.model.Appliance;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetCookingContinuation
extends ContinuationImpl {
    public Object result;
    public int flags;
    public Appliance item;
    public String name;
    public FavoriteEditViewModel owner;
    public final FavoriteEditViewModel editor;

    public SetCookingContinuation(FavoriteEditViewModel $editor, ContinuationImpl $completion) {
        super($completion);
        this.editor = $editor;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.flags |= Integer.MIN_VALUE;
        return this.editor.finishSave(null, this);
    }
}
