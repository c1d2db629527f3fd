/*
 * Checks that ApproxHDS.hdsToPcst collapses each group of nodes joined by positive edges into one
 * node and links the groups through their negative edges. The call fills the passed union-find and
 * the per-node data as it goes, so the test reads the results back from both.
 */
package com.mimero.hds;

import com.mimero.common.Graph;
import com.mimero.common.UnionFind;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Assert;
import org.junit.Test;

public class ApproxHDSMixedSignTest {

	@Test
	public void testPositiveGroupsBecomeNodesJoinedByTheirSummedNegativeEdges() throws Exception {
		Graph G = new Graph();
		HashMap<Integer, pcstSuperNode> componentData = new HashMap<Integer, pcstSuperNode>();
		// Every node gets an empty pcstSuperNode before the call; afterwards the entries at the
		// group roots hold the member lists.
		for (int u = 0; u < 6; u++) {
			G.addNode(u);
			componentData.put(u, new pcstSuperNode());
		}
		G.addEdge(0, 1, 2);
		G.addEdge(1, 2, 3);
		G.addEdge(0, 2, -1); // negative, inside the first group
		G.addEdge(3, 4, 1);
		G.addEdge(4, 5, 1);
		G.addEdge(2, 3, -2); // two negative edges between the groups
		G.addEdge(0, 5, -1);
		// Each node starts alone, and the call does the merging.
		UnionFind components = new UnionFind(6);

		Graph pcst = ApproxHDS.hdsToPcst(G, components, componentData);

		// Roots are looked up after the call rather than assumed, since which member becomes root
		// is up to UnionFind.
		int a = components.find(0), b = components.find(3);
		Assert.assertEquals(2, pcst.size());
		// The expected 4 is 2 + 3 - 1, the group's edge weights including its inner negative edge.
		Assert.assertEquals(4.0, pcst.getPrize(a), 1e-9);
		Assert.assertEquals(2.0, pcst.getPrize(b), 1e-9);
		// The expected -3 is -2 + -1, both cross-group edges summed into one.
		Assert.assertEquals(-3.0, pcst.adjacencyList.get(a).get(b).getWeight(), 1e-9);
		Assert.assertEquals(1, pcst.getAllEdges().size());
		Assert.assertEquals(Arrays.asList(0, 1, 2), componentData.get(a).getNodes());
		Assert.assertEquals(Arrays.asList(3, 4, 5), componentData.get(b).getNodes());
	}
}
