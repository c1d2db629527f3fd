package com.mimero.uncertainty;

import com.mimero.common.ColorableSizeableGraph;
import com.mimero.scanstats.MacsSolution;
import com.mimero.scanstats.ParametricRefinedColorCodingExtended;

import org.junit.Assert;
import org.junit.Test;

public class BaselinesTest {

  /**
   * Five replicates of a 13-node tree: centre 0 with spokes 1 to 6, and each spoke u extended by
   * leaf u+6. Every node has size 1 and prize 0 before the anomalous ones are set.
   */
  @Test
  public void testBestMaxSolutionKulldorffOnStarGraph() {
    int numReplicates = 5;
    int n = 13;
    ColorableSizeableGraph[] replicates = new ColorableSizeableGraph[numReplicates];
    for (int i = 0; i < numReplicates; i++) {
      // Each replicate graph: star graph
      ColorableSizeableGraph G = new ColorableSizeableGraph();
      for (int u = 0; u < n; u++) {
        G.addNode(u, 0.0, 1);
      }
      int center = 0;
      // Add edges 0-1, 0-2, 0-3, 0-4, 0-5, 0-6
      for (int u = 1; u <= 6; u++) {
        G.addEdge(center, u);
      }
      // Add edges 7-1, 8-2, 9-3, 10-4, 11-5, 12-6
      for (int u = 7; u <= 12; u++) {
        G.addEdge(u, u - 6);
      }
      // Assign anomalous prize: center node, one branch per replicate and node 12 get prize 1.
      // First node prize is 1
      G.setPrize(center, 1.0);
      // Equivalent first node prize is 1
      G.setPrize(i + 1, 1.0);
      // Equivalent second node prize is 1
      G.setPrize(6 + (i + 1), 1.0);
      // Last node prize is 1
      G.setPrize(n - 1, 1.0);
      // Replicate i marks spoke i+1 and its leaf i+7, so each of spokes 1 to 5 is marked in
      // exactly one replicate and spoke 6 never is. Nodes 0 and 12 carry prize 1 in every
      // replicate.
      replicates[i] = G;
    }

    // Make the random assignment deterministic for reproducibility
    ParametricRefinedColorCodingExtended.setRandomSeed(1L);

    // Expected: best of the best replicates is expected to yield score
    // 0.485678405451
    int k = 1;
    int maxSize = 3;
    int repeat = 1;
    // The asserted score holds only for the seed set above, because colour assignment inside the
    // solver is random. A difference of up to 1e-5 is allowed.
    MacsSolution solution = Baselines.bestMaxSolutionKulldorff(replicates, k, maxSize, repeat);
    double expected = 0.485678405451;
    double actual = solution.getAnomalyScore();
    double epsilon = 1e-5;
    Assert.assertEquals(expected, actual, epsilon);
  }

  @Test
  public void testAggregatedSingleInstanceKulldorff() {
    int numReplicates = 5;
    int n = 13;
    ColorableSizeableGraph[] replicates = new ColorableSizeableGraph[numReplicates];
    for (int i = 0; i < numReplicates; i++) {
      // Each replicate graph: star graph
      ColorableSizeableGraph G = new ColorableSizeableGraph();
      for (int u = 0; u < n; u++) {
        G.addNode(u, 0.0, 1);
      }
      int center = 0;
      // Add edges 0-1, 0-2, 0-3, 0-4, 0-5, 0-6
      for (int u = 1; u <= 6; u++) {
        G.addEdge(center, u);
      }
      // Add edges 7-1, 8-2, 9-3, 10-4, 11-5, 12-6
      for (int u = 7; u <= 12; u++) {
        G.addEdge(u, u - 6);
      }
      // Assign anomalous prize: center node, one branch per replicate and node 12 get prize 1.
      // First node prize is 1
      G.setPrize(center, 1.0);
      // Equivalent first node prize is 1
      G.setPrize(i + 1, 1.0);
      // Equivalent second node prize is 1
      G.setPrize(6 + (i + 1), 1.0);
      // Last node prize is 1
      G.setPrize(n - 1, 1.0);
      replicates[i] = G;
    }

    // Make the random assignment deterministic for reproducibility
    ParametricRefinedColorCodingExtended.setRandomSeed(15L);

    // Expected: the aggregated instance yields score 0.684813944282
    int k = 3;
    int maxSize = 3;
    int repeat = 1;
    // Each of spokes 1 to 5 and leaves 7 to 11 averages 0.2 and truncates to 0, so the aggregated
    // graph keeps prize 1 only on nodes 0 and 12. The result is still scored by averaging over the
    // original five replicates.
    MacsSolution solution = Baselines.aggregatedSingleInstanceKulldorff(replicates, k, maxSize, repeat);
    double expected = 0.684813944282;
    double actual = solution.getAnomalyScore();
    double epsilon = 1e-5;
    Assert.assertEquals(expected, actual, epsilon);
  }

}
