package app.gravity

/** LabelDrawer's gravity: the horizontal gravity of ImageTextConfig. */
typealias TextGravity = com.quanoria.android.apps.image.model.HorizontalGravity
