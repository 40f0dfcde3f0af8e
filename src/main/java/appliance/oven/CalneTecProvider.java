/*
 * Computes a value for one oven each time it is invoked, with the kind fixed in the constructor
 * choosing which. Kind 0 resolves a Market through MarketCompanion from the market code in the
 * oven's CalneTec info. Any other kind resolves a family through OvenFamilyResolver from that
 * info's family code. The appliance is read on every call, so a later change to its CalneTec info
 * shows up on the next invoke.
 */
package appliance.oven;

import app.appliance.model.CalneTec;

import kotlin.jvm.functions.Function0;

import market.Market;
import market.MarketCompanion;

/**
 * Resolves the market (kind 0) or the oven family from the oven's appliance info.
 */
public final class CalneTecProvider implements Function0 {
    public final int kind;
    public final Appliance ovenStatus;

    public CalneTecProvider(Appliance ovenStatus, int i) {
        this.kind = i;
        this.ovenStatus = ovenStatus;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    MarketCompanion marketCompanion = Market.Companion;
                    CalneTec info = this.ovenStatus.getCalneTec();
                    // An appliance without CalneTec info hands the resolver a null code; the
                    // family branch below does the same.
                    String code = info != null ? info.getMarketCode() : null;
                    marketCompanion.getClass();
                    return MarketCompanion.resolve(code);
                }
            default:
                {
                    OvenFamilyResolver resolver = OvenFamily.Companion;
                    CalneTec info = this.ovenStatus.getCalneTec();
                    String code = info != null ? info.familyCode : null;
                    resolver.getClass();
                    return OvenFamilyResolver.resolve(code);
                }
        }
    }
}
