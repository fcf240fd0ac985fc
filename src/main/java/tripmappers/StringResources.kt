package tripmappers

/** The RoomTrip to Trip mappers live on [app.media.StringResources]'s companion. */
typealias StringResources = app.media.StringResources
