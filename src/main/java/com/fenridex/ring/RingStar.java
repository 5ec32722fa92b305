/*
 * Declares a class in this package with no fields or methods.
 */
package com.fenridex.ring;

public class RingStar {
}
