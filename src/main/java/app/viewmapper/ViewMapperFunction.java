/*
 * Turns a value from a UI control into an option result from the captured ApplianceOption, with
 * kind choosing how the value is read. Kind 0 maps a Boolean to valueFor("ENABLED"/"DISABLED").
 * Kinds 1 and 2 treat an Integer as an index into getKeys() and return getOption of that key. Kind
 * 3 and every other kind map a Boolean to an extra-rinse option name. Each path returns null when
 * it can't produce an option.
 */
package app.viewmapper;

import app.appliance.config.RinseOption;
import app.appliance.config.RinseOptionResolver;
import app.appliance.config.ToggleState;
import kotlin.jvm.functions.Function1;
import options.ApplianceOption;

public final class ViewMapperFunction implements Function1 {
    public final int kind;
    public final ApplianceOption source;

    public ViewMapperFunction(ApplianceOption applianceOption, int kind) {
        this.kind = kind;
        this.source = applianceOption;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = (Boolean) value;
                ApplianceOption applianceOption = this.source;
                ApplianceOption toggleOption = applianceOption != null ? applianceOption : null;
                // Source may be null for this kind, and then the result is null.
                if (toggleOption != null) {
                    ToggleState.Companion.getClass();
                    return toggleOption.valueFor(booleanValue ? "ENABLED" : "DISABLED");
                }
                break;
            case 1:
                int keyIndex = ((Integer) value).intValue();
                // Bounds are checked, not caught. With 3 keys, index 2 returns
                // getOption(keys.get(2)), while -1 or 3 fall through to null. Source is not
                // null-checked here.
                if (keyIndex >= 0) {
                    ApplianceOption keyOption = this.source;
                    if (keyIndex < keyOption.getKeys().size()) {
                        return keyOption.getOption(keyOption.getKeys().get(keyIndex));
                    }
                }
                break;
            case 2:
                int valueIndex = ((Integer) value).intValue();
                if (valueIndex >= 0) {
                    ApplianceOption valueOption = this.source;
                    if (valueIndex < valueOption.getKeys().size()) {
                        return valueOption.getOption(valueOption.getKeys().get(valueIndex));
                    }
                }
                break;
            case 3:
                boolean extraRinse = ((Boolean) value).booleanValue();
                ApplianceOption rinseSource = this.source;
                ApplianceOption rinseOption = rinseSource != null ? rinseSource : null;
                if (rinseOption != null) {
                    String rinseName;
                    if (extraRinse) {
                        RinseOption.Companion.getClass();
                        // With extraRinse true, the name comes from whatever
                        // RinseOptionResolver.selectExtraRinse picks for this source. With false,
                        // the fixed "EXTRA_RINSE_OFF" key is used.
                        rinseName = RinseOptionResolver.selectExtraRinse(rinseSource).name();
                    } else {
                        rinseName = "EXTRA_RINSE_OFF";
                    }
                    // A null source skips the whole block and returns null.
                    return rinseOption.getOption(rinseName);
                }
                break;
            default:
                boolean altExtraRinse = ((Boolean) value).booleanValue();
                ApplianceOption altRinseSource = this.source;
                ApplianceOption altRinseOption = altRinseSource != null ? altRinseSource : null;
                if (altRinseOption != null) {
                    String altRinseName;
                    if (altExtraRinse) {
                        RinseOption.Companion.getClass();
                        altRinseName = RinseOptionResolver.selectExtraRinse(altRinseSource).name();
                    } else {
                        altRinseName = "EXTRA_RINSE_OFF";
                    }
                    return altRinseOption.getOption(altRinseName);
                }
                break;
        }
        // Reached by every path that finds no option.
        return null;
    }
}
