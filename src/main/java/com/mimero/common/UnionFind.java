package com.mimero.common;

/**
 * Disjoint sets over the elements 0..n-1.
 */
public class UnionFind {
	private final int[] parent;

	public UnionFind(int n) {
		parent = new int[n];
		for (int i = 0; i < n; i++)
			parent[i] = i;
	}

	/** The representative of the set that holds x. */
	public int find(int x) {
		while (parent[x] != x) {
			parent[x] = parent[parent[x]];
			x = parent[x];
		}
		return x;
	}

	/** Joins the sets of x and y. */
	public void union(int x, int y) {
		parent[find(x)] = find(y);
	}
}
