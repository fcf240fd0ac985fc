package colors

/** The design system colours (theme.AppColors). */
typealias AppColors = theme.AppColors
