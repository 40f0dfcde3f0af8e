/*
 * Builds two Compose screens for an appliance and maps a brand and appliance model to an image
 * resource name. BrandSection and NavigationScreen each pull their collaborators from the current
 * dependency scope, remembered per scope. They then hand those collaborators to ScreenContent or
 * ScreenContentLambda to draw the body. getImageName picks a colour variant per brand for eleven
 * models and sends every other model to getDefaultImageName, which gives one brand-independent
 * name per model. The file also keeps a per-class cache of navigator names read from the
 * Navigator.Name annotation.
 */
@file:JvmName("ApplianceScreens")
package app.screens2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import app.actions2.ActionViewModel
import app.appliance23.ApplianceModel2
import app.bottombar.BottomBarVisibility
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import app.buttons.ButtonStyle
import app.connectivity2.LabelResolver
import app.di10.ScopeRegistry
import app.galririx.AcStatusPresenter
import app.di10.ScopeRegistry.Companion as DependencyScope
import app.navigation.ScreenContent
import app.navigation.ScreenContentLambda
import app.di10.QualifierRef
import app.di10.ScopeRegistry.Companion as ViewModelFactories
import tokens.AppSpacing
import theme.AppTheme
import topbar.TopBarType
import app.ui5.FullPanel
import datepicker.ComposeUtils
import app.ui11.TextCodec
import oneapp.border.Brand2

/** Button bar section below the theme's top spacing, showing the appliance content. */
@Composable
fun BrandSection(textCodec: TextCodec) {
    val labelScope = DependencyScope.currentScope()
    // The constant null key never changes, so only a different scope value makes remember run the
    // lookup again; otherwise the same LabelResolver instance is reused across recompositions.
    val labelResolver = remember(null, labelScope) {
        // The lookup passes no qualifier and no parameters; a result that is not a LabelResolver
        // fails at the cast with ClassCastException.
        labelScope
            .get<LabelResolver>(LabelResolver::class, null, null)
    } as LabelResolver
    val presenterScope = DependencyScope.currentScope()
    // Same remember pattern as the resolver above, keyed on its own scope value.
    val acStatusPresenter = remember(null, presenterScope) {
        presenterScope
            .get<AcStatusPresenter>(AcStatusPresenter::class, null, null)
    } as AcStatusPresenter

    // Top padding comes from the theme spacing cast to AppSpacing, so a theme whose spacing has
    // another type fails here with ClassCastException. The body passes the codec, both resolved
    // dependencies and the literal 6 to ScreenContent.
    ButtonBar(
        modifier = Modifier.padding(
            top = (AppTheme.defaults.spacing as AppSpacing).topSpacing,
        ),
        params = ButtonParams(ButtonStyle.Standard),
        item = false,
        content = {
            ScreenContent(textCodec, labelResolver, acStatusPresenter, 6)
        }
    )
}

/** Full panel screen with a centred top bar whose back action pops the back stack. */
@Composable
fun NavigationScreen(navController: NavController, brand: String, textCodec: TextCodec) {
    // With no owner in composition there is no store to hold the view model, so the screen fails
    // at once with IllegalStateException from error().
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The extras are derived from the same owner whose store is passed below, so the lookup and
    // its extras refer to one owner.
    val creationExtras: CreationExtras = defaultExtras(owner)
    val viewModelScope = ViewModelFactories.currentScope()
    // No key, qualifier or parameters are given, so only the class, the owner's store, the extras
    // and the scope select the instance; the cast throws if another type comes back.
    val actionViewModel = resolveViewModel(
        modelClass = ActionViewModel::class,
        viewModelStore = owner.viewModelStore,
        key = null,
        extras = creationExtras,
        qualifier = null,
        scope = viewModelScope,
        parameters = null
    ) as ActionViewModel
    val labelScope = DependencyScope.currentScope()
    // Resolved as in BrandSection and kept until the scope value changes.
    val labelResolver = remember(null, labelScope) {
        labelScope
            .get<LabelResolver>(LabelResolver::class, null, null)
    } as LabelResolver
    // Only the title, the top bar type, the back entry and the two content lambdas carry values;
    // every other slot is null, false or a default. The back entry is created with enabled =
    // false, and its onBack is remembered on navController, so the same lambda object is reused
    // until the controller changes. The content slot gets the view model and the bottom content
    // slot gets the controller, each with the brand and a different trailing number.
    FullPanel(
        modifier = null,
        showBackground = false,
        loading = false,
        topBarType = TopBarType.CENTRED,
        title = textCodec.getSource(),
        backHandlerState = ComposeUtils.createEntry(
            enabled = false,
            onBack = remember(navController) {
                { navController.popBackStack() }
            },
            onNavigate = null,
        ),
        actions = null,
        onCancelLoading = null,
        message = null,
        menuItems = null,
        bottomBarVisibility = BottomBarVisibility.Default,
        bottomBar = null,
        content = ScreenContentLambda(textCodec, labelResolver, actionViewModel, brand, 1),
        bottomBarContent = ScreenContentLambda(textCodec, labelResolver, navController, brand, 2),
        floatingActionButton = null,
        contentWindowInsets = null,
    )
}

/**
 * Resolves the name in two stages: the brand picks a colour variant for the eleven models listed
 * in each branch, and every other model falls through to getDefaultImageName. For example, AZUL
 * yields AC_Azul_DarkSilver in the first brand branch and AC_Azul_White in the other two. DOLOMITE
 * reaches an else branch under any brand and yields DH_Dolomite_White.
 */
fun getImageName(
    brand: Brand2,
    applianceModelType: ApplianceModel2
): String {
    when (brand) {
        Brand2.AEG -> {
            when (applianceModelType) {
                ApplianceModel2.AZUL -> {
                    return "AC_Azul_DarkSilver"
                }

                ApplianceModel2.PURE_A_SERIES -> {
                    return "AP_Himalaya_DarkGrey"
                }

                ApplianceModel2.WELL_A_SERIES -> {
                    return "AP_Aspen_DarkGrey"
                }

                ApplianceModel2.WELL_M_SERIES -> {
                    return "AP_Verbier_DarkGrey"
                }

                ApplianceModel2.MUJU -> {
                    return "AP_Muju_Grey"
                }

                ApplianceModel2.MIDAS_SERIES -> {
                    return "RVC_Midas_DarkGrey"
                }

                ApplianceModel2.GORDIAS -> {
                    return "RVC_Gordias_DarkGrey"
                }
                ApplianceModel2.CYBELE -> {
                    return "RVC_Cybele_DarkGrey"
                }
                ApplianceModel2.PURE_I_SERIES -> {
                    return "RVC_Osiris_ShaleGrey"
                }
                ApplianceModel2.AYRAN -> {
                    return "CR_Ayran_Combi_Black"
                }
                ApplianceModel2.FUJI -> {
                    return "AP_Fuji_DarkGrey"
                }


                else -> return getDefaultImageName(applianceModelType)
            }
        }

        // This branch matches the fallback branch below for every model except MUJU, which is
        // ShellWhite here and UrbanGrey there.
        Brand2.Frigidaire -> {
            when (applianceModelType) {
                ApplianceModel2.AZUL -> {
                    return "AC_Azul_White"
                }

                ApplianceModel2.PURE_A_SERIES -> {
                    return "AP_Himalaya_LightGrey"
                }

                ApplianceModel2.WELL_A_SERIES -> {
                    return "AP_Aspen_LightGrey"
                }

                ApplianceModel2.WELL_M_SERIES -> {
                    return "AP_Verbier_LightGrey"
                }

                ApplianceModel2.MUJU -> {
                    return "AP_Muju_ShellWhite"
                }

                ApplianceModel2.MIDAS_SERIES -> {
                    return "RVC_Midas_UrbanGrey"
                }

                ApplianceModel2.GORDIAS -> {
                    return "RVC_Gordias_UrbanGrey"
                }

                ApplianceModel2.CYBELE -> {
                    return "RVC_Cybele_ShellWhite"
                }

                ApplianceModel2.PURE_I_SERIES -> {
                    return "RVC_Osiris_White"
                }
                ApplianceModel2.AYRAN -> {
                    return "CR_Ayran_Combi_Gray"
                }
                ApplianceModel2.FUJI -> {
                    return "AP_Fuji_UrbanGrey"
                }


                else -> return getDefaultImageName(applianceModelType)
            }
        }

        else -> {
            // Every brand other than the two named ones gets these names, so a new Brand2 value
            // lands here with no change.
            when (applianceModelType) {
                ApplianceModel2.AZUL -> {
                    return "AC_Azul_White"
                }

                ApplianceModel2.PURE_A_SERIES -> {
                    return "AP_Himalaya_LightGrey"
                }

                ApplianceModel2.WELL_A_SERIES -> {
                    return "AP_Aspen_LightGrey"
                }

                ApplianceModel2.WELL_M_SERIES -> {
                    return "AP_Verbier_LightGrey"
                }

                ApplianceModel2.MUJU -> {
                    return "AP_Muju_UrbanGrey"
                }

                ApplianceModel2.MIDAS_SERIES -> {
                    return "RVC_Midas_UrbanGrey"
                }

                ApplianceModel2.GORDIAS -> {
                    return "RVC_Gordias_UrbanGrey"
                }

                ApplianceModel2.CYBELE -> {
                    return "RVC_Cybele_ShellWhite"
                }

                ApplianceModel2.PURE_I_SERIES -> {
                    return "RVC_Osiris_White"
                }

                ApplianceModel2.AYRAN -> {
                    return "CR_Ayran_Combi_Gray"
                }
                ApplianceModel2.FUJI -> {
                    return "AP_Fuji_UrbanGrey"
                }

                else -> return getDefaultImageName(applianceModelType)
            }
        }
    }
}

/**
 * Maps a model to one name with no brand input; several models share a name, e.g. EMANUELLE and
 * EMANUELLE_SEA both give AC_Emanuelle. Any model not listed, including the eleven handled in
 * getImageName such as AZUL when this is called directly, returns the empty string.
 */
fun getDefaultImageName(
    targetModelType: ApplianceModel2
): String {
    return when (targetModelType) {
        ApplianceModel2.DOLOMITE -> {
            "DH_Dolomite_White"
        }

        ApplianceModel2.BLACKHILLS -> {
            "DH_BlackHills_White"
        }

        ApplianceModel2.STROMBOLI -> {
            "AC_Stromboli_White"
        }

        ApplianceModel2.GENESI -> {
            "CR_Genesi_White"
        }

        ApplianceModel2.BOGONG -> {
            "AC_Bogong_White"
        }

        ApplianceModel2.EMANUELLE, ApplianceModel2.EMANUELLE_SEA -> {
            "AC_Emanuelle"
        }

        ApplianceModel2.DAIANE -> {
            "AC_Daiane"
        }

        ApplianceModel2.YUSHAN-> {
            "DH_Yushan_DarkGrey"
        }

        ApplianceModel2.MYRON-> {
            "HD_Myron_Black"
        }

        ApplianceModel2.DION-> {
            "HD_Dion_Black"
        }

        ApplianceModel2.PENGUIN-> {
            "HB_Penguin"
        }

        ApplianceModel2.EAGLE_HUSKY-> {
            "DH_Eagle_White"
        }

        ApplianceModel2.HUSKY_DA-> {
            "DH_HuskyDA_White"
        }

        ApplianceModel2.CASCADE -> {
            "AC_Cascade_Silver"
        }

        ApplianceModel2.SPARTAN -> {
            "AC_Spartan_Silver"
        }

        // The three two-drawer variants share one image whatever their suffix, while the four-door
        // variants below get a separate _4Doors name.
        ApplianceModel2.MDR4_2DRAWERS_PNC,
        ApplianceModel2.MDR4_2DRAWERS_NO_PNC,
        ApplianceModel2.MDR4_2DRAWERS_QR_PNC -> {
            "CR_MDR4_Gray"
        }

        ApplianceModel2.MDR4_4DOORS_PNC,
        ApplianceModel2.MDR4_4DOORS_QR_PNC -> {
            "CR_MDR4_Gray_4Doors"
        }

        ApplianceModel2.TELICA -> {
            "AC_Telica_ShellWhite"
        }

        ApplianceModel2.TELICA_AQI -> {
            "AC_TelicaAQI_ShellWhite"
        }

        ApplianceModel2.HELIOS -> {
            "HD_Sky_Helios_White"
        }

        ApplianceModel2.T_SHAPE_SELENE -> {
            "HD_Selene_Tshape_Black"
        }

        ApplianceModel2.FACE_LUX -> {
            "HD_Face_Lux_Black"
        }
        ApplianceModel2.PEACOCK_COMBOHOB -> {
            "HB_Peacock_Combohob"
        }
        ApplianceModel2.PEACOCK_5ZONE -> {
            "HB_Peacock_Standard_5zone"
        }

        else -> {
            ""
        }
    }
}

/** The navigator names read so far, as NavigatorProvider caches them (its own cache is private). */
private val navigatorAnnotationNames: MutableMap<Class<*>, String?> = mutableMapOf()

/**
 * Retrieve the name of a navigator class from its [Navigator.Name] annotation, caching it,
 * throwing if it's missing or empty.
 */
fun Class<*>.getNavigatorName(): String =
    navigatorAnnotationNames.getOrPut(this) {
        // getOrPut stores only a value the block returns, so a class with no annotation or an
        // empty name throws on every call and is never cached. The block never yields null, which
        // keeps the trailing !! from failing.
        getAnnotation(Navigator.Name::class.java)
            ?.value
            ?.takeIf { it.isNotEmpty() }
            ?: throw IllegalArgumentException("No @Navigator.Name annotation found for $simpleName")
    }!!

/**
 * Qualifier of the root scope.
 */
fun getDefaultFactory(): QualifierRef = ScopeRegistry.rootQualifier
