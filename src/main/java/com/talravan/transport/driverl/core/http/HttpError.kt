package com.talravan.transport.driverl.core.http

/**
 * Error body of a failed HTTP call: the status and the rule violations, each with its message.
 */
class HttpError {
    /**
     * status defaults to 0 and violations to null, so check violations for null before reading
     * messages.
     */
    var status: Int = 0
    var violations: List<Violation>? = null

    class Violation {
        var message: String? = null
    }
}
