/*
 * Subclasses the support-library FileProvider unchanged, giving the app its own provider class.
 */
package com.calladex.motherbook;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
