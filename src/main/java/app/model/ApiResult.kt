package app.model

/** An image-service answer: empty data means success, with the result image (base64); otherwise data is the error text. */
data class ApiResult(val data: String? = null, val image: String? = null)
