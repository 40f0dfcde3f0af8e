/*
 * Renders one of three composable account-screen pieces, picked by the mode passed at
 * construction: a country tile, a My Account tile with a tappable accessory, or an empty card for
 * a missing user manual with a contact button. Compose calls it as a two-argument function with
 * the Composer and a change bitmask. Every branch reads its text through ResourceStrings. The My
 * Account tile and the empty card send user actions to the shared ActionViewModel through a
 * remembered EventDispatchLambda.
 */
package app.account;

import app.actions2.ActionViewModel;
import app.api.Keys;
import app.api.TextKey;
import app.appliance.nav.EventDispatchLambda;
import app.care.debugmenu.AppState;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.di.lambdas.EmptyCard;
import app.ui10.ContentRendererKt;
import app.ui.click.AccessoryBuilder;
import app.util.LocaleHelper;
import kotlin.Unit;
import app.layout.Dimens;
import app.ui11.CleaningComposeKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.country.Country;
import app.listitem.ItemTitle;
import androidx.compose.runtime.Composer;

public final class AccountScreenContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 draws the country tile, 1 draws the My Account tile, and any
     * other value draws the empty manual card.
     */
    public final int mode;
    /**
     * Receives click events from the tiles. Mode 0 also reads the profile country from the state
     * of its action handler.
     */
    public final ActionViewModel eventSink;

    public AccountScreenContent(LabelResolver labelResolver, ActionViewModel eventSink, int mode) {
        this.mode = mode;
        this.eventSink = eventSink;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Compose returns this value from rememberedValue when nothing has been stored in the slot
        // yet; the branches compare against it to decide whether to build the callback.
        Object composable = androidx.compose.runtime.Composer.Companion.getEmpty();
        Unit result = Unit.INSTANCE;
        app.actions2.ActionViewModel eventSink = this.eventSink;
        
        switch (mode) {
            case 0:
                // Country tile logic
                Composer composer0 = (Composer) obj;
                // When the low two bits of the change flags equal 2, no inputs changed, and the
                // body is skipped only if the composer also allows skipping. For example, flags 6
                // give 6 & 3 = 2, so a skipping composer skips; flags 1 give 1, so the tile is
                // drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer0.getSkipping()) {
                    String countryString = ResourceStrings.getString2(Keys.keyOf("AccountManagement_Country"));
                    // Walks the app state down to the profile country. A profile with no country
                    // leaves countryName null, and that null is then passed to getString2 for the
                    // title.
                    Country country = ((AppState) eventSink.actionHandler.getState()).getCoreState().getProfile().getCountry();
                    TextKey countryName = country != null ? LocaleHelper.getCountryName(country.code) : null;

                    // The three trailing integers follow Compose's changed-and-default flag
                    // convention for renderTile, so adding or removing an argument also means
                    // updating them.
                    ContentRendererKt.renderTile(null, false, countryString,
                        new ItemTitle(ResourceStrings.getString2(countryName)),
                        null, null, null, null, null, null, false, null, null, composer0, 0, 0, 8179);
                } else {
                    composer0.skipToGroupEnd();
                }
                return result;

            case 1:
                // MyAccount tile logic
                Composer composer1 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer1.getSkipping()) {
                    ItemTitle myAccountTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("MyAccount_Header")));

                    // Remember pattern: the dispatch callback is rebuilt only when eventSink
                    // changed or the slot is still empty. Recompositions therefore reuse the same
                    // Function0, and the accessory never receives a fresh lambda.
                    composer1.startReplaceGroup(-2110097313);
                    boolean changed = composer1.changed(eventSink);
                    Object lambdaInstance = composer1.rememberedValue();
                    if (changed || lambdaInstance == composable) {
                        // Variant 7 of EventDispatchLambda is the tile's action; the empty card
                        // below uses variant 8.
                        EventDispatchLambda lambda = new EventDispatchLambda(eventSink, 7);
                        composer1.updateRememberedValue(lambda);
                        lambdaInstance = lambda;
                    }

                    ContentRendererKt.renderTile(null, false, null, myAccountTitle, null, null, null, null, null,
                        AccessoryBuilder.INSTANCE.build(composer1, false, (Function0) lambdaInstance),
                        false, null, null, composer1, 0, 0, 7671);
                } else {
                    composer1.skipToGroupEnd();
                }
                return result;

            default:
                // NoUserManual empty card logic
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The title, description and button label all come from string keys, so
                    // changing the wording means changing the resources, not this code.
                    String noUserManualTitle = ResourceStrings.getString2(Keys.keyOf("NoUserManual_Title"));
                    String checkFAQDescription = ResourceStrings.getString2(Keys.keyOf("NoUserManual_CheckFAQ"));
                    String contactUsText = ResourceStrings.getString2(Keys.keyOf("Button_ContactUs"));
                    Dimens dimens = Dimens.INSTANCE;
                    Integer handleId = Integer.valueOf(2131166229);

                    // Same remember pattern as the My Account tile, using variant 8 as the contact
                    // button action. The replace group is closed at endReplaceGroup before the
                    // card is built.
                    composer2.startReplaceGroup(736537406);
                    boolean changed = composer2.changed(eventSink);
                    Object action = composer2.rememberedValue();
                    if (changed || action == composable) {
                        EventDispatchLambda lambda = new EventDispatchLambda(eventSink, 8);
                        composer2.updateRememberedValue(lambda);
                        action = lambda;
                    }
                    composer2.endReplaceGroup();

                    // The arguments are positional: title, description, a null slot, button label,
                    // two flags, the icon handle, 24, two more flags, and then the remembered
                    // action. The meaning of each flag is defined by EmptyCard.
                    EmptyCard emptyCardData = new EmptyCard(
                        noUserManualTitle,
                        checkFAQDescription,
                        null,
                        contactUsText,
                        false,
                        true,
                        handleId,
                        24,
                        true, false,
                        (Function0) action,
                        null
                    );
                    // The trailing 0 and 5 are the changed and default masks for CardContainer.
                    CleaningComposeKt.CardContainer(null, emptyCardData, null, composer2, 0, 5);
                } else {
                    composer2.skipToGroupEnd();
                }
                return result;
        }
    }
}
