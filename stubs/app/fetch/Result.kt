// Stand-in for the device-signal SDK's success/error result type (library internal named by the tree).
package app.fetch

sealed class Result

class SuccessResult(@JvmField val value: Any?) : Result()

class ErrorResult(@JvmField val error: Any?) : Result()

typealias Outcome = Result
typealias Success = SuccessResult
typealias Failure = ErrorResult
