/*
 * Bundles a LabelResolver and a TimeFormatter with a fixed set of seven option keys.
 */
package app.usage;

import app.connectivity2.LabelResolver;
import app.device.TimeFormatter;
import componentvalue.OptionKey;
import java.util.Set;

public final class ModeConfig {
    public final LabelResolver dependency;
    /**
     * Built anew for every instance, and iterates in the order listed.
     */
    public final Set<OptionKey> modes = kotlin.collections.ArraysKt.toSet(new OptionKey[]{OptionKey.DryMode, OptionKey.EWX1943DryMode, OptionKey.WetMode, OptionKey.EWX1943WetMode, OptionKey.QuickSelect, OptionKey.PelrovoTankAState, OptionKey.PelrovoTankBState});
    public final TimeFormatter source;

    public ModeConfig(LabelResolver labelResolver, TimeFormatter timeFormatter) {
        this.dependency = labelResolver;
        this.source = timeFormatter;
    }
}
