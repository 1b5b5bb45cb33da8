/*
 * Declares an empty public class with no fields, methods or base type.
 */
package com.cytedor.iroad.adapter.settings;

public class Recycler_ListAdapter  {
}
