/*
 * Middleware that sends every action it handles into ApplianceSetupCoroutine, passing itself as
 * the middleware argument. It is a KoinComponent whose container comes from SettingsScreens3. Its
 * eight fields are lazy holders, each created in SYNCHRONIZED mode from a LazyInject bound to this
 * object with an id from 16 to 23.
 */
package app.setup2;

import app.screens2.LazyFactory;
import app.screens2.SettingsScreens3;
import app.zallemex.SuspendDispatcher;
import kotlinx.coroutines.flow.MutableSharedFlow;
import org.koin.core.Koin;
import inject.LazyInject;
import modes.LazyMode;
import org.koin.core.component.KoinComponent;
import app.wellbeing.reducer.Action2;
import store.ActionMiddleware;
import app.wellbeing.reducer.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetupRouteFactory implements ActionMiddleware, KoinComponent {

	/**
	 * The holders are created while the object is being constructed and each receives this, so
	 * resolving them must not depend on other instance fields.
	 */
	public final Object appliance = LazyFactory.create(
			LazyMode.SYNCHRONIZED, new LazyInject(this, 16));
	public final Object network = LazyFactory.create(
			LazyMode.SYNCHRONIZED, new LazyInject(this, 17));
	public final Object wifi = LazyFactory.create(
			LazyMode.SYNCHRONIZED, new LazyInject(this, 18));
	public final Object router = LazyFactory.create(
			LazyMode.SYNCHRONIZED, new LazyInject(this, 19));
	public final Object bluetooth = LazyFactory.create(
			LazyMode.SYNCHRONIZED, new LazyInject(this, 20));
	public final Object cloud = LazyFactory.create(
			LazyMode.SYNCHRONIZED, new LazyInject(this, 21));
	public final Object navigation = LazyFactory.create(
			LazyMode.SYNCHRONIZED, new LazyInject(this, 22));
	public final Object analytics = LazyFactory.create(
			LazyMode.SYNCHRONIZED, new LazyInject(this, 23));

	@Override
	public final Koin getKoin() {
		// The container comes from SettingsScreens3 and not from any field, so it is available
		// while the lazy fields are being set up.
		return SettingsScreens3.getKoin();
	}

	@Override
	public final Object handle(State state, Action2 action,
	                           MutableSharedFlow channel, SuspendLambda suspendLambdaBase) {
		// The state here must be an ApplianceState, unlike the AppState that SetupActionProcessor
		// receives; any other type throws ClassCastException.
		final ApplianceState applianceState = (ApplianceState) state;
		return new SuspendDispatcher(
				new ApplianceSetupCoroutine(action, applianceState, this, null));
	}
}
