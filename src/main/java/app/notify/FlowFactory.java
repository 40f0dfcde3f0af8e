/*
 * Builds one of four coroutine-backed flows, chosen by the int kind given at construction, and
 * keeps one lazily resolved dependency for that flow. The constructor fixes kind and delegate
 * together. createFlow then wraps the matching coroutine body in a SuspendDispatcher, passing this
 * factory along so the body can read it. getRepository reads the delegate. Kinds 1 to 3 get their
 * own provider, while kind 0 and any other value share the ServiceProvider case.
 */
package app.notify;

import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.FlowCreator;
import app.wellbeing.reducer.State;

import app.zallemex.SuspendDispatcher;

import app.flow.CommandChannel;

import app.flows.FlowProvider;

import app.setup2.ApplianceState;

import auth.account.AccountProvider;

import app.care.debugmenu.AppState;

import app.onboarding.action.ApplianceCommand;

import core.lazy.LazyHolder;
import core.lazy.LazyMode;

import app.screens2.LazyFactory;
import app.screens2.SettingsScreens3;

import app.connectivity4.ConnectivityEmitter;

import app.data.Repository;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import app.appliance32.ObserveApplianceCoroutine;

import app.modules.ServiceResolver;

import app.di9.ServiceProvider;

import kotlin.coroutines.Continuation;

public final class FlowFactory implements FlowCreator, KoinComponent {

    // Selects which flow this factory builds and which dependency it resolves lazily.
    public final int kind;
    public final kotlin.Lazy<?> delegate;

    /**
     * Each provider receives this factory and a fixed second argument. Every case requests
     * SYNCHRONIZED mode. Kind 0 has no case of its own and falls to default, as does any value
     * outside 1 to 3.
     */
    public FlowFactory(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.delegate = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new FlowProvider(this, 28));
                return;
            case 2:
                this.delegate = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new AccountProvider(this, 13));
                return;
            case 3:
                this.delegate = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new ServiceResolver(this, 2));
                return;
            default:
                this.delegate = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new ServiceProvider(this, 17));
                return;
        }
    }

    /**
     * Reading delegate runs its provider the first time and returns the stored result after that.
     * The cast throws ClassCastException when the provider chosen for this factory's kind yields
     * something other than a Repository.
     */
    public static final Repository getRepository(FlowFactory factory) {
        return (Repository) factory.delegate.getValue();
    }

    @Override
    public final Object createFlow(State state, Action2 action2, CommandChannel commandChannel, Continuation suspendLambdaBase) {
        switch (this.kind) {
            case 0:
                return new SuspendDispatcher(new SendReminderContinuation(action2, (AppState) state, this, commandChannel, null));
            case 1:
                return new SuspendDispatcher(new ConnectivityEmitter(action2, this, null));
            case 2:
                return new SuspendDispatcher(new ApplianceCommand(action2, this, (ApplianceState) state, null));
            default:
                return new SuspendDispatcher(new ObserveApplianceCoroutine(action2, (AppState) state, this, null));
        }
    }

    @Override
    public final Koin getKoin() {
        switch (this.kind) {
            case 0:
                return SettingsScreens3.getKoin();
            case 1:
                return SettingsScreens3.getKoin();
            case 2:
                return SettingsScreens3.getKoin();
            default:
                return SettingsScreens3.getKoin();
        }
    }
}
