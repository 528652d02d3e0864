/*
 * Empty event type with no fields or methods, so an instance carries nothing but its type.
 */
package com.bralevio.sonyinput.aggregator.bean;

public class AggregatorDevicePropEvent {
}
