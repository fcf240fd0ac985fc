package gravity

/** The ImageManipulator the DI binds (ProviderFactory branch 62): the in-tree LabelDrawer. */
typealias GravityHelper = app.gravity.LabelDrawer
