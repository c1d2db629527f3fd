/*
 * Reads the example graph files with both APDM readers and the matrix files with MatrixReader,
 * checking node counts, prizes, sizes, weights and edges. It also checks that broken copies of
 * examples/graph.txt make APDM_Reader throw ParseException. Paths are relative, so they resolve
 * against the working directory.
 */
package com.mimero.scanstats;

import com.mimero.common.ColorableSizeableGraph;
import com.mimero.common.Graph;
import com.mimero.uncertainty.MatrixReader;

import java.io.File;
import java.nio.file.Files;
import java.text.ParseException;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReadersTest {
	/**
	 * JUnit gives each test a fresh directory and deletes it afterwards, so the bad files need no
	 * cleanup.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void testReadersGiveTheExampleGraphs() throws Exception {
		// read returns an array, and its first element is taken as the graph.
		Graph G = (Graph) new APDM_Reader().read("examples/graph.txt")[0];
		Assert.assertEquals(10, G.size());
		Assert.assertEquals(11, G.getAllEdges().size());
		Assert.assertEquals(0.01, G.getPrize(3), 0);
		Assert.assertEquals(1.0, G.adjacencyList.get(7).get(2).getWeight(), 0);

		ColorableSizeableGraph P = (ColorableSizeableGraph) new APDM_Reader_Parametric().read("examples/graph_parametric.txt")[0];
		Assert.assertEquals(10, P.size());
		Assert.assertEquals(6.0, P.getPrize(3), 0);
		Assert.assertEquals(20, P.getSize(9));
		Assert.assertTrue(P.getNeighbors(0).contains(9));
	}

	@Test
	public void testMalformedGraphFilesEndInParseException() throws Exception {
		String good = new String(Files.readAllBytes(new File("examples/graph.txt").toPath()));
		// Each variant breaks one thing: the edge count no longer matches, a node line loses its
		// value, an edge names node 10 outside 0..9, or a section header is renamed.
		for (String bad : new String[] { good.replace("numEdges = 11", "numEdges = 12"),
				good.replace("5 0.03", "5"), good.replace("9 0 1.0", "9 10 1.0"), good.replace("SECTION3", "SECTION4") }) {
			File file = folder.newFile();
			Files.write(file.toPath(), bad.getBytes());
			try {
				new APDM_Reader().read(file.getPath());
				// Reaching this line means nothing was thrown, and the bad text is shown to tell
				// which variant got through.
				Assert.fail(bad);
			} catch (ParseException expected) {
			}
		}
	}

	@Test
	public void testMatrixReaderSplitsOnWhiteSpaceAndCommas() throws Exception {
		// There are 3 rows of 10 values, and indices are zero-based.
		int[][] counts = MatrixReader.readIntegerMatrix("examples/counts.txt", 3, 10);
		Assert.assertEquals(7, counts[1][5]);
		double[][] pvalues = MatrixReader.readDoubleMatrix("examples/pvalues.txt", 3, 10);
		Assert.assertEquals(0.12, pvalues[2][7], 0);
	}
}
