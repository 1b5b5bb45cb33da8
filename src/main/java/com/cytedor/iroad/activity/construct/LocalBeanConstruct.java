/*
 * Declares an empty class with no fields or methods.
 */
package com.cytedor.iroad.activity.construct;

public class LocalBeanConstruct {
}
