package app.modules;

public final class StepHolder {

    /**
     * Each step field is its own final instance, so every suspending entry point keeps separate
     * state.
     */
    public final ApplianceFlag connectStep =
        new ApplianceFlag()
    ;

    public final ApplianceFlag scanStep =
        new ApplianceFlag()
    ;

    public final ApplianceFlag joinStep =
        new ApplianceFlag()
    ;

    public final ApplianceFlag listenStep =
        new ApplianceFlag()
    ;

    public final ApplianceFlag stopStep =
        new ApplianceFlag()
    ;
}
