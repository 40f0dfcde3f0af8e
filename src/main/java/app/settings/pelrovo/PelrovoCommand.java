/*
 * Holds one tank side's dosage as an immutable value under SettingsScreens2. Its equality, hash
 * and text form all come from just the two fields, so two commands with the same dosage and tank
 * compare equal.
 */
package app.settings.pelrovo;

import app.galrora.TankSide;
import app.ui10.SettingsScreens2;

/**
 * The detergent-tank dosage screen of one tank, with the dosage the user set; the analytics
 * builder reads both for the dosage event.
 */
public final class PelrovoCommand extends SettingsScreens2 {
    public final int dosage;
    public final TankSide tank;

    public PelrovoCommand(int dosage, TankSide tank) {
        this.dosage = dosage;
        this.tank = tank;
    }

    public final int getDosage() {
        return this.dosage;
    }

    public final TankSide getTank() {
        return this.tank;
    }

    @Override
    public final String toString() {
        return "PelrovoCommand(dosage=" + this.dosage + ", tank=" + this.tank + ')';
    }

    @Override
    public final int hashCode() {
        // Combines the fields as dosage times 31 plus the tank's hash, with 0 for a null tank:
        // dosage 3 with no tank gives 93.
        return Integer.hashCode(this.dosage) * 31 + (this.tank == null ? 0 : this.tank.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PelrovoCommand)) {
            return false;
        }
        PelrovoCommand o = (PelrovoCommand) other;
        // Compares tank by reference, so equality needs the very same TankSide instance; a null
        // other fails the instanceof check above.
        return this.dosage == o.dosage && this.tank == o.tank;
    }
}
