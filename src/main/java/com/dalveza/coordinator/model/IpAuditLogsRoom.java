/*
 * Empty type with no fields or methods; instances hold no state.
 */
package com.dalveza.coordinator.model;

public class IpAuditLogsRoom {
}
