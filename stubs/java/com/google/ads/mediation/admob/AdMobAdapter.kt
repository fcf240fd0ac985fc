// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (play-services-ads): only the class,
// which the app names as the key of its network extras.
package com.google.ads.mediation.admob

class AdMobAdapter
