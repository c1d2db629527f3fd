/*
 * Checks the programs by what they print. run swaps System.out for an in-memory stream, runs the
 * program, puts the old stream back and returns the captured text. experiments passes its
 * arguments to Experiments.main through run. Each test then compares whole lines, or fragments of
 * them, against worked-out values.
 */
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.mimero.uncertainty.Experiments;

import org.junit.Assert;
import org.junit.Test;

/** Runs the programs and checks what they print. */
public class ProgramsTest {

	static String run(Runnable program) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream saved = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			program.run();
		} finally {
			// Restoring in finally means a program that throws cannot leave later tests printing
			// into this buffer.
			System.setOut(saved);
		}
		// Dropping carriage returns lets the expected strings use plain \n line ends on every
		// platform.
		return out.toString().replace("\r", "");
	}

	static String experiments(String... args) {
		return run(() -> {
			try {
				Experiments.main(args);
			} catch (Exception e) {
				// Runnable cannot throw checked exceptions, so any exception is wrapped with its
				// cause kept. The test then fails with it, and run still restores System.out.
				throw new RuntimeException(e);
			}
		});
	}

	@Test
	public void testColorSetPrintsCorrectResultsAndEnds() {
		String out = run(() -> TestColorSet.main(new String[0]));
		for (String expected : new String[] { "10000 -> 11000", "1010 -> 2", "1010 -> false\n111 -> true",
				"1011 -> true\n1000 -> false", "10 -> true\n1000 -> true", "110 -> 10000\n1 -> 10110\n10110 -> 0",
				"All subsets of 1010\n10: 1010\n8: 1000\n2: 0010\nAll subsets of 1011",
				"All permutations of 1111\n15: 1111\nAll permutations\n10: 1010\n12: 1100\n",
				"All permutations of 1011\n11: 1011\n13: 1101\n14: 1110\n" })
			Assert.assertTrue(expected, out.contains(expected));
	}

	@Test
	public void testColorableGraphSeesEdgesAndWeightsFromBothEnds() {
		String out = run(() -> TestColorableGraph.main(new String[0]));
		Assert.assertTrue(out.contains("Node: 3\tColor: 2\tPrize: 1.0"));
		Assert.assertTrue(out.contains("Edge: (1, 2)\tWeight: 1.0\nEdge: (2, 3)\tWeight: 2.0\n"
				+ "Edge: (4, 1)\tWeight: 1.0\nEdge: (3, 4)\tWeight: 2.0\n"));
		// Expects Graph to keep each node's neighbours in the order the edges were added.
		Assert.assertTrue(out.contains("Node: 4\tNeighbors: 3 1\nNode: 3\tNeighbors: 2 4\n"));
		Assert.assertTrue(out.endsWith("Works fine\n"));
	}

	@Test
	public void testEveryExperimentsOperationPrintsTheClusterAndItsScore() {
		// Worked out by trying every connected set: {3, 4, 5} (4 a zero-count connector) is the
		// best set of every replicate and of the aggregated ones; its Kulldorff statistic has mean
		// 10.765785 and min 9.960287 over the replicates, its Berk-Jones one 10.231992 and 9.656627.
		// Three of the ten null scores (11.0, 14.5, 20.3) reach 10.765785, so its p-value is 0.3.
		String kulldorff = "examples/graph_parametric.txt examples/counts.txt ";
		String bj = "examples/graph.txt examples/pvalues.txt 3 3 100";
		String[][] table = { { "run-kulldorff-bestmax", kulldorff + "3 30 3 100", "10.765785" },
				{ "run-kulldorff-aggregate", kulldorff + "3 30 3 100", "10.765785" },
				{ "run-kulldorff-pickone", kulldorff + "3 30 3 100", "10.765785" },
				{ "run-kulldorff-bestmax-min", kulldorff + "3 30 3 100", "9.960287" },
				{ "run-kulldorff-aggregate-min", kulldorff + "3 30 3 100", "9.960287" },
				{ "run-kulldorff-pickone-min", kulldorff + "3 30 3 100", "9.960287" },
				{ "run-kulldorff-pval", kulldorff + "examples/null_scores.txt 3 30 10 3 100", "10.765785", "0.3" },
				{ "run-bj-bestmax", bj, "10.231992" }, { "run-bj-aggregate", bj, "10.231992" },
				{ "run-bj-pickone", bj, "10.231992" }, { "run-bj-bestmax-min", bj, "9.656627" },
				{ "run-bj-aggregate-min", bj, "9.656627" }, { "run-bj-pickone-min", bj, "9.656627" } };
		for (String[] row : table) {
			// The arguments are split on single spaces, so the paths in the table must contain
			// none.
			String[] args = (row[0] + " " + row[1]).split(" ");
			String[] lines = experiments(args).split("\n");
			Assert.assertEquals(row[0], "Pred set: [3, 4, 5]", lines[0]);
			String[] csv = lines[1].split(",");
			Assert.assertEquals(row[0], row[1].contains("counts") ? "counts.txt" : "pvalues.txt", csv[0]);
			// A tolerance of 1e-6 matches the six decimals kept in the worked-out values.
			Assert.assertEquals(row[0], Double.parseDouble(row[2]), Double.parseDouble(csv[1]), 1e-6);
			// Only rows with a fourth entry (the pval row) expect a fourth field.
			Assert.assertEquals(row[0], row.length > 3 ? 4 : 3, csv.length);
			if (row.length > 3)
				Assert.assertEquals(Double.parseDouble(row[3]), Double.parseDouble(csv[3]), 0);
		}
	}

	@Test
	public void testUnknownOperationIsReported() {
		// The whole output must equal this one line, so nothing else may be printed for an unknown
		// operation.
		Assert.assertEquals("Unrecogized option run-nothing\n", experiments("run-nothing"));
	}
}
