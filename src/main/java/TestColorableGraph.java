/*
 * Builds a small ColorableGraph by hand and prints its nodes, colors, prizes, edges and neighbor
 * lists for checking by eye. It then checks that setWeight leaves both stored directions of one
 * edge with the same weight.
 */
import com.mimero.common.ColorableGraph;
import com.mimero.common.Edge;

public class TestColorableGraph {
	public static void main(String[] args){
		ColorableGraph G = new ColorableGraph();
		System.out.println("Adding nodes 1, 2, and 4 to G");
		// These three nodes are added with no color or prize, unlike node 3 below.
		G.addNode(1);
		G.addNode(2);
		G.addNode(4);
		
		System.out.println("Printing all nodes");
		for (Integer u : G.getAllNodes())
			System.out.println(u);

		System.out.println("Adding node 3 with color 2 and prize 1");
		G.addNode(3, 2, 1.0);
		
		for (Integer u : G.getAllNodes())
			System.out.println("Node: " + u +
								"\t" +
								"Color: " + G.getColor(u.intValue()) +
								"\t" +
								"Prize: " + G.getPrize(u.intValue())
			);

		System.out.println("Adding a cycle between the four nodes");
		// Edge (1, 2) is added without a weight; the other three edges pass one.
		G.addEdge(1, 2);
		G.addEdge(2, 3, 2.0);
		G.addEdge(3, 4, 2.0);
		G.addEdge(4, 1, 1.0);
		
		System.out.println("Printing all edges");
		for (Edge edge : G.getAllEdges())
			System.out.println("Edge: (" + edge.getU() + ", " + edge.getV() + ")" + "\t" + "Weight: " + edge.getWeight());
		
		System.out.println("Printing neighbors of nodes:");
		for (Integer u : G.getAllNodes()){
			System.out.print("Node: " + u +
					"\t" +
					"Neighbors:");
			for (Integer v : G.getNeighbors(u))
				System.out.print(" " + v);
			System.out.print("\n");
		}
		
		System.out.println("Proving correctness of 'setWeight'");
		G.setWeight(3, 4, 1.0);
		// Reads the edge from adjacencyList under each endpoint and compares the two weights with
		// !=, printing the outcome instead of failing.
		if (G.adjacencyList.get(3).get(4).getWeight() != G.adjacencyList.get(4).get(3).getWeight())
			System.out.println("We have a problem");
		else System.out.println("Works fine");
	}
}
