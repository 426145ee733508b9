package app.model

/** An image-service answer: empty data means success, otherwise data is the error text. */
data class ApiResult(val data: String? = null)
