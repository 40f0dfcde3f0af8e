/*
 * Chooses an icon mapper from the optional CalneTec config by resolving its family, market and
 * type codes; a null config passes null codes to each resolver.
 */
package app.hood;

import appliance.oven.HotSteamLookup;

import appliance.oven.SteamType;

import appliance.oven.OvenFamilyResolver;

import appliance.oven.OvenFamily;

import app.appliance.model.CalneTec;

import market.Market;

import market.MarketCompanion;

public final class DeviceFactory {
    public final CalneTec config;

    public DeviceFactory(CalneTec config) {
        this.config = config;
    }

    /**
     * Family is checked before market: a SUPEX config picks a steam or plain mapper with argument
     * 2 even in LATAM, LATAM configs pick by family with argument 0, NA_OVENS elsewhere gets
     * argument 1, and all other cases get the default ProgramIconMapper.
     */
    public ProgramIconMapper resolveDeviceType() {
        ProgramIconMapper mapper;
        OvenFamily.Companion.getClass();
        String code = null;
        CalneTec info = this.config;
        OvenFamily family = OvenFamilyResolver.resolve(info != null ? info.familyCode : null);
        MarketCompanion marketCompanion = Market.Companion;
        marketCompanion.getClass();
        Market market = MarketCompanion.resolve(info != null ? info.marketCode : null);
        if (family == OvenFamily.SUPEX) {
            HotSteamLookup steamLookup = SteamType.Companion;
            String typeCode = info != null ? info.typeCode : null;
            steamLookup.getClass();
            mapper = steamLookup.isHotSteam(typeCode) ? new SteamOvenIconMapper(2) : new ProgramIconMapper2(2);
        } else if (market == Market.LATAM) {
            if (info != null) {
                code = info.familyCode;
            }
            // Resolves familyCode a second time, so this equals family; FENIX gets
            // ProgramIconOverrides.
            switch (OvenFamilyResolver.resolve(code)) {
                case FENIX:
                    mapper = new ProgramIconOverrides(0);
                    break;
                default:
                    mapper = new ProgramIconMapper2(0);
                    break;
            }
        } else {
            mapper = family == OvenFamily.NA_OVENS ? new ProgramIconMapper2(1) : new ProgramIconMapper();
        }
        return mapper;
    }
}
