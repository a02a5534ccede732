package com.dalveza.coordinator.model;

/**
 * Empty type with no fields or methods; instances hold no state.
 */
public class ImageAttachment {
}
