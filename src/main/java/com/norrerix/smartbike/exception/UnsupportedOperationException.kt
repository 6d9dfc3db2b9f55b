/*
 * Runtime exception whose first four constructors disable suppression and keep a writable stack
 * trace. Only the four-argument constructor lets callers choose both flags.
 */
package com.norrerix.smartbike.exception

// 默认不启用异常抑制
class UnsupportedOperationException : RuntimeException {
	constructor() : super(null, null, false, true) {}
	constructor(message: String?) : super(message, null, false, true) {}
	constructor(message: String?, cause: Throwable?) : super(message, cause, false, true) {}
	constructor(cause: Throwable?) : super(null, cause, false, true) {}
	constructor(message: String?, cause: Throwable?, enableSuppression: Boolean, writableStackTrace: Boolean) : super(message, cause, enableSuppression, writableStackTrace) {}
}
