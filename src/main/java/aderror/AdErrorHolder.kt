package aderror

// The ads library's error wrappers (MAdError, MLoadAdError) expose their AdError through ads.AdErrorProvider.
typealias AdErrorHolder = ads.AdErrorProvider
