/*
 * Prints the inputs and outputs of the ColorSet bit-mask helpers so they can be checked by eye.
 * Each set is an int, and no result is asserted, so a wrong output never fails the program. The
 * first blocks call addColor, size, hasColor, isSubset, isSuperset and difference on fixed masks.
 * The last blocks walk masks with nextSubset and nextPermutation in loops whose stopping depends
 * entirely on what those two methods return.
 */
import com.mimero.common.ColorSet;

public class TestColorSet {
	public static void main (String[] args){
		System.out.println("Testing adding color");
		System.out.println("Adding color 3 to all subsets below");
		// Integer.toBinaryString drops leading zeros, so 0 prints as "0" and 16 as "10000", and
		// the input and output columns can differ in width.
		System.out.println(Integer.toBinaryString(0) + " -> " + Integer.toBinaryString(ColorSet.addColor(0, 3)));
		System.out.println(Integer.toBinaryString(15) + " -> " + Integer.toBinaryString(ColorSet.addColor(15, 3)));
		System.out.println(Integer.toBinaryString(3) + " -> " + Integer.toBinaryString(ColorSet.addColor(3, 3)));
		System.out.println(Integer.toBinaryString(7) + " -> " + Integer.toBinaryString(ColorSet.addColor(7, 3)));
		// 16 is 10000, a single bit above the low four bits used by the other inputs.
		System.out.println(Integer.toBinaryString(16) + " -> " + Integer.toBinaryString(ColorSet.addColor(16, 3)));

		System.out.println("Testing size");
		// The inputs 0, 7 (111), 8 (1000) and 10 (1010) hold 0, 3, 1 and 2 set bits.
		System.out.println(Integer.toBinaryString(0) + " -> " + ColorSet.size(0));
		System.out.println(Integer.toBinaryString(7) + " -> " + ColorSet.size(7));
		System.out.println(Integer.toBinaryString(8) + " -> " + ColorSet.size(8));
		System.out.println(Integer.toBinaryString(10) + " -> " + ColorSet.size(10));
		
		System.out.println("Testing has color");
		System.out.println("Testing for color 2 in all subsets below");
		System.out.println(Integer.toBinaryString(0) + " -> " + ColorSet.hasColor(0, 2));
		System.out.println(Integer.toBinaryString(1) + " -> " + ColorSet.hasColor(1, 2));
		System.out.println(Integer.toBinaryString(4) + " -> " + ColorSet.hasColor(4, 2));
		System.out.println(Integer.toBinaryString(10) + " -> " + ColorSet.hasColor(10, 2));
		System.out.println(Integer.toBinaryString(7) + " -> " + ColorSet.hasColor(7, 2));
		System.out.println(Integer.toBinaryString(13) + " -> " + ColorSet.hasColor(13, 2));
		
		System.out.println("Testing is subset");
		System.out.println("Testing if 1010 is subset of");
		// The first argument stays 10 (1010) in every call and only the second argument is printed
		// before the arrow, so each line reads as 1010 tested against the printed mask.
		System.out.println(Integer.toBinaryString(0) + " -> " + ColorSet.isSubset(10, 0));
		System.out.println(Integer.toBinaryString(15) + " -> " + ColorSet.isSubset(10, 15));
		System.out.println(Integer.toBinaryString(10) + " -> " + ColorSet.isSubset(10, 10));
		System.out.println(Integer.toBinaryString(11) + " -> " + ColorSet.isSubset(10, 11));
		System.out.println(Integer.toBinaryString(8) + " -> " + ColorSet.isSubset(10, 8));
		
		System.out.println("Testing is superset");
		System.out.println("Testing if 1010 is superset of");
		// This block uses the same layout as the subset block, with 10 fixed as the first
		// argument.
		System.out.println(Integer.toBinaryString(0) + " -> " + ColorSet.isSuperset(10, 0));
		System.out.println(Integer.toBinaryString(1) + " -> " + ColorSet.isSuperset(10, 1));
		System.out.println(Integer.toBinaryString(10) + " -> " + ColorSet.isSuperset(10, 10));
		System.out.println(Integer.toBinaryString(2) + " -> " + ColorSet.isSuperset(10, 2));
		System.out.println(Integer.toBinaryString(8) + " -> " + ColorSet.isSuperset(10, 8));
		
		System.out.println("Testing difference");
		System.out.println("Testing 10110 minus");
		// 22 is 10110, and the masks taken away range from empty (0) through all five low bits
		// (31) to 22 itself.
		System.out.println(Integer.toBinaryString(0) + " -> " + Integer.toBinaryString(ColorSet.difference(22, 0)));
		System.out.println(Integer.toBinaryString(31) + " -> " + Integer.toBinaryString(ColorSet.difference(22, 31)));
		System.out.println(Integer.toBinaryString(6) + " -> " + Integer.toBinaryString(ColorSet.difference(22, 6)));
		System.out.println(Integer.toBinaryString(1) + " -> " + Integer.toBinaryString(ColorSet.difference(22, 1)));
		System.out.println(Integer.toBinaryString(22) + " -> " + Integer.toBinaryString(ColorSet.difference(22, 22)));
		
		System.out.println("Testing all subsets");
		System.out.println("All subsets of 1111");
		// The walk starts from the full mask and runs while the value is positive, so a return of
		// 0 ends it and the empty set is never printed.
		for (int subset = 0b1111; subset > 0; subset = ColorSet.nextSubset(0b1111, subset)){
			System.out.print(subset + ": ");
			// The value is padded to four characters with spaces, which are then swapped for
			// zeros: 2 gives "10", then "  10", then "0010". A mask wider than four bits is
			// printed in full, not cut.
			System.out.println(
					String.format("%4s", Integer.toBinaryString(subset)).replace(" ", "0")
			);
		}
		System.out.println("All subsets of 1010");
		// 1010 has two set bits that are not next to each other.
		for (int subset = 0b1010; subset > 0; subset = ColorSet.nextSubset(0b1010, subset)){
			System.out.print(subset + ": ");
			System.out.println(
					String.format("%4s", Integer.toBinaryString(subset)).replace(" ", "0")
			);
		}
		System.out.println("All subsets of 1011");
		for (int subset = 0b1011; subset > 0; subset = ColorSet.nextSubset(0b1011, subset)){
			System.out.print(subset + ": ");
			System.out.println(
					String.format("%4s", Integer.toBinaryString(subset)).replace(" ", "0")
			);
		}
		System.out.println("All subsets of 0001");
		// 0001 is a single-bit mask, the smallest non-empty start.
		for (int subset = 0b0001; subset > 0; subset = ColorSet.nextSubset(0b0001, subset)){
			System.out.print(subset + ": ");
			System.out.println(
					String.format("%4s", Integer.toBinaryString(subset)).replace(" ", "0")
			);
		}
		
		System.out.println("Testing permutations");
		System.out.println("All permutations of 1111");
		// Each permutation loop runs while the value is at most 0b1111, so it ends only once
		// nextPermutation returns something above 15.
		for (int subset = 0b1111; subset <= 0b1111; subset = ColorSet.nextPermutation(subset)){
			System.out.print(subset + ": ");
			System.out.println(
					String.format("%4s", Integer.toBinaryString(subset)).replace(" ", "0")
			);
		}
		System.out.println("All permutations");
		// The heading names no set; this loop begins at 0b1010.
		for (int subset = 0b1010; subset <= 0b1111; subset = ColorSet.nextPermutation(subset)){
			System.out.print(subset + ": ");
			System.out.println(
					String.format("%4s", Integer.toBinaryString(subset)).replace(" ", "0")
			);
		}
		System.out.println("All permutations of 1011");
		for (int subset = 0b1011; subset <= 0b1111; subset = ColorSet.nextPermutation(subset)){
			System.out.print(subset + ": ");
			System.out.println(
					String.format("%4s", Integer.toBinaryString(subset)).replace(" ", "0")
			);
		}
		System.out.println("All permutations of 0001");
		// Starting from 0001, the loop prints each value nextPermutation yields while it stays at
		// or below 15.
		for (int subset = 0b0001; subset <= 0b1111; subset = ColorSet.nextPermutation(subset)){
			System.out.print(subset + ": ");
			System.out.println(
					String.format("%4s", Integer.toBinaryString(subset)).replace(" ", "0")
			);
		}
	}

}
