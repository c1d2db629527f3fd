package com.mimero.common;

import java.util.HashMap;

/**
 * A ColorableGraph with an int size on each node (a population, for the Kulldorff statistic).
 */
public class ColorableSizeableGraph extends ColorableGraph {
	protected HashMap<Integer, Integer> sizes;

	public ColorableSizeableGraph() {
		sizes = new HashMap<Integer, Integer>();
	}

	private ColorableSizeableGraph(ColorableSizeableGraph G) {
		super(G);
		sizes = G.sizes;
	}

	public void addNode(int id, double prize, int size) {
		addNode(id);
		setPrize(id, prize);
		sizes.put(id, size);
	}

	public int getSize(int u) {
		return sizes.get(u);
	}

	@Override
	public ColorableSizeableGraph shallowCopy() {
		return new ColorableSizeableGraph(this);
	}
}
