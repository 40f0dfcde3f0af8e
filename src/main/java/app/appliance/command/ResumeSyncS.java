/*
 * Resume frame for CommandSender.sendCommand. The command, sender, collector, list, name and
 * listener fields keep sendCommand's values across a suspension. On resume it records the value,
 * flags label and re-enters sendCommand with itself.
 */
package app.appliance.command;

import java.util.List;
import adapters.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeSyncS extends ContinuationImpl {

    public int label;

    public PessimisticCommand pessimisticCommand;

    public Object result;

    public CommandSender savedSender;

    public MetricsCollector metricsCollector;

    public List list;

    public String name;

    public SyncListener syncListener;

    public final CommandSender commandSender;

    public ResumeSyncS(CommandSender commandSender, Continuation continuation) {
        super(continuation);
        this.commandSender = commandSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells sendCommand that this frame is resuming, not new.
        this.label |= Integer.MIN_VALUE;
        Object objSendCommand = this.commandSender.sendCommand(null, null, 0L, null, null, null, this);
        // The suspend marker passes up as is. A finished value is wrapped in ResultBox.success.
        return objSendCommand == CoroutineSingletons.COROUTINE_SUSPENDED ? objSendCommand : ResultBox.success(objSendCommand);
    }
}
