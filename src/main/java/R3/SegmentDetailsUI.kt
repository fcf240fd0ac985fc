package R3

/** The segment details screen state ([app.segmentdetails.SegmentDetailsUI]) under its obfuscated name. */
typealias SegmentDetailsUI = app.segmentdetails.SegmentDetailsUI
