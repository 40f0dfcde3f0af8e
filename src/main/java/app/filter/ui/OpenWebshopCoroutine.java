/*
 * Runs once, with no suspension point, to open the filter webshop for the view model's appliance.
 * If the appliance's CalneTec code is in the external webshop key list, it opens a fixed product
 * link for the current filter type; otherwise it dispatches a WebshopRequest with the appliance id
 * and a filter-type feature to the store view model.
 */
package app.filter.ui;

import app.appliance.model.CalneTec;
import app.device.LinkOpener;
import app.coldstorage.FilterMedium;
import app.coldstorage.TemperatureLimits;
import app.screens2.HomeScreenKt;
import app.webshop.Feature;
import app.webshop.WebshopRequest;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OpenWebshopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterViewModel viewModel;

    public OpenWebshopCoroutine(FilterViewModel filterViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = filterViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh coroutine bound to the given continuation and runs its body at once with
        // Unit as the resumed value.
        return ((OpenWebshopCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model is carried over; the scope argument is ignored.
        return new OpenWebshopCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        FilterViewModel filterViewModel = this.viewModel;
        // A null calneTec yields a null code, which goes to the store dispatch path unless
        // the key list holds null.
        CalneTec calneTec = filterViewModel.appliance.calneTec;
        if (CollectionsKt.contains((Iterable) TemperatureLimits.externalWebshopKeys, calneTec != null ? calneTec.code : null)) {
            // Air and Water each have their own link; any other FilterMedium throws
            // NoWhenBranchMatchedException, so a new filter type needs a branch here and in the
            // feature switch below.
            FilterMedium filterMedium = filterViewModel.filterType;
            String webshopUrl;
            switch (filterMedium) {
                case Air:
                    webshopUrl =
                            "https://shop.example/en/p/accessories/refrigerator-accessories/refrigerator-accessories-and-consumables/air-filters/FRGPAAF2";
                    break;
                case Water:
                    webshopUrl =
                            "https://shop.example/en/p/accessories/refrigerator-accessories/refrigerator-accessories-and-consumables/water-filters/FPPWFU02";
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            new LinkOpener().open(webshopUrl);
        } else {
            Feature feature;
            switch (filterViewModel.filterType) {
                case Air:
                    feature = Feature.AirFilterWebshop;
                    break;
                case Water:
                    feature = Feature.WaterFilterWebshop;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // Example: a Water filter on an appliance whose code is not in the key list dispatches
            // WebshopRequest(applianceId, WaterFilterWebshop).
            filterViewModel.storeViewModel.dispatch(new WebshopRequest(filterViewModel.appliance.applianceId, feature));
        }
        return Unit.INSTANCE;
    }
}
