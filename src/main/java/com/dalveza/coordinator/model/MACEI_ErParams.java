/*
 * Has no fields; its only trait is being Serializable.
 */
package com.dalveza.coordinator.model;

import java.io.Serializable;

public class MACEI_ErParams implements Serializable {
}
