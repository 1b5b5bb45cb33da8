/*
 * Declares a class with no fields, methods or behavior.
 */
package com.cytedor.iroad.activity.search;

public class CloseMap {
}
