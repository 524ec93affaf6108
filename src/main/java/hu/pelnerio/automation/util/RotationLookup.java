/*
 * Lookup tables indexed by up * 6 + forward, with up and forward each from 0 to 5, read through
 * getDirMatrix and getRight. dirTransform holds 36 rows of 18 bytes. Rows where forward lies in
 * the same pair as up (0–1, 2–3 or 4–5) are the shared all-zero dirError array.
 */
package hu.pelnerio.automation.util;

/**
 * Irány-átalakító táblák, indexük: up * 6 + forward
 */

public class RotationLookup {	
	/**
	 * Every invalid-pair row refers to this same array object, so writing into one of them changes
	 * them all.
	 */
	public static final byte[] dirError = new byte[] {
		0, 0, 0, 0, 0, 0, 
		0, 0, 0, 0, 0, 0, 
		0, 0, 0, 0, 0, 0 };
	public static final byte[] dirNeutral = new byte[] {
		0, 1, 2, 3, 4, 5,
		0, 0, 0, 0, 0, 0, 
		0, 0, 0, 0, 0, 0 };
	
	/**
	 * In every other row the first six bytes are a permutation of 0 to 5; e.g. up 2 with forward 4
	 * gives index 16, whose row starts 4, 5, 0, 1, 2, 3.
	 */
	public static final byte[][] dirTransform = new byte[][] {
		dirError, dirError,
		new byte[] {
			1, 0, 2, 3, 5, 4,
			0, 0, 2, 2, 0, 0, 
			1, 1, 0, 0, 2, 2 },
		new byte[] {
			1, 0, 3, 2, 4, 5,
			2, 2, 0, 2, 2, 2, 
			1, 1, 2, 0, 0, 1 },
		new byte[] {
			1, 0, 4, 5, 2, 3,
			1, 3, 0, 0, 2, 2, 
			1, 1, 2, 2, 0, 0 },
		new byte[] {
			1, 0, 5, 4, 3, 2,
			3, 1, 0, 0, 2, 2, 
			1, 1, 3, 3, 0, 0 },
		dirError, dirError,
		new byte[] {
			0, 1, 2, 3, 4, 5,
			0, 0, 0, 0, 0, 0, 
			0, 0, 1, 0, 0, 0 },
		new byte[] {
			0, 1, 3, 2, 5, 4,
			2, 2, 0, 0, 0, 0, 
			0, 0, 1, 0, 1, 1 },
		new byte[] {
			0, 1, 5, 4, 2, 3,
			1, 3, 0, 0, 0, 0, 
			0, 0, 0, 0, 0, 1 },
		new byte[] {
			0, 1, 4, 5, 3, 2,
			3, 1, 0, 0, 0, 0, 
			0, 0, 1, 1, 0, 1 },
		new byte[] {
			2, 3, 0, 1, 5, 4,
			2, 2, 2, 2, 1, 3, 
			1, 0, 1, 0, 1, 1 },
		new byte[] {
			3, 2, 0, 1, 4, 5,
			0, 2, 0, 0, 1, 3, 
			2, 0, 0, 0, 0, 0 },
		dirError, dirError,
		new byte[] {
			4, 5, 0, 1, 2, 3,
			0, 0, 1, 3, 1, 3, 
			2, 2, 0, 0, 0, 1 },
		new byte[] {
			5, 4, 0, 1, 3, 2,
			2, 2, 3, 1, 1, 3, 
			0, 0, 0, 0, 0, 1 },
		new byte[] {
			2, 3, 1, 0, 4, 5,
			0, 0, 2, 2, 3, 1, 
			1, 0, 0, 1, 0, 0 },
		new byte[] {
			3, 2, 1, 0, 5, 4,
			2, 0, 0, 0, 1, 3, 
			2, 0, 1, 1, 2, 2 },
		dirError, dirError,
		new byte[] {
			5, 4, 1, 0, 2, 3,
			0, 0, 1, 3, 3, 1, 
			0, 0, 1, 1, 0, 1 },
		new byte[] {
			4, 5, 1, 0, 3, 2,
			2, 2, 3, 1, 3, 1, 
			2, 2, 1, 1, 0, 1 },
		new byte[] {
			2, 3, 5, 4, 1, 0,
			1, 3, 1, 3, 2, 0, 
			1, 0, 0, 0, 0, 3 },
		new byte[] {
			3, 2, 4, 5, 1, 0,
			3, 3, 1, 3, 0, 0, 
			2, 0, 1, 1, 0, 0 },
		new byte[] {
			4, 5, 2, 3, 1, 0,
			1, 3, 1, 3, 3, 1, 
			1, 1, 1, 0, 0, 0 },
		new byte[] {
			5, 4, 3, 2, 1, 0,
			1, 3, 1, 3, 1, 3, 
			0, 0, 1, 0, 0, 0 },		
		dirError, dirError,
		new byte[] {
			2, 3, 4, 5, 0, 1,
			3, 1, 3, 1, 0, 0, 
			1, 0, 1, 1, 2, 2 },
		new byte[] {
			3, 2, 5, 4, 0, 1,
			1, 1, 3, 1, 0, 0, 
			2, 0, 0, 0, 1, 1 },
		new byte[] {
			5, 4, 2, 3, 0, 1,
			3, 1, 3, 1, 3, 1, 
			0, 0, 1, 0, 1, 1 },
		new byte[] {
			4, 5, 3, 2, 0, 1,
			3, 1, 3, 1, 1, 3, 
			1, 1, 1, 0, 1, 1 },
		dirError, dirError,	
	};
	
	/**
	 * Uses the same indexing as dirTransform; the value 6 sits exactly at the combinations that
	 * map to dirError there. The field is not final, so the table can be replaced at run time.
	 */
	public static byte[] dirRight = new byte[] {
		6, 6, 5, 4, 2, 3,
		6, 6, 4, 5, 3, 2,
		4, 5, 6, 6, 1, 0,
		5, 4, 6, 6, 0, 1,
		3, 2, 0, 1, 6, 6,
		2, 3, 1, 0, 6, 6 };
	
	/**
	 * The two arguments are not range-checked separately. Out-of-range values either throw
	 * ArrayIndexOutOfBoundsException or, as with up 0 and forward 7, land on another pair's row
	 * (index 7).
	 */
	public static byte[] getDirMatrix(int up, int forward) {
		return dirTransform[up * 6 + forward];
	}
	
	/**
	 * Shares its index formula and the lack of range checks with getDirMatrix.
	 */
	public static byte getRight(int up, int forward) {
		return dirRight[up * 6 + forward];
	}
}
