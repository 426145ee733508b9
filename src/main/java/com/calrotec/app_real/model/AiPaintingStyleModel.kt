/*
 * Pairs an integer id and a label with a selected flag, the only field that can change after the
 * object is built.
 */
package com.calrotec.app_real.model

data class AiPaintingStyleModel(val resId : Int, val label : String, var selectedFlag : Boolean = false)
