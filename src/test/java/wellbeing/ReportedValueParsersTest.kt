/*
 * Checks the small readers that turn appliance reports into enums. Text readers drop spaces,
 * quotes and case, and name lookups fall back to their NotSet, Unknown or None entry. Number
 * lookups cover the robot's cleaning state and the dehumidifier levels. The file also checks the
 * connection status table and when the dust filter needs attention. Unlike the name lookups, the
 * cleaning state lookup throws for a number it does not know.
 */
package wellbeing

import appliance.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the wellbeing appliances' reported texts and numbers are read into the app's values. */
class ReportedValueParsersTest {

    @Test
    fun switchesAndRunStatesIgnoreSpacesQuotesAndCase() {
        // Spaces around the word are dropped, and an unknown word gives NotSet rather than an
        // exception.
        assertEquals(OnOffState3.On, ValueParser.parse(" on "))
        assertEquals(OnOffState3.NotSet, ValueParser.parse("maybe"))
        // Spaces inside the word are dropped as well, so " o f f " reads as off. The extension
        // also accepts a null receiver.
        assertEquals(OnOffSetting.Off, " o f f ".toWellbeingOperationModes())
        assertEquals(OnOffSetting.NotSet, null.toWellbeingOperationModes())
        // Quotes are stripped and the lower-case underscore form matches DelayedStart.
        assertEquals(RunState2.DelayedStart, OptionParser.parse("\"delayed_start\""))
        assertEquals(RunState2.NotSet, OptionParser.parse(null))
        // A Boolean maps straight to a display state, and null maps to NotSet.
        assertEquals(DisplayState.Off, ApplianceStateMapper.fromBoolean(false))
        assertEquals(DisplayState.NotSet, ApplianceStateMapper.fromBoolean(null))
    }

    @Test
    fun namedValuesFallBackToTheirUnknownEntry() {
        assertEquals(AirQualityType.PM2_5, ModeLookup.fromName(" pm2_5"))
        assertEquals(AirQualityType.NotSet, ModeLookup.fromName("PM4"))
        // FanMode's fallback entry is Unknown, not NotSet as in the lookups above.
        assertEquals(FanMode.Intensive, FilterTypeParser.parse("intensive"))
        assertEquals(FanMode.Unknown, FilterTypeParser.parse("Turbo"))
        // A rating has several spellings.
        assertEquals(QualityRating.Weak, EnumNameLookup.parse("very_poor"))
        assertEquals(QualityRating.None, EnumNameLookup.parse("unheard"))
        // A product code is matched after trimming and ignoring case. A code that is not listed
        // gives NotSet.
        assertEquals(ProductType2.DOL35PT, StatusParser.fromString(" dol35pt "))
        assertEquals(ProductType2.NotSet, StatusParser.fromString("DOL99PT"))
    }

    @Test
    fun aRobotCleaningStateComesFromItsNumber() {
        // The cleaning state is looked up by its number; 9 gives Charging.
        assertEquals(CleaningState.Charging, CleaningModeLookup.fromValue(9))
        // The marker of a value that was not reported.
        assertEquals(CleaningState.NotSet, CleaningModeLookup.fromValue(Int.MIN_VALUE))
    }

    @Test(expected = NoSuchElementException::class)
    fun anUnknownCleaningStateNumberIsRefused() {
        // Any number other than a listed code or Int.MIN_VALUE throws NoSuchElementException
        // instead of falling back.
        CleaningModeLookup.fromValue(999)
    }

    @Test
    fun theConnectionStatusLevelFollowsItsTable() {
        // In the table, Disconnected gives Active and Connecting gives InActive. NotSet and null
        // both give Missing.
        assertEquals(ConnectionStatusLevel.Active, ConnectionStatusMapper.toStatus(ConnectionState.Disconnected))
        assertEquals(ConnectionStatusLevel.InActive, ConnectionStatusMapper.toStatus(ConnectionState.Connecting))
        assertEquals(ConnectionStatusLevel.Missing, ConnectionStatusMapper.toStatus(ConnectionState.NotSet))
        assertEquals(ConnectionStatusLevel.Missing, ConnectionStatusMapper.toStatus(null))
    }
    @Test
    fun dehumidifierLevelsComeFromTheirNumbers() {
        // The air warmer is reported by its target temperature.
        assertEquals(AirWarmerLevel.AirWarmer2, FilterTypeCompanion.findByIntValue(24))
        // 23 is not a listed temperature, so it gives Unknown, and null does the same.
        assertEquals(AirWarmerLevel.Unknown, FilterTypeCompanion.findByIntValue(23))
        assertEquals(AirWarmerLevel.Unknown, FilterTypeCompanion.findByIntValue(null))
        // The dust level is found by its number, and the Int.MIN_VALUE marker gives NotSet.
        assertEquals(DustLevel.CriticalLow, DustLevelCompanion.findByValue(2))
        assertEquals(DustLevel.NotSet, DustLevelCompanion.findByValue(Int.MIN_VALUE))
    }

    @Test
    fun aDustFilterNeedsAttentionUnlessGoodOrNotReported() {
        // Dirty and Change need attention, while Good and NotSet do not.
        assertEquals(true, DustFilterState(FilterStatus.Dirty).needsAttention)
        assertEquals(true, DustFilterState(FilterStatus.Change).needsAttention)
        assertEquals(false, DustFilterState(FilterStatus.Good).needsAttention)
        assertEquals(false, DustFilterState(FilterStatus.NotSet).needsAttention)
        // Of the two states that need attention, only Dirty has a description; Change gives null.
        assertEquals(app.api.Keys.keyOf("FilterStatus_Dirty"), DustFilterState(FilterStatus.Dirty).statusDescription)
        assertEquals(null, DustFilterState(FilterStatus.Change).statusDescription)
    }
}
