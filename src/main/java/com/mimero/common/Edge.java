package com.mimero.common;

import java.util.Objects;

/**
 * An undirected weighted edge; one object serves both ends of it in a Graph.
 */
public class Edge {
	private final int u;
	private final int v;
	private double weight;

	public Edge(int u, int v, double weight) {
		this.u = u;
		this.v = v;
		this.weight = weight;
	}

	public int getU() {
		return u;
	}

	public int getV() {
		return v;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Edge))
			return false;
		Edge e = (Edge) o;
		return u == e.u && v == e.v && weight == e.weight;
	}

	@Override
	public int hashCode() {
		return Objects.hash(u, v, weight);
	}
}
