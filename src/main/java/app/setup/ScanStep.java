/*
 * Base for setup scan screens, sharing static data built once when the class loads. That data is
 * three identification choices with their labels, a default turn-on-appliance instruction, and one
 * menu item for every MenuOptionKindD entry in enumeration order.
 */
package app.setup;

import app.appliance.model2.IdentificationMethod;
import app.appliance.model2.InstructionType;
import app.appliance.model2.MenuOptionKindD;
import collections.CollectionUtils2;
import app.collections.ListUtils;
import java.util.ArrayList;
import java.util.List;

public abstract class ScanStep extends ApplianceSetupScreen {
    public static final List<AvailableLanguagesContinuation> scanOptions;
    public static final Instruction defaultInstruction;
    public static final ArrayList<MenuOptionItem> steps;

    static {
        scanOptions = ListUtils.listOf(new AvailableLanguagesContinuation[]{new AvailableLanguagesContinuation(IdentificationMethod.QR_CODE, false, "Scan QR code"), new AvailableLanguagesContinuation(IdentificationMethod.PLATE, false, "Scan model plate"), new AvailableLanguagesContinuation(IdentificationMethod.MANUAL, false, "Enter manually")});
        defaultInstruction = new Instruction(InstructionType.TURN_ON_APPLIANCE, false);
        final Iterable options = MenuOptionKindD.getEntries();
        // The value passed to ArrayList only presizes it; the loop adds exactly one item per
        // entry.
        final ArrayList<MenuOptionItem> destination = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(options, 10));
        int index = 0;
        // The first option starts out selected.
        for (final Object next : options) {
            // index goes negative only after the counter wraps past Integer.MAX_VALUE, so this
            // branch ends the loop abruptly rather than recording a negative position.
            final int nextIndex = index + 1; if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            // With three entries the flags come out true, false, false, and each label is taken
            // from the entry itself.
            final MenuOptionKindD option = (MenuOptionKindD) next; destination.add(new MenuOptionItem(option, index == 0, option.getLabel()));
            index = nextIndex;
        }
        steps = destination;
    }
}
