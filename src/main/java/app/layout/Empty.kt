/*
 * Declares a public class with no members, state or behavior.
 */
package app.layout

class Empty
