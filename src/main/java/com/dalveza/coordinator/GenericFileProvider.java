/*
 * Subclasses FileProvider unchanged, adding no behavior of its own.
 */
package com.dalveza.coordinator;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider{
}
