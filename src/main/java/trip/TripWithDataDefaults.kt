package trip

/** The shared default holder that [TripWithData]'s companion creates once. */
class TripWithDataDefaults
