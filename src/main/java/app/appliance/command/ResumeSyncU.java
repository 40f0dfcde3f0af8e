/*
 * Resume frame for CommandSender.sendPessimisticCommand. The pessimisticOcpCommand, sender,
 * collector, list, name and listener fields keep its values across a suspension. On resume it
 * stores the value, flags label and re-enters the method with itself.
 */
package app.appliance.command;

import java.util.List;
import adapters.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeSyncU extends ContinuationImpl {

    public int label;

    public PessimisticOcpCommand pessimisticOcpCommand;

    public Object result;

    public CommandSender savedSender;

    public MetricsCollector metricsCollector;

    public List list;

    public String name;

    public SyncListener syncListener;

    public final CommandSender commandSender;

    public ResumeSyncU(CommandSender commandSender, Continuation continuation) {
        super(continuation);
        this.commandSender = commandSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the callee continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        Object objSendPessimisticCommand = this.commandSender.sendPessimisticCommand(null, null, 0L, null, null, null, this);
        // The suspend marker is returned unwrapped. Any other value is wrapped in
        // ResultBox.success.
        return objSendPessimisticCommand == CoroutineSingletons.COROUTINE_SUSPENDED ? objSendPessimisticCommand : ResultBox.success(objSendPessimisticCommand);
    }
}
