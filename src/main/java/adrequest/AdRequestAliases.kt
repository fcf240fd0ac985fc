/*
 * Second names for the request types and builders: each alias resolves to one class, so values
 * pass between code using either name without conversion.
 */
package adrequest

// Names the banner and AdvertHelper use for the request types of admodel and the builders of ads.
typealias AdRequestHolder = admodel.AdRequestParams
typealias AdRequest2 = admodel.AdRequestParams
typealias AdmobRequestHolder = admodel.AdRequestWithQuery
typealias AdRequestWithQuery = admodel.AdRequestWithQuery
typealias AdManagerRequestHolder = admodel.AdManagerRequest
typealias AdManagerRequest = admodel.AdManagerRequest
/**
 * AdRequestBuilder is ads.ContextReceiver here, while ads.AdRequestBuilder is reached as
 * AdmobRequestBuilder.
 */
typealias AdRequestBuilder = ads.ContextReceiver
typealias AdmobRequestBuilder = ads.AdRequestBuilder
typealias AdManagerRequestBuilder = ads.AdManagerRequestBuilder
typealias AdLoadException = com.quanoria.android.apps.ads.lib.android.data.MLoadAdError
