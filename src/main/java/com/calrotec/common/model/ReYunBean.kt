/*
 * Wraps one non-null Info value; equality and copy follow that field.
 */
package com.calrotec.common.model

data class ReYunBean(

    val info: Info

)
