package com.mimero.hds;

import java.util.ArrayList;
import java.util.List;

/**
 * What one node of a prize-collecting Steiner tree instance stands for: the nodes of the
 * heaviest-dense-subgraph instance that were merged into it.
 */
public class pcstSuperNode {
	private final List<Integer> nodes = new ArrayList<Integer>();

	public List<Integer> getNodes() {
		return nodes;
	}
}
