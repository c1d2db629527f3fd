/*
 * Unit tests for ApproxHDS.hdsToPcst on five-node graphs. Each test builds the graph, a UnionFind
 * of size 5 with no unions made, and a fresh pcstSuperNode for every node, then gives every edge
 * the same weight. With positive weights the returned graph is expected to collapse to one node.
 * With negative weights it is expected to keep the original nodes and edges.
 */
import com.mimero.common.Edge;
import com.mimero.common.Graph;
import com.mimero.common.UnionFind;
import com.mimero.hds.ApproxHDS;
import com.mimero.hds.pcstSuperNode;

import java.util.HashMap;

import org.junit.Assert;
import org.junit.Test;

public class ApproxHDSTest {

	@Test
	public void testHdsToPcstReturnsGraphWithSingleNodeWhenAllEdgesHavePositiveWeight() throws InstantiationException, IllegalAccessException {
		Graph G = Graph.completeGraph(5);
		UnionFind components = new UnionFind(5);
		HashMap<Integer, pcstSuperNode> componentData = new HashMap<Integer, pcstSuperNode>();
		for (int i : G.getAllNodes()){
			componentData.put(i, new pcstSuperNode());
		}
		for (Edge e : G.getAllEdges()){
			e.setWeight(1);
		}
		
		Graph pcst = ApproxHDS.hdsToPcst(G, components, componentData);
		// 1L selects the long overload of assertEquals.
		Assert.assertEquals(1L, pcst.size());
	}

	@Test
	public void testHdsToPcstReturnsGraphWithSingleNodeOfPrizeFourForPathWithWeightsOne() throws InstantiationException, IllegalAccessException {
		Graph G = Graph.pathGraph(5);
		UnionFind components = new UnionFind(5);
		HashMap<Integer, pcstSuperNode> componentData = new HashMap<Integer, pcstSuperNode>();
		for (int i : G.getAllNodes()){
			componentData.put(i, new pcstSuperNode());
		}
		for (Edge e : G.getAllEdges()){
			e.setWeight(1);
		}
		
		Graph pcst = ApproxHDS.hdsToPcst(G, components, componentData);
		// 4.0 is the number of edges in a five-node path, so the lone node's prize is expected to
		// be the sum of its four weight-1 edges. Index 0 throws if the result has no nodes.
		Assert.assertEquals(4.0, pcst.getPrize(pcst.getAllNodesArray()[0]), 0.001);
	}

	@Test
	public void testHdsToPcstReturnsGraphWithSingleNodeWithCorrectPrizeForCompleteGraph() throws InstantiationException, IllegalAccessException {
		Graph G = Graph.completeGraph(5);
		UnionFind components = new UnionFind(5);
		HashMap<Integer, pcstSuperNode> componentData = new HashMap<Integer, pcstSuperNode>();
		for (int i : G.getAllNodes()){
			componentData.put(i, new pcstSuperNode());
		}
		for (Edge e : G.getAllEdges()){
			e.setWeight(1);
		}
		
		Graph pcst = ApproxHDS.hdsToPcst(G, components, componentData);
		// A five-node complete graph has 5·4/2 = 10 edges, each of weight 1, so the expected prize
		// is 10.0, the same sum-of-weights rule as the path test.
		Assert.assertEquals(10.0, pcst.getPrize(pcst.getAllNodesArray()[0]), 0.001);
	}

	@Test
	public void testHdsToPcstReturnsGraphWithOriginalNodesAndEdgesWhenAllWeightsAreNegative() throws InstantiationException, IllegalAccessException {
		Graph G = Graph.completeGraph(5);
		UnionFind components = new UnionFind(5);
		HashMap<Integer, pcstSuperNode> componentData = new HashMap<Integer, pcstSuperNode>();
		for (int i : G.getAllNodes()){
			componentData.put(i, new pcstSuperNode());
		}
		for (Edge e : G.getAllEdges()){
			e.setWeight(-1);
		}
		
		Graph pcst = ApproxHDS.hdsToPcst(G, components, componentData);
		// assertArrayEquals compares element by element, so the result must list nodes and edges
		// in the same order as G, with edges equal under Edge.equals.
		Assert.assertArrayEquals(G.getAllNodesArray(), pcst.getAllNodesArray());
		Assert.assertArrayEquals(G.getAllEdges().toArray(), pcst.getAllEdges().toArray());
	}


}
