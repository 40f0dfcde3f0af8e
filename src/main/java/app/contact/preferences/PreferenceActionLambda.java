/*
 * Runs one of three composable bodies, chosen by classId, and passes each the same six captured
 * values plus the composer. Value 0 calls ConsentScreens.EmailUpdatesContent, 1 calls
 * ConsentsContent.ConsentsSection, and any other value calls TasksScreenKt.ConsentsSection. All
 * captured values are set in the constructor and never reassigned, so repeated calls differ only
 * in the Composer passed in.
 */
package app.contact.preferences;

import kotlin.jvm.functions.Function2;

import app.account2.AccountState;
import app.actions2.ActionViewModel;
import app.connectivity2.LogTag;
import app.screens2.ConsentScreens;
import app.screens2.ConsentsContent;
import app.screens2.TasksScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;


public final class PreferenceActionLambda implements Function2 {
    // Selects which of the merged composable bodies invoke runs.
    public final int classId;
    public final LogTag scope;
    public final MutableState state;
    public final String label;
    public final String description;
    public final AccountState callback;
    public final ActionViewModel action;
    /**
     * Flags captured at construction. Every call ORs in bit 0 and passes the result through
     * updateChangedFlags.
     */
    public final int changedBits;

    /**
     * The flags argument i comes before classId i2, which is the reverse of the field order.
     */
    public PreferenceActionLambda(LogTag logTag, MutableState mutableState, String str, String str2, AccountState accountState, ActionViewModel actionViewModel, int i, int i2) {
        this.classId = i2;
        this.scope = logTag;
        this.state = mutableState;
        this.label = str;
        this.description = str2;
        this.callback = accountState;
        this.action = actionViewModel;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR with 1 sets the low bit, so stored flags 6 become 7 before updateChangedFlags
                // adjusts them for this call. The Integer given to invoke is only unboxed and
                // plays no part.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ConsentScreens.EmailUpdatesContent(this.scope, this.state, this.label, this.description, this.callback, this.action, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Same six arguments as case 0, only the target composable differs.
                ConsentsContent.ConsentsSection(this.scope, this.state, this.label, this.description, this.callback, this.action, composer2, changed2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Reached for classId 2 and any other value not 0 or 1.
                TasksScreenKt.ConsentsSection(this.scope, this.state, this.label, this.description, this.callback, this.action, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
