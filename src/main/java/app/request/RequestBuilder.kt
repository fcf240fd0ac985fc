/*
 * Collects named arguments, attachments, extra data and a scrape key, then build copies them onto
 * a Request taken from the request property. build needs factory to be a RequestFactory and the
 * three collections to hold the types it casts to. The no-argument constructor leaves them null
 * for a subclass to set. The copy constructor assigns the source builder's collection references,
 * so both builders share and modify the same instances.
 */
package app.request

import app.callbacks.Attachment
import app.callbacks.ExtraData
import app.callbacks.NavArgument
import app.callbacks.Request
import app.callbacks.RequestFactory
import java.io.Serializable

abstract class RequestBuilder {
  @JvmField var factory: Any? = null
  @JvmField var scrapeKey: String? = null
  @JvmField var commonArgs: Serializable? = null
  @JvmField var deferredAttachments: Serializable? = null
  @JvmField var extraDataMap: Serializable? = null

  constructor(builder: RequestBuilder) {
    factory = builder.factory
    commonArgs = builder.commonArgs
    deferredAttachments = builder.deferredAttachments
    extraDataMap = builder.extraDataMap
    scrapeKey = builder.scrapeKey
  }

  constructor(factory: RequestFactory, scrapeKey: String?) {
    this.factory = factory
    this.scrapeKey = scrapeKey
    commonArgs = LinkedHashMap<String, NavArgument>()
    deferredAttachments = ArrayList<Attachment>()
    extraDataMap = LinkedHashMap<Int, ExtraData>()
  }

  constructor()

  open fun build(): Request {
    // Reads the overridable property, which by default calls factory.create() on every build.
    val request = request
    // The label is reset to null whatever the created request carried.
    request.label = null
    (commonArgs as LinkedHashMap<String, NavArgument>).entries.forEach { entry ->
      request.arguments.values.put(entry.key, entry.value)
    }
    (deferredAttachments as ArrayList<Attachment>).forEach(request::addAttachment)
    (extraDataMap as LinkedHashMap<Int, ExtraData>).entries.forEach { entry -> request.putExtraData(entry.key, entry.value) }
    // The scrape key is applied only when non-null.
    scrapeKey?.let(request::setScrapeKey)
    return request
  }

  open val request: Request get() = (factory as RequestFactory).create()

  abstract fun copyBuilder(): RequestBuilder
}
