package metadata

import kotlin.reflect.jvm.internal.impl.protobuf.i_2

/**
 * Subclasses share the extension registry supplied when they are constructed.
 */
internal abstract class ProtoAnnotations(val extensionRegistry: i_2)
