package sails

import com.quanoria.android.apps.tracker.coremodel.boat.SailType

/** The key a sail is named by in a boat log's route (equipmentType): its type's name. */
fun sailKey(type: SailType): String = type.name
