/*
 * Immutable pair of the reference key for the block store and the type alias used for positioning.
 */
package nl.cyrator.logic.pages.blocks.referenced;

public class ReferencedData {

	public final String reference;
	public final String expectedType;

	public ReferencedData(String reference, String expectedType) {
		this.reference = reference;
		this.expectedType = expectedType;
	}
}
