/*
 * Forwards a named command and its ControlCommand arguments to the HobManager, passing a fresh
 * array so the executor never receives the caller's array.
 */
package app.appliance25;

import app.appliance17.ControlCommand;
import app.coroutines.HobManager;
import kotlin.coroutines.Continuation;

import java.util.Arrays;

public final class CommandRunner {
    public final HobManager executor;

    public CommandRunner(HobManager hobManager) {
        this.executor = hobManager;
    }

    public final Object executeWithArgs(String str, ControlCommand[] controlCommandArr, Continuation continuation) {
        // The copy is shallow: the array is new, but its ControlCommand elements are shared. A
        // null array throws NullPointerException here, before anything is sent.
        ControlCommand[] controlCommandArrCopy = Arrays.copyOf(controlCommandArr, controlCommandArr.length);
        return this.executor.sendCommand(str, controlCommandArrCopy, continuation);
    }
}
