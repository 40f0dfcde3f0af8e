/*
 * Picks one probe program out of a Program's affected capabilities, scanning them in iteration
 * order. findPreferredLayer tries the preferred kind first and falls back to the other kind. For
 * capabilities [O1, L1, O2] it returns O1 when preferO is true and L1 when preferO is false. Both
 * finders stop at the first null element.
 */
package app.appliance8;

import java.util.Iterator;

import app.oven.entity.Program;
import app.oven.entity.ProbeProgramBase;
import app.oven.entity.ProbeProgramL;
import app.oven.entity.ProbeProgramO;

public final class ElementFinder {
    public static ProbeProgramBase findPreferredLayer(Program program, boolean preferO) {
        if (preferO) {
            ProbeProgramO findFirstO = findFirstO(program);
            return findFirstO == null ? findFirstL(program) : findFirstO;
        }
        ProbeProgramL findFirstL = findFirstL(program);
        return findFirstL == null ? findFirstO(program) : findFirstL;
    }

    public static ProbeProgramL findFirstL(Program program) {
        Object obj;
        if (program == null || program.getAffectedCapabilities() == null) {
            return null;
        }
        Iterator it = program.getAffectedCapabilities().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // Any element that is not a ProbeProgramBase makes this cast throw ClassCastException.
            ProbeProgramBase probeProgramBase = (ProbeProgramBase) obj;
            // a null element also ends the search
            if (probeProgramBase != null ? probeProgramBase instanceof ProbeProgramL : true) {
                break;
            }
        }
        // After the loop obj is either null or a ProbeProgramL, so stopping at a null element
        // yields null even when a later element would match, as with [null, L1].
        return obj instanceof ProbeProgramL ? (ProbeProgramL) obj : null;
    }

    public static ProbeProgramO findFirstO(Program program) {
        Object obj;
        if (program == null || program.getAffectedCapabilities() == null) {
            return null;
        }
        Iterator it = program.getAffectedCapabilities().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            ProbeProgramBase probeProgramBase = (ProbeProgramBase) obj;
            // a null element also ends the search
            if (probeProgramBase != null ? probeProgramBase instanceof ProbeProgramO : true) {
                break;
            }
        }
        return obj instanceof ProbeProgramO ? (ProbeProgramO) obj : null;
    }
}
