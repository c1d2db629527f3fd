package com.mimero.scanstats;

import com.mimero.common.ColorableSizeableGraph;
import com.mimero.common.Graph;

/**
 * Reads a graph in the APDM text format, as APDM_Reader does, with "id count size" node lines:
 * the count is the node's prize. Element 0 of the result is a ColorableSizeableGraph.
 */
public class APDM_Reader_Parametric extends APDM_Reader {

	@Override
	protected Graph newGraph() {
		return new ColorableSizeableGraph();
	}

	@Override
	protected int nodeFields() {
		return 3;
	}

	@Override
	protected void addNode(Graph G, double[] fields) {
		((ColorableSizeableGraph) G).addNode((int) fields[0], fields[1], (int) fields[2]);
	}
}
