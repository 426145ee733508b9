/*
 * Declares a final class in the login package with no members.
 */
package com.tortazo.login;

public final class LoginHelper {
}
