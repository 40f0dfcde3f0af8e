/*
 * A stateless IconBase subtype that exposes one shared instance, noBadge.
 */
package app.listitem;

import screens2.IconBase;

public final class NoBadgeData extends IconBase {
    public static final NoBadgeData noBadge = new NoBadgeData();
}
