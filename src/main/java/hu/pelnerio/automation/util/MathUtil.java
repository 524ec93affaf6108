package hu.pelnerio.automation.util;

/**
 * Matematikai függvények
 *
 */
public class MathUtil {

	/**
	 * Egy 32 bites integeren belül egy width bites szeletet módosít
	 * 
	 * @param num A 32 bites int
	 * @param index A szelet sorszáma
	 * @param width A szelet szélessége bitekben
	 * @param value A szelet új értéke
	 * 
	 * @return A szelet lecserélése után kapott integer
	 */
	public static int setNibble(int num, int index, int width, int value) {
		// Width must be 1..31. At 32 the shift wraps and the mask becomes 0. Example: num 0, index
		// 2, width 4, value 0xA gives 0xA00.
		int mask = (1 << width) - 1;
		int offset = width * index;
		
		// Masking keeps an oversized value from spilling into neighbouring slices.
		value &= mask;
		num &= ~(mask << offset);
		num |= (value << offset);
		
		return num;
	}
	
	/**
	 * Egy 32 bites integeren belül egy width bites szelet értékét adja vissza
	 * 
	 * @param num A 32 bites int
	 * @param index A szelet sorszáma
	 * @param width A szelet szélessége bitekben
	 * 
	 * @return A szelet tartalma integer formában
	 */
	public static int getNibble(int num, int index, int width) {
		int mask = (1 << width) - 1;
		
		// The mask drops sign bits brought in by the arithmetic shift.
		return (num >> (index * width)) & mask;
	}

	/**
	 * An out-of-range value jumps to the opposite end rather than wrapping modulo. wrap(-1,0,3) is
	 * 3 and wrap(7,0,3) is 0.
	 */
	public static int wrap(int a, int min, int max) {
		if (a < min) {
			return max;
		}else if (a > max) {
			return min;
		}else {
			return a;
		}
	}
	
	public static int clamp(int a, int min, int max) {
		if (a < min) {
			return min;
		}else if (a > max) {
			return max;
		}else {
			return a;
		}
	}
}
