/*
 * View model for the app-program shortcut screen. Its constructor builds the initial
 * AppProgramViewState: a false flag and a UI model whose title, alt text, help body and button
 * label are looked up through ResourceStrings. The use case, logger, navigator and resource
 * provider are only stored here for later use.
 */
package shortcut2;

import checkout.StatefulViewModel;

import app.config8.Dispatcher;
import app.connectivity2.DatadogLogger;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.api.Keys;
import app.navigation5.ShortcutNavigator;
import app.viewmodel2.FlowViewModel;

import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetAppProgramUseCase;

public final class SetAppProgramViewModel extends StatefulViewModel {
    public final SetAppProgramUseCase setAppProgramUseCase;
    public final DatadogLogger applianceMapper;
    public final ShortcutNavigator navigator;
    public final FlowViewModel resourceProvider;

    public SetAppProgramViewModel(Dispatcher dispatcher,
                                  SetAppProgramUseCase setAppProgramUseCase,
                                  DatadogLogger applianceMapper,
                                  ShortcutNavigator navigator,
                                  LabelResolver stringFormatter,
                                  FlowViewModel resourceProvider) {
        // Each localized text is looked up once, at construction, and kept in the initial state.
        // The second UI model argument is a fixed literal that is passed as-is, not looked up.
        super(new AppProgramViewState(
                        false,
                        new AppProgramUiModel(
                                ResourceStrings.getString(Keys.keyOf("ApplianceShortcut_Title")), "Diamond_ApplianceShortcut_AppProgram",
                                ResourceStrings.getString(Keys.keyOf("Alttext_Shortcuts_APACDiamond")),
                                ResourceStrings.getString(Keys.keyOf("ShortcutsHelp1_Diamond_Body")),
                                ResourceStrings.getString(Keys.keyOf("AddToAppliance_Button"))
                        )
                ),
                dispatcher,
                1
        );
        this.setAppProgramUseCase = setAppProgramUseCase;
        this.applianceMapper = applianceMapper;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
    }
}
