package com.branono.core;

/**
 * Colour depths that a scan can be taken in.
 */
public enum BitDepth {
	color, gray, bw
}
