/*
 * Immutable three-component float vector, visible only within this module.
 */
package app.layout

internal class Vector3(val x: Float, val y: Float, val z: Float)
