/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.fenridex.dummy;

public class StarData {
}
