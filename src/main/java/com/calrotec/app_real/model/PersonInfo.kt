/*
 * Holds a rectangle given by left, top, width and height, plus a score, all as doubles.
 */
package com.calrotec.app_real.model

data class PersonInfo(val height: Double, val left: Double, val score: Double, val top: Double, val width: Double)
