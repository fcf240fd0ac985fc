package com.quanoria.android.apps.datatrip

/** The repository of the trip being recorded, under the name the boat log list asks for. */
typealias TripFlowRepository = TripFlowRepositoryImpl
