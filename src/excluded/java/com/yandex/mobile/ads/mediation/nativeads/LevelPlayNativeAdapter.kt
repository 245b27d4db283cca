/*
 * Connects IronSource/LevelPlay native ads to the mediation native adapter API, with an optional
 * prefetch step. loadAd parses the extras, applies consent and age settings, and checks that init
 * parameters exist. It then builds a loader and either hands over an ad already held in
 * IronSourceNativeAdRegistry, or initializes the SDK and asks the native controller to create and
 * load an ad. Failures go to the mediation listener and, when prefetchAd has run, to the prefetch
 * listener too. onInvalidate clears the loader and the prefetch listener that loadAd and the init
 * callback depend on.
 */
package com.yandex.mobile.ads.mediation.nativeads

import android.content.Context
import com.PinkiePie
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetcher
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.unity3d.mediation.LevelPlayInitError
import com.yandex.mobile.ads.mediation.ironsource.IronSourceAdapterInfoProvider
import com.yandex.mobile.ads.mediation.ironsource.IronSourceAssetsCreator
import com.yandex.mobile.ads.mediation.ironsource.IronSourceAssetsListener
import com.yandex.mobile.ads.mediation.ironsource.IronSourceComponents
import com.yandex.mobile.ads.mediation.ironsource.IronSourceErrorFactory
import com.yandex.mobile.ads.mediation.ironsource.IronSourceExtrasParser
import com.yandex.mobile.ads.mediation.ironsource.IronSourceInitializer
import com.yandex.mobile.ads.mediation.ironsource.IronSourceNativeAdFactory
import com.yandex.mobile.ads.mediation.ironsource.IronSourceNativeAdLoader
import com.yandex.mobile.ads.mediation.ironsource.IronSourceNativeAdRegistry
import com.yandex.mobile.ads.mediation.ironsource.IronSourceNativeController
import com.yandex.mobile.ads.mediation.ironsource.IronSourcePrefetchListener
import com.yandex.mobile.ads.mediation.ironsource.IronSourcePrivacyConfigurator
import com.yandex.mobile.ads.mediation.ironsource.IronSourceSdkWarmup
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The internal constructor takes every collaborator, so outside the module only the no-argument
 * constructor below can create an adapter.
 */
class LevelPlayNativeAdapter internal constructor(
    private val errorFactory: IronSourceErrorFactory,
    private val adapterInfoProvider: IronSourceAdapterInfoProvider,
    private val initializer: IronSourceInitializer,
    private val privacySettingsConfigurator: IronSourcePrivacyConfigurator,
    private val levelPlayNativeController: IronSourceNativeController,
    private val levelPlayAssetsCreator: IronSourceAssetsCreator,
    private val levelPlayMediatedNativeAdFactory: IronSourceNativeAdFactory
) : MediatedNativeAdapter(), MediatedAdapterPrefetcher {
    /**
     * Takes the initializer, privacy configurator and native controller from IronSourceComponents,
     * and creates new instances of the other collaborators for each adapter.
     */
    constructor() : this(
        IronSourceErrorFactory(),
        IronSourceAdapterInfoProvider(),
        IronSourceComponents.provideInitializer(),
        IronSourceComponents.providePrivacySettingsConfigurator(),
        IronSourceComponents.provideNativeController(),
        IronSourceAssetsCreator(),
        IronSourceNativeAdFactory()
    )

    /**
     * Replaced on each loadAd call and read later by the SDK init success callback. It is null
     * before the first load and after onInvalidate.
     */
    private var loader: IronSourceNativeAdLoader? = null
    /**
     * Non-null only between prefetchAd and onInvalidate. It is passed into each new loader and
     * told about missing-parameter and thrown failures.
     */
    private var prefetchListener: IronSourcePrefetchListener? = null
    private val prefetched = AtomicBoolean(false)

    /**
     * Returns fixed version and network strings and queries nothing from the SDK at runtime.
     */
    override fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("8.8.0.0")
            .setNetworkName("levelplay")
            .setNetworkSdkVersion("8.8.0.0")
            .build()
    }

    override fun loadAd(
        context: Context,
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {


        try {
            val extrasParser = IronSourceExtrasParser(localExtras, serverExtras)
            val initParams = extrasParser.parseInitParams()
            privacySettingsConfigurator.configure(
                context,
                extrasParser.parseUserConsent(),
                extrasParser.parseAgeRestrictedUser()
            )

            // Missing appKey/instanceId ends the load before any loader exists, so both listeners
            // are told directly.
            if (initParams == null) {
                val error = errorFactory.createError( "IronSource SDK requires appKey/instanceId parameter to initialize")
                mediatedNativeAdapterListener.onAdFailedToLoad(error)
                prefetchListener?.onLoadFailed(error.code,error.description)
                return
            }

            val appKey = initParams.appKey()
            val instanceId = initParams.instanceId()

            loader =
                IronSourceNativeAdLoader(
                    mediatedNativeAdapterListener,
                    levelPlayAssetsCreator,
                    levelPlayMediatedNativeAdFactory,
                    errorFactory,
                    prefetchListener
                )

            // An ad that is already loaded is handed over without initializing the SDK again
            val controller = IronSourceNativeAdRegistry.loadedController()
            val ad = IronSourceNativeAdRegistry.loadedAd()
            // The ad and the controller must both be present. In that case SDK initialization is
            // skipped and the ad is delivered through the new loader.
            if (ad != null && controller != null) {
                loader?.onAdLoaded(ad, controller)
                return
            }

            // The success lambda reads loader when it runs, not when it is created. If
            // onInvalidate has cleared it, return@apply exits and no native ad is created. On init
            // failure, code 1 is reported, with "Unknown reason" when the SDK gives no message.
            initializer.initialize(
                context,
                appKey,
                { error: LevelPlayInitError ->
                    mediatedNativeAdapterListener.onAdFailedToLoad(MediatedAdRequestError(1, error.errorMessage ?: "Unknown reason"))
                },
                { loader.apply { levelPlayNativeController.loadAd(levelPlayNativeController.createNativeAd(instanceId, this?: return@apply)) } }
            )
        } catch (e: Throwable) {
            // Anything thrown by parsing, privacy setup or initialization becomes an error built
            // from the exception message and is sent to both listeners.
            val error = errorFactory.createError(e.message)
            mediatedNativeAdapterListener.onAdFailedToLoad(error)
            prefetchListener?.onLoadFailed(error.code,error.description)
        }
    }

    /**
     * With the loader cleared, a pending init success callback creates no ad. Later loads no
     * longer pass a prefetch listener to their loader.
     */
    override fun onInvalidate() {
        prefetchListener = null
        loader = null
    }

    override fun prefetchAd(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedAdapterPrefetchListener
    ) {
        // The flag and the wrapped listener are set first, so a later loadAd passes this listener
        // to its loader.
        prefetched.set(true)
        prefetchListener =
            IronSourcePrefetchListener(listener, IronSourceAssetsListener())
        IronSourceSdkWarmup()
        kotlin.collections.a_2.O()
        PinkiePie.DianePie()
    }
}
