/*
 * Declares an empty public class with no fields or methods.
 */
package com.cytedor.iroad.bean;

public class BaseLineEntety {
}
