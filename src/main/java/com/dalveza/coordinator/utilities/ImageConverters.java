/*
 * Declares an empty public class with no fields, methods or constructor of its own.
 */
package com.dalveza.coordinator.utilities;

public class ImageConverters {
}
