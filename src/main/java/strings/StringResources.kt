package strings

/** The string lookups of [resources.StringResources], under the package these callers import. */
typealias StringResources = resources.StringResources
