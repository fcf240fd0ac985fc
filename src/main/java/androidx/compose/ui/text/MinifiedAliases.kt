package androidx.compose.ui.text

// Minified names that the decompiled sources use for library types of this package,
// bound to the real types (see the decisions table in the README).

typealias B_2 = SpanStyle
typealias d_2 = AnnotatedString.Builder
typealias F_2 = TextLayoutInput
typealias g_2 = AnnotatedString
typealias G_2 = TextLayoutResult
typealias I_2 = TextMeasurer
typealias K_2 = TextStyle
typealias n_2 = MultiParagraph
typealias o_2 = MultiParagraphIntrinsics
