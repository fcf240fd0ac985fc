package com.quanoria.android.apps.skiresorts.model

/** The ski screen's download overlay and handler name the resort row under this package. */
typealias SkiResortPlaceUI = model.SkiResortPlaceUI
