import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.Test;

/** Runs the two printing programs and checks what they print. */
public class ProgramsTest {

	static String run(Runnable program) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream saved = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			program.run();
		} finally {
			System.setOut(saved);
		}
		return out.toString().replace("\r", "");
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
		Assert.assertTrue(out.contains("Node: 4\tNeighbors: 3 1\nNode: 3\tNeighbors: 2 4\n"));
		Assert.assertTrue(out.endsWith("Works fine\n"));
	}
}
