package app.provisioning.factory

import action.ClickAction
import errors.UnsupportedKindException
import app.di.lambdas.LambdaDispatcher
import app.error2.ApplianceRemoval as OcpBaseNiuRequest
import app.error2.ApplianceDisconnect as OcpBaseNiuResponse
import app.error2.OcpCloseRequest
import app.error2.OcpCloseRequestSerializer
import app.error2.OcpErrorResponse as OcpCloseResponse
import app.error2.OcpCloseResponseSerializer
import app.error2.OcpConnectRequest
import app.error2.OcpConnectRequestSerializer
import app.error2.OcpConnectResponse
import app.error2.OcpConnectResponseSerializer
import app.error2.OcpGetInfoRequest
import app.error2.OcpGetInfoRequestSerializer
import app.error2.OcpProgressStep
import app.error2.OcpSignRequest
import app.error2.OcpSignRequestSerializer
import app.error2.OcpSignResponse
import app.error2.OcpSignResponseSerializer
import app.error2.OcpWifiScanRequest
import app.error2.OcpWifiScanRequestSerializer
import app.error2.OcpWifiScanResponse
import app.error2.OcpWifiScanResponseSerializer
import kotlinx.serialization.SealedClassSerializer
import app.ui10.LazyFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.internal.createMarkedEnumSerializer

/** Produces the value selected by [kind] each time it is invoked. */
class ProvisioningFactory(
    @JvmField val kind: Int
) : ClickAction {
    override fun invoke(): Any? = when (kind) {
        0 -> FactoryValues.valueForKind0()
        1 -> FactoryValues.valueForKind1()
        2 -> FactoryValues.valueForKind2()
        3 -> FactoryValues.valueForKind3()
        4 -> FactoryValues.valueForKind4()
        5 -> FactoryValues.valueForKind5()
        6 -> FactoryValues.valueForKind6()
        7 -> FactoryValues.valueForKind7()
        8 -> FactoryValues.valueForKind8()
        9 -> FactoryValues.valueForKind9()
        10 -> FactoryValues.valueForKind10()
        11 -> FactoryValues.valueForKind11()
        12 -> FactoryValues.valueForKind12()
        13 -> FactoryValues.valueForKind13()
        14 -> FactoryValues.valueForKind14()
        15 -> FactoryValues.valueForKind15()
        16 -> FactoryValues.valueForKind16()
        17 -> FactoryValues.valueForKind17()
        18 -> FactoryValues.valueForKind18()
        19 -> FactoryValues.valueForKind19()
        20 -> FactoryValues.valueForKind20()
        21 -> FactoryValues.valueForKind21()
        22 -> FactoryValues.valueForKind22()
        23 -> FactoryValues.valueForKind23()
        24 -> SealedClassSerializer(
            "com.ixretra.oneapp.provisioning.model.niu.ocp.OCPBaseNiuRequest",
            OcpBaseNiuRequest::class,
            arrayOf(
                OcpCloseRequest::class,
                OcpConnectRequest::class,
                OcpGetInfoRequest::class,
                OcpSignRequest::class,
                OcpWifiScanRequest::class,
            ),
            arrayOf(
                OcpCloseRequestSerializer,
                OcpConnectRequestSerializer,
                OcpGetInfoRequestSerializer,
                OcpSignRequestSerializer,
                OcpWifiScanRequestSerializer,
            ),
            emptyArray()
        )

        25 -> SealedClassSerializer(
            "com.ixretra.oneapp.provisioning.model.niu.ocp.OCPBaseNiuResponse",
            OcpBaseNiuResponse::class,
            arrayOf(
                OcpCloseResponse::class,
                OcpConnectResponse::class,
                OcpSignResponse::class,
                OcpWifiScanResponse::class,
            ),
            arrayOf(
                OcpCloseResponseSerializer,
                OcpConnectResponseSerializer,
                OcpSignResponseSerializer,
                OcpWifiScanResponseSerializer,
            ),
            emptyArray()
        )

        26 -> createMarkedEnumSerializer(
            "com.ixretra.oneapp.provisioning.model.niu.ocp.ProvisioningProgress",
            OcpProgressStep.values(),
            arrayOf(
                "1",
                "started",
                "2",
                "got_credentials",
                "3",
                "wifi_joining",
                "4",
                "wifi_connected",
                "5",
                "got_time",
                "6",
                "got_certificate",
                "7",
                "certificate_validated",
                "8",
                "ota_checked",
                "9",
                "got_mqtt_config",
                "10",
                "enrolled",
                "11",
                "mqtt_connected",
                "12",
                "got_mqtt_fallback",
                "13",
                "dam_setup",
                "14",
                "state_pushed"
            ),
            arrayOf(
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null
            ),
        )

        27 -> LazyFactory.create { Json { LambdaDispatcher(28)(this) } }
        28 -> throw UnsupportedKindException()
        else -> throw UnsupportedKindException()
    }
}
