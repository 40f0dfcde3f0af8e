/*
 * Holds the suspended state of SendWDShortcutCommandsUseCase.sendCommands so the use case can pick
 * up where it paused. Only useCase is set at construction; the remaining public fields are left
 * for the use case to fill with its in-progress values.
 */
package app.shortcut.wd;

import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.wd.SendWDShortcutCommandsUseCase;

import java.util.List;

import app.appliance13.ApplianceModel;
import componentvalue.OptionKey;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Корутина отправки команд ярлыка.
 */
public final class SendWDShortcutCommandsContinuation extends ContinuationImpl {
    public final SendWDShortcutCommandsUseCase useCase;
    public ApplianceModel command;
    public SendWDShortcutCommandsUseCase commandUseCase;
    public List commands;
    public OptionKey setting;
    public int position;
    public int remaining;
    public int state;
    public Object result;

    public SendWDShortcutCommandsContinuation(SendWDShortcutCommandsUseCase useCase, Continuation continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the resumed value and sets the top bit of state before calling sendCommands again
        // with a null first argument and this continuation, so the call can read its progress from
        // the fields here.
        this.result = result;
        state |= 0x80000000;
        return useCase.sendCommands(null, this);
    }
}
