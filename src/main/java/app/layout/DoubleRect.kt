/*
 * Immutable rectangle edges held as doubles, visible only within this module.
 */
package app.layout

internal class DoubleRect(val left: Double, val top: Double, val right: Double, val bottom: Double)
