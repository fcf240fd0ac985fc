/*
 * Dispatches one callback object to one of six unrelated jobs, chosen by an integer: parsing a
 * protobuf message, finding the Java generic supertype for a descriptor's supertype, building a
 * lazy type, running a callback and then passing a Bluetooth entry or device on, or handing a lazy
 * computation to a_2. The three untyped fields are cast to whatever the chosen branch expects, so
 * a mismatched combination fails with ClassCastException only when invoke runs.
 */
package app.reflect.thunks

import android.bluetooth.BluetoothDevice
import app.bluetooth.BluetoothDeviceEntry
import app.callback.ActionCallback
import app.callback.ValueCallback
import app.component.LazyComputation
import app.descriptors.ClassDescriptorType
import app.descriptors.ClassifierType
import app.descriptors.ContainerSource
import app.module.ModuleContext
import app.provider.ComponentProvider
import app.proto.ProtoHolder
import app.reflect.jvm.ClassDescriptor
import app.reflect.jvm.JavaClassData
import app.reflect.jvm.JavaTypeUtils
import app.storage.StorageManager
import app.storage.TypeResolver
import app.typeparam.TypeParameterOwner
import app.types.LazyTypeBuilder
import app.types.TypeBuilderContext
import app.types.TypeOwner
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.protobuf.Parser
import kotlin.reflect.jvm.internal.impl.storage.a_2
import java.io.ByteArrayInputStream
import java.lang.reflect.Type

/**
 * Deferred computation shared by several call sites; [kind] selects which
 * work is done with [receiver], [input] and [context].
 */
class DeferredTask(
    val receiver: Any?,
    val kind: Int,
    val input: Any?,
    val context: Any?,
) : ActionCallback {

    /**
     * Reorders the arguments so the context becomes the last field and fixes kind at 2, which
     * makes invoke build a LazyTypeBuilder.
     */
    constructor(context: TypeBuilderContext, receiver: TypeResolver, input: ContainerSource) :
        this(receiver, 2, input, context)

    override fun invoke(): Any? {
        // Any kind outside 0 to 4, negatives included, falls through to createLazyValue.
        when (this.kind) {
            0 -> return parseMessage()
            1 -> return findGenericSupertype()
            2 -> return createLazyType()
            3 -> return notifyEntry()
            4 -> return notifyDevice()
            else -> return createLazyValue()
        }
    }

    private fun parseMessage(): Any? {
        // The extension registry comes from the context's components, so only extensions
        // registered there are recognised while parsing.
        val extensionRegistry = ((this.context as DeserializedScope).scopeContext.components as ProtoHolder).extensionRegistry
        return (this.receiver as Parser<*>).parseFrom(this.input as ByteArrayInputStream, extensionRegistry)
    }

    private fun findGenericSupertype(): Type {
        val supertype: ClassifierType? = (this.receiver as TypeOwner).getTypeConstructor().supertype()
        // A null supertype also fails this check and throws.
        if (supertype !is ClassDescriptorType) {
            throw KotlinReflectionInternalError("Supertype not a class: " + supertype)
        }
        val superClass: Class<*>? = JavaTypeUtils.toJavaClass(supertype)
        val classDescriptor = this.input as ClassDescriptor
        if (superClass == null) {
            throw KotlinReflectionInternalError("Unsupported superclass of " + classDescriptor + ": " + supertype)
        }
        val javaClassData = this.context as JavaClassData
        val clazz = javaClassData.getClazz()
        val genericSuperclass: Type
        // The direct superclass is tried first, and interfaces only after it. Both getInterfaces
        // and getGenericInterfaces list interfaces in declaration order, so the index carries
        // across: if the class implements A and B and superClass is B, index 1 selects B's generic
        // form.
        if (clazz.superclass == superClass) {
            genericSuperclass = clazz.genericSuperclass
        } else {
            val index = clazz.interfaces.indexOf(superClass)
            if (index < 0) {
                throw KotlinReflectionInternalError("No superclass of " + classDescriptor + " in Java reflection for " + supertype)
            }
            genericSuperclass = clazz.genericInterfaces[index]
        }
        return genericSuperclass
    }

    private fun createLazyType(): Any {
        return LazyTypeBuilder(this.context as TypeBuilderContext, this.receiver as TypeResolver, this.input as ContainerSource)
    }

    private fun notifyEntry(): Any {
        (this.receiver as ActionCallback).invoke()
        (this.input as ValueCallback).invoke(this.context as BluetoothDeviceEntry)
        // The receiver callback always runs before the value callback gets the entry, and the
        // result is Unit.
        return Unit
    }

    private fun notifyDevice(): Any {
        (this.receiver as ActionCallback).invoke()
        (this.input as ValueCallback).invoke(this.context as BluetoothDevice)
        // Same order as notifyEntry, but the value callback gets a BluetoothDevice.
        return Unit
    }

    private fun createLazyValue(): Any {
        val parentContext = this.receiver as ModuleContext
        // The storage manager comes from the parent context's component provider, and it is passed
        // to a_2 together with the new computation.
        val storageManager: StorageManager = (parentContext.getComponents().getProvider() as ComponentProvider).getStorage()
        val lazyComputation = LazyComputation(parentContext, this.input as TypeParameterOwner, this.context as Ref.ObjectRef<*>)
        return a_2(storageManager, lazyComputation)
    }
}
