package paddlemodel

/** A paddle spot as the paddle spots screen shows it ([ralneno.RalneNo]). */
typealias RalneNo = ralneno.RalneNo
