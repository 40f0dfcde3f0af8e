/*
 * Contract for per-appliance screen behaviour. It covers boolean checks on an appliance, item and
 * option lists built from an appliance, a program template and a favorite, dispatch and reset
 * commands, and suspending lookups that take a Continuation.
 */
package app.flow2;

import app.appliance.model.Appliance;
import app.editor.ProgramTemplate;
import app.favorite.Favorite;
import componentvalue.OptionKey;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ScreenHandler {
    void dispatch(Appliance appliance, ProgramTemplate programTemplate, Favorite startCommand);

    void reset(PreSendCommandData preSendCommandData);

    boolean isReady(Appliance appliance);

    List collectItems(Appliance ownerAppliance, ProgramTemplate programTemplate, Favorite command);

    /**
     * Suspending call: the returned Object is either the result or the coroutine-suspended marker,
     * and in the second case the value arrives later through the continuation.
     */
    Object resolve(Appliance appliance, Continuation continuation);

    boolean isVisible(Appliance ownerAppliance);

    boolean isEnabled(Appliance activeAppliance);

    List listItems(Appliance ownerAppliance, ProgramTemplate programTemplate, Favorite startCommand);

    List listOptions(Appliance ownerAppliance, ProgramTemplate programTemplate, Favorite favorite);

    boolean isActive(Appliance appliance);

    Object fetchResult(Appliance appliance, Continuation continuation);

    boolean isComplete(Appliance appliance);

    /** Whether the appliance keeps shortcut programs: the same as isComplete. */
    default boolean supportsShortcuts(Appliance appliance) {
        // An implementation that overrides only isComplete changes this answer too.
        return isComplete(appliance);
    }

    Object process(Appliance ownerAppliance, OptionKey option, Continuation continuation);
}
