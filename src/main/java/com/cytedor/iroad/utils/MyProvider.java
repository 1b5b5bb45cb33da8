/*
 * Declares an unchanged FileProvider subclass that can be registered under its own name.
 */
package com.cytedor.iroad.utils;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {
}
