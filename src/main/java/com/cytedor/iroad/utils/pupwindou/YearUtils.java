/*
 * Declares a public class with no fields or methods, so it holds no state.
 */
package com.cytedor.iroad.utils.pupwindou;

public class YearUtils {
}
