/*
 * Renders one group of consent toggle tiles inside a composition, with the group chosen by
 * classId. Each tile's title comes from ResourceStrings.getString2 for a key. Its checked state is
 * whether the shared state's List holds a channel code such as "EMAIL" or "POST". For each tile, a
 * ToggleDataCallback with its own id is remembered, keyed on the state and the two captured
 * objects, and passed to ContentRendererKt.renderTile inside a ScaffoldParams. The id later
 * selects the MarketingChannel in ToggleDataCallback. Every tile in every group reads the single
 * MutableState given to the constructor.
 */
package app.contact.preferences;

import app.api.Keys;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.listitem.ItemTitle;
import app.listitem.ScaffoldParams;

import app.account2.AccountState;
import app.actions2.ActionViewModel;
import app.connectivity2.LogTag;
import app.connectivity2.ResourceStrings;
import app.ui10.ContentRendererKt;

import java.util.List;



/**
 * A Function2 over a Composer and a Number holding change flags that returns Unit. Each instance
 * renders only the group fixed by its classId.
 */
public final class ContactPreferencesContent implements Function2 {
    // Selects which group of consent toggles is rendered.
    public final int classId;
    /**
     * Holds the List of selected channel codes read by every tile. It is also the first input
     * compared before a remembered callback is reused.
     */
    public final MutableState state;
    /**
     * Only handed on to each ToggleDataCallback. Passing a different instance, compared by
     * identity through changedInstance, makes every remembered callback be rebuilt.
     */
    public final AccountState onToggled;
    /**
     * Handled like onToggled: it is only passed on to the callbacks, and a new instance forces
     * them to be recreated.
     */
    public final ActionViewModel onAction;

    /**
     * The int argument becomes classId. Values 0, 2 and 5 render one email tile, and 4 renders one
     * email tile under another title key. Value 1 renders SMS and phone, value 3 renders SMS,
     * phone, post and data share, and any other value renders SMS, phone and post.
     */
    public ContactPreferencesContent(LogTag logTag, MutableState mutableState, AccountState accountState, ActionViewModel actionViewModel, int i) {
        this.classId = i;
        this.state = mutableState;
        this.onToggled = accountState;
        this.onAction = actionViewModel;
    }

    /**
     * obj must be the Composer and obj2 a Number of change flags, or the casts throw. Every branch
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch stands alone: it either reads the state, remembers its callbacks and renders
        // its tiles, or skips the whole group.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Render unless nothing changed and the composer may skip this group.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This title key is also used by cases 2 and 5.
                    ItemTitle itemTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("AccountManagement_Email_Placeholder")));
                    MutableState mutableState = this.state;
                    // The tile is on only when the list contains the code, so an empty list shows
                    // the tile off. A state value that is not a List throws ClassCastException.
                    boolean checked = ((List) mutableState.getValue()).contains("EMAIL");
                    // The replace group with its fixed key brackets only the remember step, so the
                    // slot read and written below belongs to this tile alone. Start and end must
                    // stay paired, with endReplaceGroup running before renderTile.
                    composer.startReplaceGroup(-1124036094);
                    // The non-short-circuit | makes all three comparisons run on every pass. This
                    // keeps the order of slot reads the same each time; || would skip the later
                    // calls whenever the first one returns true.
                    boolean dirty = composer.changed(mutableState) | composer.changedInstance(this.onToggled) | composer.changedInstance(this.onAction);
                    ActionViewModel actionViewModel = this.onAction;
                    Object remembered = composer.rememberedValue();
                    // A new callback is built on the first pass, when the slot still holds the
                    // Empty sentinel, or when any input differs. Otherwise the stored instance is
                    // reused, so renderTile receives the same function object from one pass to the
                    // next.
                    if (dirty || remembered == Composer.Companion.getEmpty()) {
                        // Id 0 maps to MarketingChannel.EMAIL in ToggleDataCallback, which matches
                        // the "EMAIL" code checked above.
                        remembered = new ToggleDataCallback(mutableState, this.onToggled, actionViewModel, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    // A lone tile or the last tile of a group passes false with 0 and 7671. Every
                    // earlier tile in a group passes true with 6 and 6647.
                    ContentRendererKt.renderTile(null, false, null, itemTitle, null, null, null, null, null, new ScaffoldParams(checked, false, "ListItemDataForRightPart toggle data", (Function1) remembered, 6), false, null, null, composer, 0, 0, 7671);
                } else {
                    // Skipping leaves the previously emitted tiles in place and reads neither the
                    // state nor the callbacks.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // SMS tile, then phone tile, with callback ids 1 and 2.
            case 1:
                Composer composer2 = (Composer) obj;
                // Worked flags: 6 & 3 = 2, so the group is skipped if the composer is skipping. 7
                // & 3 = 3 and 0 & 3 = 0, so both of those always render.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    ItemTitle itemTitle2 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("SMS_Title")));
                    MutableState mutableState2 = this.state;
                    boolean checked2 = ((List) mutableState2.getValue()).contains("SMS");
                    // Each tile has its own group key, so the SMS and phone callbacks sit in
                    // separate remembered slots and never overwrite each other.
                    composer2.startReplaceGroup(-1124015488);
                    boolean dirty2 = composer2.changed(mutableState2) | composer2.changedInstance(this.onToggled) | composer2.changedInstance(this.onAction);
                    ActionViewModel actionViewModel2 = this.onAction;
                    Object remembered2 = composer2.rememberedValue();
                    if (dirty2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new ToggleDataCallback(mutableState2, this.onToggled, actionViewModel2, 1);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.endReplaceGroup();
                    // Passes true, 6 and 6647 because the phone tile follows in this group.
                    ContentRendererKt.renderTile(null, false, null, itemTitle2, null, null, null, null, null, new ScaffoldParams(checked2, false, "ListItemDataForRightPart toggle data", (Function1) remembered2, 6), true, null, null, composer2, 0, 6, 6647);
                    ItemTitle itemTitle3 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Phone_Header")));
                    // The same MutableState is read again, so both tiles reflect one state value
                    // during a single pass.
                    boolean checked3 = ((List) mutableState2.getValue()).contains("PHONE");
                    composer2.startReplaceGroup(-1123997150);
                    boolean dirty3 = composer2.changed(mutableState2) | composer2.changedInstance(this.onToggled) | composer2.changedInstance(this.onAction);
                    AccountState accountState = this.onToggled;
                    ActionViewModel actionViewModel3 = this.onAction;
                    Object remembered3 = composer2.rememberedValue();
                    if (dirty3 || remembered3 == Composer.Companion.getEmpty()) {
                        // Id 2 selects PHONE, which matches the "PHONE" code used for checked3.
                        remembered3 = new ToggleDataCallback(mutableState2, accountState, actionViewModel3, 2);
                        composer2.updateRememberedValue(remembered3);
                    }
                    composer2.endReplaceGroup();
                    // The phone tile is last in this group, so it passes false with 0 and 7671.
                    ContentRendererKt.renderTile(null, false, null, itemTitle3, null, null, null, null, null, new ScaffoldParams(checked3, false, "ListItemDataForRightPart toggle data", (Function1) remembered3, 6), false, null, null, composer2, 0, 0, 7671);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Renders the same single email tile as case 0, but under its own group key. It uses
            // callback id 3, which ToggleDataCallback also maps to EMAIL.
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    ItemTitle itemTitle4 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("AccountManagement_Email_Placeholder")));
                    MutableState mutableState3 = this.state;
                    boolean checked4 = ((List) mutableState3.getValue()).contains("EMAIL");
                    // The group key differs from case 0's, so the two email callbacks never share
                    // a slot even though they toggle the same channel.
                    composer3.startReplaceGroup(-2120657828);
                    boolean dirty4 = composer3.changed(mutableState3) | composer3.changedInstance(this.onToggled) | composer3.changedInstance(this.onAction);
                    ActionViewModel actionViewModel4 = this.onAction;
                    Object remembered4 = composer3.rememberedValue();
                    if (dirty4 || remembered4 == Composer.Companion.getEmpty()) {
                        remembered4 = new ToggleDataCallback(mutableState3, this.onToggled, actionViewModel4, 3);
                        composer3.updateRememberedValue(remembered4);
                    }
                    composer3.endReplaceGroup();
                    ContentRendererKt.renderTile(null, false, null, itemTitle4, null, null, null, null, null, new ScaffoldParams(checked4, false, "ListItemDataForRightPart toggle data", (Function1) remembered4, 6), false, null, null, composer3, 0, 0, 7671);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Four tiles in order: SMS, phone, post and data share, with callback ids 4 to 7.
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    ItemTitle itemTitle5 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("SMS_Title")));
                    MutableState mutableState4 = this.state;
                    boolean checked5 = ((List) mutableState4.getValue()).contains("SMS");
                    composer4.startReplaceGroup(-2120637222);
                    boolean dirty5 = composer4.changed(mutableState4) | composer4.changedInstance(this.onToggled) | composer4.changedInstance(this.onAction);
                    ActionViewModel actionViewModel5 = this.onAction;
                    Object remembered5 = composer4.rememberedValue();
                    if (dirty5 || remembered5 == Composer.Companion.getEmpty()) {
                        // Id 4 maps to SMS, matching the "SMS" code in checked5.
                        remembered5 = new ToggleDataCallback(mutableState4, this.onToggled, actionViewModel5, 4);
                        composer4.updateRememberedValue(remembered5);
                    }
                    composer4.endReplaceGroup();
                    ContentRendererKt.renderTile(null, false, null, itemTitle5, null, null, null, null, null, new ScaffoldParams(checked5, false, "ListItemDataForRightPart toggle data", (Function1) remembered5, 6), true, null, null, composer4, 0, 6, 6647);
                    ItemTitle itemTitle6 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Phone_Header")));
                    boolean checked6 = ((List) mutableState4.getValue()).contains("PHONE");
                    composer4.startReplaceGroup(-2120618884);
                    boolean dirty6 = composer4.changed(mutableState4) | composer4.changedInstance(this.onToggled) | composer4.changedInstance(this.onAction);
                    AccountState accountState2 = this.onToggled;
                    ActionViewModel actionViewModel6 = this.onAction;
                    Object remembered6 = composer4.rememberedValue();
                    if (dirty6 || remembered6 == Composer.Companion.getEmpty()) {
                        remembered6 = new ToggleDataCallback(mutableState4, accountState2, actionViewModel6, 5);
                        composer4.updateRememberedValue(remembered6);
                    }
                    composer4.endReplaceGroup();
                    // Another tile follows, so the phone tile here passes true, unlike the phone
                    // tile in case 1.
                    ContentRendererKt.renderTile(null, false, null, itemTitle6, null, null, null, null, null, new ScaffoldParams(checked6, false, "ListItemDataForRightPart toggle data", (Function1) remembered6, 6), true, null, null, composer4, 0, 6, 6647);
                    ItemTitle itemTitle7 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Post_Header")));
                    // The post tile is checked by the "POST" code, and its callback id 6 maps to
                    // MarketingChannel.POST.
                    boolean checked7 = ((List) mutableState4.getValue()).contains("POST");
                    composer4.startReplaceGroup(-2120600549);
                    boolean dirty7 = composer4.changed(mutableState4) | composer4.changedInstance(this.onToggled) | composer4.changedInstance(this.onAction);
                    AccountState accountState3 = this.onToggled;
                    ActionViewModel actionViewModel7 = this.onAction;
                    Object remembered7 = composer4.rememberedValue();
                    if (dirty7 || remembered7 == Composer.Companion.getEmpty()) {
                        remembered7 = new ToggleDataCallback(mutableState4, accountState3, actionViewModel7, 6);
                        composer4.updateRememberedValue(remembered7);
                    }
                    composer4.endReplaceGroup();
                    ContentRendererKt.renderTile(null, false, null, itemTitle7, null, null, null, null, null, new ScaffoldParams(checked7, false, "ListItemDataForRightPart toggle data", (Function1) remembered7, 6), true, null, null, composer4, 0, 6, 6647);
                    ItemTitle itemTitle8 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("ThirdParty_Header")));
                    // This tile is checked by the code "DATASHARE", not by the key used for its
                    // title.
                    boolean checked8 = ((List) mutableState4.getValue()).contains("DATASHARE");
                    composer4.startReplaceGroup(-2120581888);
                    boolean dirty8 = composer4.changed(mutableState4) | composer4.changedInstance(this.onToggled) | composer4.changedInstance(this.onAction);
                    AccountState accountState4 = this.onToggled;
                    ActionViewModel actionViewModel8 = this.onAction;
                    Object remembered8 = composer4.rememberedValue();
                    if (dirty8 || remembered8 == Composer.Companion.getEmpty()) {
                        // Id 7 is the only id that ToggleDataCallback maps to DATASHARE.
                        remembered8 = new ToggleDataCallback(mutableState4, accountState4, actionViewModel8, 7);
                        composer4.updateRememberedValue(remembered8);
                    }
                    composer4.endReplaceGroup();
                    // The fourth and last tile, so it passes false with 0 and 7671.
                    ContentRendererKt.renderTile(null, false, null, itemTitle8, null, null, null, null, null, new ScaffoldParams(checked8, false, "ListItemDataForRightPart toggle data", (Function1) remembered8, 6), false, null, null, composer4, 0, 0, 7671);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // A single email tile titled from the "Profile_EmailUpdates_Toggle" key. Callback id 8
            // still maps to EMAIL.
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    ItemTitle itemTitle9 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Profile_EmailUpdates_Toggle")));
                    MutableState mutableState5 = this.state;
                    boolean checked9 = ((List) mutableState5.getValue()).contains("EMAIL");
                    // This group key is unique to case 4, so its callback slot is separate from
                    // every other email tile.
                    composer5.startReplaceGroup(-2130015813);
                    boolean dirty9 = composer5.changed(mutableState5) | composer5.changedInstance(this.onToggled) | composer5.changedInstance(this.onAction);
                    ActionViewModel actionViewModel9 = this.onAction;
                    Object remembered9 = composer5.rememberedValue();
                    if (dirty9 || remembered9 == Composer.Companion.getEmpty()) {
                        remembered9 = new ToggleDataCallback(mutableState5, this.onToggled, actionViewModel9, 8);
                        composer5.updateRememberedValue(remembered9);
                    }
                    composer5.endReplaceGroup();
                    ContentRendererKt.renderTile(null, false, null, itemTitle9, null, null, null, null, null, new ScaffoldParams(checked9, false, "ListItemDataForRightPart toggle data", (Function1) remembered9, 6), false, null, null, composer5, 0, 0, 7671);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Another single email tile, built the same way as case 0, with callback id 9 under
            // its own group key.
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    ItemTitle itemTitle10 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("AccountManagement_Email_Placeholder")));
                    MutableState mutableState6 = this.state;
                    boolean checked10 = ((List) mutableState6.getValue()).contains("EMAIL");
                    composer6.startReplaceGroup(-331491974);
                    boolean dirty10 = composer6.changed(mutableState6) | composer6.changedInstance(this.onToggled) | composer6.changedInstance(this.onAction);
                    ActionViewModel actionViewModel10 = this.onAction;
                    Object remembered10 = composer6.rememberedValue();
                    if (dirty10 || remembered10 == Composer.Companion.getEmpty()) {
                        remembered10 = new ToggleDataCallback(mutableState6, this.onToggled, actionViewModel10, 9);
                        composer6.updateRememberedValue(remembered10);
                    }
                    composer6.endReplaceGroup();
                    ContentRendererKt.renderTile(null, false, null, itemTitle10, null, null, null, null, null, new ScaffoldParams(checked10, false, "ListItemDataForRightPart toggle data", (Function1) remembered10, 6), false, null, null, composer6, 0, 0, 7671);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any classId not handled above lands here, including negative values. It renders SMS,
            // phone and post tiles with callback ids 10, 11 and 12.
            default:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    ItemTitle itemTitle11 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("SMS_Title")));
                    MutableState mutableState7 = this.state;
                    boolean checked11 = ((List) mutableState7.getValue()).contains("SMS");
                    composer7.startReplaceGroup(-331471368);
                    boolean dirty11 = composer7.changed(mutableState7) | composer7.changedInstance(this.onToggled) | composer7.changedInstance(this.onAction);
                    ActionViewModel actionViewModel11 = this.onAction;
                    Object remembered11 = composer7.rememberedValue();
                    if (dirty11 || remembered11 == Composer.Companion.getEmpty()) {
                        // Id 10 maps to SMS in ToggleDataCallback.
                        remembered11 = new ToggleDataCallback(mutableState7, this.onToggled, actionViewModel11, 10);
                        composer7.updateRememberedValue(remembered11);
                    }
                    composer7.endReplaceGroup();
                    ContentRendererKt.renderTile(null, false, null, itemTitle11, null, null, null, null, null, new ScaffoldParams(checked11, false, "ListItemDataForRightPart toggle data", (Function1) remembered11, 6), true, null, null, composer7, 0, 6, 6647);
                    ItemTitle itemTitle12 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Phone_Header")));
                    boolean checked12 = ((List) mutableState7.getValue()).contains("PHONE");
                    composer7.startReplaceGroup(-331453030);
                    boolean dirty12 = composer7.changed(mutableState7) | composer7.changedInstance(this.onToggled) | composer7.changedInstance(this.onAction);
                    AccountState accountState5 = this.onToggled;
                    ActionViewModel actionViewModel12 = this.onAction;
                    Object remembered12 = composer7.rememberedValue();
                    if (dirty12 || remembered12 == Composer.Companion.getEmpty()) {
                        // Id 11 maps to PHONE, matching the "PHONE" code in checked12.
                        remembered12 = new ToggleDataCallback(mutableState7, accountState5, actionViewModel12, 11);
                        composer7.updateRememberedValue(remembered12);
                    }
                    composer7.endReplaceGroup();
                    ContentRendererKt.renderTile(null, false, null, itemTitle12, null, null, null, null, null, new ScaffoldParams(checked12, false, "ListItemDataForRightPart toggle data", (Function1) remembered12, 6), true, null, null, composer7, 0, 6, 6647);
                    ItemTitle itemTitle13 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Post_Header")));
                    boolean checked13 = ((List) mutableState7.getValue()).contains("POST");
                    composer7.startReplaceGroup(-331434695);
                    boolean dirty13 = composer7.changed(mutableState7) | composer7.changedInstance(this.onToggled) | composer7.changedInstance(this.onAction);
                    AccountState accountState6 = this.onToggled;
                    ActionViewModel actionViewModel13 = this.onAction;
                    Object remembered13 = composer7.rememberedValue();
                    if (dirty13 || remembered13 == Composer.Companion.getEmpty()) {
                        // Id 12 falls into ToggleDataCallback's default branch, which gives POST.
                        remembered13 = new ToggleDataCallback(mutableState7, accountState6, actionViewModel13, 12);
                        composer7.updateRememberedValue(remembered13);
                    }
                    composer7.endReplaceGroup();
                    // Post is the last tile in this group, so it passes false with 0 and 7671.
                    ContentRendererKt.renderTile(null, false, null, itemTitle13, null, null, null, null, null, new ScaffoldParams(checked13, false, "ListItemDataForRightPart toggle data", (Function1) remembered13, 6), false, null, null, composer7, 0, 0, 7671);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
