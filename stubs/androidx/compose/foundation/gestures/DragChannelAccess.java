// Thin adapter, not app code: hands a drag delta to a DragGestureNode's event channel (a private
// field of foundation's Draggable.kt), as the node's own onDrag callback does; for
// app/compose/navigation/SwitchLambda case 4, which is that callback's body.
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.channels.SendChannel;

public final class DragChannelAccess {
    private DragChannelAccess() {
    }

    /** node.channel?.trySend(DragEvent.DragDelta(delta)). */
    @SuppressWarnings("unchecked")
    public static void sendDragDelta(Object node, Object delta) {
        try {
            Field channelField = DragGestureNode.class.getDeclaredField("channel");
            channelField.setAccessible(true);
            SendChannel<Object> channel = (SendChannel<Object>) channelField.get(node);
            if (channel == null) {
                return;
            }
            Constructor<DragEvent.DragDelta> make = DragEvent.DragDelta.class.getDeclaredConstructor(long.class, DefaultConstructorMarker.class);
            make.setAccessible(true);
            long packed = (Long) Offset.class.getMethod("unbox-impl").invoke(delta);
            // trySend (its compiled name carries the ChannelResult mangling)
            SendChannel.class.getMethod("trySend-JP2dKIU", Object.class).invoke(channel, make.newInstance(packed, null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("drag channel not reachable", e);
        }
    }
}
