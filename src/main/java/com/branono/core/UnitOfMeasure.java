package com.branono.core;

/**
 * Units in which rulers and regions of interest are measured.
 */
public enum UnitOfMeasure {
	inches, centimeters, pixels
}
