/*
 * Thin wrappers over XmlSerializer that always use the empty namespace. writeElement runs the
 * content between the start and end tags, so attributes added there land on that element.
 */
package xml

import org.xmlpull.v1.XmlSerializer

/** Writes `<name>` ... `</name>` (no namespace), with [content] writing what goes inside. */
fun XmlSerializer.writeElement(name: String, content: (XmlSerializer) -> Unit) {
    startTag("", name)
    content(this)
    endTag("", name)
}

/** Adds an attribute (no namespace) to the start tag that is still open. */
fun XmlSerializer.addAttribute(name: String, value: String) {
    attribute("", name, value)
}
