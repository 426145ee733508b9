/*
 * Declares an empty final class with no members or behavior.
 */
package com.zaldemex.xianyan.imagedeal.volc;

public final class EmptyAssertHolder {
}
