/*
 * Outcome of BaseRepository.call: Success carries the data and Error carries the exception.
 */
package com.calrotec.common.api.base

sealed class Result<out T>{

    data class Success<out T>(val data: T): Result<T>()

    data class Error<out T>(val exception: Exception): Result<T>()
}
