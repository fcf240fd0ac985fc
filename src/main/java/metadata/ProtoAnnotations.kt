/*
 * Abstract base that keeps a protobuf ExtensionRegistryLite for subclasses to use.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

internal abstract class ProtoAnnotations(val extensionRegistry: ExtensionRegistryLite)
