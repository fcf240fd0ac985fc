/*
 * Thin wrappers over XmlSerializer that always pass a null namespace; element calls content
 * between the start and end tags, so nested elements come out properly nested.
 */
package kml

import org.xmlpull.v1.XmlSerializer

/** Writes KML elements with an XmlSerializer, and checks component builder requirements. */
object KmlXmlHelper {
    /** Writes `<name>` ... `</name>` with [content] writing what goes inside. */
    @JvmStatic
    fun element(serializer: XmlSerializer, name: String, content: (XmlSerializer) -> Any?) {
        serializer.startTag(null, name)
        // content's return value is discarded; if it throws, the end tag is never written.
        content(serializer)
        serializer.endTag(null, name)
    }

    /** Writes `<name>text</name>`. */
    @JvmStatic
    fun textElement(serializer: XmlSerializer, name: String, text: String) {
        serializer.startTag(null, name)
        // The serializer escapes the text, so & and < come out as entities.
        serializer.text(text)
        serializer.endTag(null, name)
    }

    @JvmStatic
    fun attribute(serializer: XmlSerializer, name: String, value: String) {
        serializer.attribute(null, name, value)
    }

    /** Throws IllegalStateException when the builder was not given a [requirement] of that class. */
    @JvmStatic
    fun <T> checkRequirement(requirement: T?, clazz: Class<T>) {
        // clazz only supplies the message, the class's full name followed by " must be set"; a
        // non-null requirement passes with no further check.
        if (requirement == null) {
            throw IllegalStateException(clazz.canonicalName + " must be set")
        }
    }
}
