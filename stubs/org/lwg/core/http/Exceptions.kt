// Stand-in for org.lwg.core.http's exceptions (the lwg core http library): the failures a request
// ends with when the token can no longer be refreshed, the account is invalid or it was deleted.
// They are IOExceptions so that they pass through OkHttp interceptors to the caller.
package org.lwg.core.http

import java.io.IOException

class TokenRefreshFailException(message: String? = null) : IOException(message)

class UserInvalidException(message: String? = null) : IOException(message)

class UserDelException(message: String? = null) : IOException(message)
