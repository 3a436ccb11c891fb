/*
 * Groups the services a comment-details block needs. The factory holds one instance and passes it
 * to each block it creates: nested block parsing, guest lookup, image loading and theme access.
 */
package nl.cyrator.logic.pages.blocks.commentDetails;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.theming.ThemingProvider;

public class CommentDetailsDependencies {
	public final BlockFactoryFactory blockFactoryFactory;
	public final GuestProvider guestProvider;
	public final ImageProvider imageProvider;
	public final ThemingProvider themingProvider;

	public CommentDetailsDependencies(BlockFactoryFactory blockFactoryFactory, GuestProvider guestProvider, ImageProvider imageProvider, ThemingProvider themingProvider) {
		this.blockFactoryFactory = blockFactoryFactory;
		this.guestProvider = guestProvider;
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
	}
}
