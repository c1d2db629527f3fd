package com.mimero.hds;

import com.mimero.common.Edge;
import com.mimero.common.Graph;
import com.mimero.common.UnionFind;

import java.util.HashMap;

/**
 * Heaviest dense subgraph, approached through prize-collecting Steiner trees.
 */
public class ApproxHDS {

	/**
	 * Turns a heaviest-dense-subgraph instance G (edge weights of either sign, nodes 0..n-1) into
	 * a prize-collecting Steiner tree instance of G's own class. The ends of every positive edge
	 * are joined in components; each component becomes one node, named by its representative,
	 * whose prize is the total weight of the edges inside it. Edges between components stay,
	 * parallel ones adding up. componentData.get(r) receives the nodes of G that r stands for.
	 */
	public static Graph hdsToPcst(Graph G, UnionFind components, HashMap<Integer, pcstSuperNode> componentData)
			throws InstantiationException, IllegalAccessException {
		for (Edge e : G.getAllEdges())
			if (e.getWeight() > 0)
				components.union(e.getU(), e.getV());

		@SuppressWarnings("deprecation")
		Graph pcst = G.getClass().newInstance();
		for (Integer u : G.getAllNodes()) {
			int r = components.find(u);
			pcst.addNode(r);
			componentData.get(r).getNodes().add(u);
		}
		for (Edge e : G.getAllEdges()) {
			int ru = components.find(e.getU());
			int rv = components.find(e.getV());
			Edge between = pcst.adjacencyList.get(ru).get(rv);
			if (ru == rv)
				pcst.setPrize(ru, pcst.getPrize(ru) + e.getWeight());
			else if (between != null)
				between.setWeight(between.getWeight() + e.getWeight());
			else
				pcst.addEdge(ru, rv, e.getWeight());
		}
		return pcst;
	}
}
