/*
 * An envelope for a response code, message and typed payload, with helpers that copy the code and
 * message into a result of another payload type.
 */
package com.talravan.transport.driverl.core.http

class BeanResult<T> {
	var proCode = 0
	var proData: T? = null
	var proMsg: String? = null
	
	val ok: Boolean
		get() = proCode == ResponCode.SUCCESS
	
	/**
	 * Keeps the code and message but drops the payload, to pass a failure on under a different
	 * type.
	 */
	fun <T> fail(): BeanResult<T> {
		val result = BeanResult<T>()
		result.proCode = proCode
		result.proMsg = proMsg
		return result
	}
	
	fun <M> map(t: (BeanResult<T>) -> M?): BeanResult<M> {
		val result = BeanResult<M>()
		result.proCode = proCode
		result.proMsg = proMsg
		// The mapper gets the whole result; for example, success(5).map { it.proData?.plus(1) }
		// yields proData 6 with the same code.
		result.proData = t(this)
		return result
	}
	
	companion object {
		fun <T> success(t: T? = null): BeanResult<T> {
			val result = BeanResult<T>()
			result.proCode = ResponCode.SUCCESS
			result.proData = t
			return result
		}
		
		fun <T> fail(s: String?, t: T? = null): BeanResult<T> {
			val result = BeanResult<T>()
			result.proCode = 0
			result.proData = t
			result.proMsg = s
			return result
		}
		
		fun <T> fail(code: Int, s: String?, t: T? = null): BeanResult<T> {
			val result = BeanResult<T>()
			result.proCode = code
			result.proData = t
			result.proMsg = s
			return result
		}
	}
}
