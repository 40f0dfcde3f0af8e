/*
 * One Comparator class serves many sorts. The kind fixed at construction picks which type the
 * elements are cast to and which key is pulled out. Every case hands the two keys to
 * CheckoutScreens.compareNullable. Some cases pass b's key first, which reverses the order
 * relative to cases that pass a first.
 */
package app.ui.lambdas;

import options.ApplianceOption2;

import app.transform.ApplianceUiMapper;

import appliance.ZoneRvc;

import app.viewmapper.ProgramGroup;

import network.NetworkItem;
import app.capabilities2.WellbeingAc;
import app.cleaning3.AltaRoHolder;
import app.filter.CleaningOption;
import app.licenses.OpenSourceLicense;
import map.MapItem;
import app.screens2.CheckoutScreens;

import acs.AcsType;

import java.lang.reflect.Constructor;
import java.util.Comparator;

import wellbeing.AirMode;
import wellbeing.AirQualityType;
import wellbeing.ApplianceMode2;
import wellbeing.ApplianceModeValue;
import wellbeing.WellbeingChartItem;
import wellbeing.WellbeingRvcChartValue;
import wellbeing.WellbeingRvcHistoryGrouping;
import wellbeing.WellbeingTimeText;
import wellbeing.WellbeingTimerOption;

import cleaning.CleaningLevel;
import cleaning.CleaningType;

import pairs.FloatPair;
import pairs.Pair;

import time.Duration2;

public final class SortComparator implements Comparator {

    /**
     * Cases 0 to 28 each name a key, and any other value, negative ones too, falls to the ZoneRvc
     * zoneName case.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Elements must be of the type the chosen kind expects, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                // The order comes from ApplianceUiMapper.elnetoSettingOrder applied to each
                // option's key, not from the key itself.
                return CheckoutScreens.compareNullable(ApplianceUiMapper.elnetoSettingOrder(((ApplianceOption2)a).getKey()), ApplianceUiMapper.elnetoSettingOrder(((ApplianceOption2)b).getKey()));
            case 1:
                return CheckoutScreens.compareNullable(((ProgramGroup)a).getTitle(), ((ProgramGroup)b).getTitle());
            case 2:
                // The second element of each Pair must be a String here, and a Float in cases 3 to
                // 6, which share one key.
                return CheckoutScreens.compareNullable((String)((Pair)a).second, (String)((Pair)b).second);
            case 3:
                return CheckoutScreens.compareNullable((Float)((Pair)a).second, (Float)((Pair)b).second);
            case 4:
                return CheckoutScreens.compareNullable((Float)((Pair)a).second, (Float)((Pair)b).second);
            case 5:
                return CheckoutScreens.compareNullable((Float)((Pair)a).second, (Float)((Pair)b).second);
            case 6:
                return CheckoutScreens.compareNullable((Float)((Pair)a).second, (Float)((Pair)b).second);
            case 7:
                return CheckoutScreens.compareNullable(((FloatPair)a).value, ((FloatPair)b).value);
            case 8:
                return CheckoutScreens.compareNullable(((NetworkItem)a).label, ((NetworkItem)b).label);
            case 9:
                // Arguments are swapped, so constructors are ordered by parameter count reversed.
                // A three-parameter constructor and a one-parameter one come out in the opposite
                // order from case 12 given the counts 3 and 1.
                return CheckoutScreens.compareNullable(((Constructor)b).getParameterTypes().length, ((Constructor)a).getParameterTypes().length);
            case 10:
                // Cases 10, 11, 15, 16 and 17 order by the enum's declaration position of the
                // wrapped option. Cases 16 and 17 use the same key.
                return CheckoutScreens.compareNullable(((CleaningType)((CleaningOption)a).option).ordinal(), ((CleaningType)((CleaningOption)b).option).ordinal());
            case 11:
                return CheckoutScreens.compareNullable(((CleaningLevel)((CleaningOption)a).option).ordinal(), ((CleaningLevel)((CleaningOption)b).option).ordinal());
            case 12:
                // intValue truncates, so 2.9 and 2.1 both become 2 and compare as equal.
                return CheckoutScreens.compareNullable(((Number)a).intValue(), ((Number)b).intValue());
            case 13:
                return CheckoutScreens.compareNullable(((ApplianceModeValue)a).ordinal(), ((ApplianceModeValue)b).ordinal());
            case 14:
                return CheckoutScreens.compareNullable(((AirQualityType)a).ordinal(), ((AirQualityType)b).ordinal());
            case 15:
                return CheckoutScreens.compareNullable(((ApplianceMode2)((CleaningOption)a).option).ordinal(), ((ApplianceMode2)((CleaningOption)b).option).ordinal());
            case 16:
                return CheckoutScreens.compareNullable(((AirMode)((CleaningOption)a).option).ordinal(), ((AirMode)((CleaningOption)b).option).ordinal());
            case 17:
                return CheckoutScreens.compareNullable(((AirMode)((CleaningOption)a).option).ordinal(), ((AirMode)((CleaningOption)b).option).ordinal());
            case 18:
                // Each timer's duration is wrapped in a new Duration2 before comparing.
                return CheckoutScreens.compareNullable(new Duration2(((WellbeingTimerOption)a).duration), new Duration2(((WellbeingTimerOption)b).duration));
            case 19: {
                AltaRoHolder second = (AltaRoHolder) b;
                AltaRoHolder first = (AltaRoHolder) a;
                // Unlike the other cases, this one accepts null holders: a null holder gives a
                // null timestamp key. b comes first, so the timestamp order is reversed.
                return CheckoutScreens.compareNullable(second != null ? second.timeStamp : null, first != null ? first.timeStamp : null);
            }
            case 20:
                return CheckoutScreens.compareNullable(((OpenSourceLicense)a).name, ((OpenSourceLicense)b).name);
            case 21:
                // Cases 21 to 26 and case 28 all pass b's key first, reversing the order on year,
                // value, end time, date, start time and index. Cases 24 and 25 share the date key.
                return CheckoutScreens.compareNullable(((WellbeingRvcHistoryGrouping)b).year, ((WellbeingRvcHistoryGrouping)a).year);
            case 22:
                return CheckoutScreens.compareNullable(((WellbeingChartItem)b).value, ((WellbeingChartItem)a).value);
            case 23:
                return CheckoutScreens.compareNullable(((WellbeingTimeText)b).getEndTime(), ((WellbeingTimeText)a).getEndTime());
            case 24:
                return CheckoutScreens.compareNullable(((WellbeingRvcChartValue)b).date, ((WellbeingRvcChartValue)a).date);
            case 25:
                return CheckoutScreens.compareNullable(((WellbeingRvcChartValue)b).date, ((WellbeingRvcChartValue)a).date);
            case 26:
                return CheckoutScreens.compareNullable(((WellbeingTimeText)b).getStartTime(), ((WellbeingTimeText)a).getStartTime());
            case 27:
                // The key is false only for a WellbeingAc whose project is Telica. It is true for
                // anything else, including objects that are not WellbeingAc, so the Telica items
                // form one group apart from the rest.
                return CheckoutScreens.compareNullable((!(a instanceof WellbeingAc) || ((WellbeingAc) a).getAcProject() != AcsType.Telica), (!(b instanceof WellbeingAc) || ((WellbeingAc) b).getAcProject() != AcsType.Telica));
            case 28:
                return CheckoutScreens.compareNullable(((MapItem)b).index, ((MapItem)a).index);
            default:
                // This also catches every kind not listed, and orders by zoneName reversed because
                // b's name is passed first.
                return CheckoutScreens.compareNullable(((ZoneRvc)b).zoneName, ((ZoneRvc)a).zoneName);
        }
    }
}
