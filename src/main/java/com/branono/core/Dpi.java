package com.branono.core;

/**
 * Resolutions, in dots per inch, that a scan can be taken in.
 */
public enum Dpi {
	one_hundred, two_hundred, three_hundred, four_hundred, six_hundred, eight_hundred, one_thousand,
	twelve_hundred, sixteen_hundred, nine_teen_thousand, thirty_two_thousand
}
