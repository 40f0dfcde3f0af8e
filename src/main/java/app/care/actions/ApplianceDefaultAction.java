/*
 * One shared instance of a base-singleton action with no own fields.
 */
package app.care.actions;

import sn.BaseSingleton;

public final class ApplianceDefaultAction extends BaseSingleton {
    public static final ApplianceDefaultAction instance = new ApplianceDefaultAction();
}
