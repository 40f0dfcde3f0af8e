/*
 * Shared, stateless collector of ImageResult values: emit discards each value and returns
 * Unit.INSTANCE at once, so collecting through it never suspends.
 */
package app.appliance31;

import app.image.ImageResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ApplianceResponseCollector implements FlowCollector<ImageResult> {
    public static final ApplianceResponseCollector INSTANCE = new ApplianceResponseCollector();

    @Override
    public final Object emit(ImageResult value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
