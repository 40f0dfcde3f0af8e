/*
 * Supplies the components of the owner's source when invoked, with the index fixed at
 * construction.
 */
package app.laundry2;

import kotlin.jvm.functions.Function0;

import solronix.SolroNixCreationData;

public final class ComponentsSupplier implements Function0 {
    public final int index;
    public final SolroNixCreationData owner;

    public ComponentsSupplier(SolroNixCreationData solroNixCreationData, int i) {
        this.index = i;
        this.owner = solroNixCreationData;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        // Each index, including any outside 0 to 2, makes the same getComponents call, so the
        // index never changes the result.
        switch (this.index) {
            case 0:
                return this.owner.source.getComponents();
            case 1:
                return this.owner.source.getComponents();
            case 2:
                return this.owner.source.getComponents();
            default:
                return this.owner.source.getComponents();
        }
    }
}
