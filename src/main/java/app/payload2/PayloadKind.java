/*
 * Marker values for payload kinds: twelve constant instances of a class with no state of its own.
 * They are told apart only by reference identity, since equals is not overridden here.
 */
package app.payload2;

import XC.PayloadKindContract;

public final class PayloadKind implements PayloadKindContract {


    /**
     * The constants are created in declaration order during class initialization, Primary first
     * and Duodenary last.
     */
    public static final PayloadKind Primary = new PayloadKind();

    public static final PayloadKind Secondary = new PayloadKind();

    public static final PayloadKind Tertiary = new PayloadKind();

    public static final PayloadKind Quaternary = new PayloadKind();
    public static final PayloadKind Quinary = new PayloadKind();
    public static final PayloadKind Senary = new PayloadKind();
    public static final PayloadKind Septenary = new PayloadKind();
    public static final PayloadKind Octonary = new PayloadKind();
    public static final PayloadKind Nonary = new PayloadKind();
    public static final PayloadKind Denary = new PayloadKind();
    public static final PayloadKind Undenary = new PayloadKind();
    public static final PayloadKind Duodenary = new PayloadKind();
}
