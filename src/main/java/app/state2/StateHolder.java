/*
 * Keeps one shared Koin reference in a static field, null until assigned.
 */
package app.state2;

import org.koin.core.Koin;

public final class StateHolder {
   public static Koin sharedState;
   public static final StateHolder instance = new StateHolder();
}
