package com.mimero.common;

/**
 * Static helpers on colour sets held as int bit sets: colour c is bit c.
 */
public class ColorSet {

	public static int addColor(int set, int color) {
		return set | (1 << color);
	}

	public static int size(int set) {
		return Integer.bitCount(set);
	}

	public static boolean hasColor(int set, int color) {
		return (set & (1 << color)) != 0;
	}

	/** True when every colour of a is in b. */
	public static boolean isSubset(int a, int b) {
		return (a & ~b) == 0;
	}

	public static boolean isSuperset(int a, int b) {
		return isSubset(b, a);
	}

	/** The colours of a that are not in b. */
	public static int difference(int a, int b) {
		return a & ~b;
	}

	/** The next smaller subset of set after subset; 0 once all non-empty subsets were given. */
	public static int nextSubset(int set, int subset) {
		return (subset - 1) & set;
	}

	/** The next larger int with as many set bits as x (x must not be 0). */
	public static int nextPermutation(int x) {
		int lowest = x & -x;
		int ripple = x + lowest;
		return ripple | (((x ^ ripple) >>> 2) / lowest);
	}
}
