/*
 * Groups the services question blocks need. The block factory builds nested blocks, the guest
 * provider supplies the poster, and the theming provider resolves styles.
 */
package nl.cyrator.logic.pages.blocks.question;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.theming.ThemingProvider;

public class QuestionDependencies
{
    public final BlockFactoryFactory blockFactoryFactory;
    public final GuestProvider guestProvider;
    public final ThemingProvider themingProvider;

    public QuestionDependencies(BlockFactoryFactory blockFactoryFactory, GuestProvider guestProvider, ThemingProvider themingProvider)
    {
        this.blockFactoryFactory = blockFactoryFactory;
        this.guestProvider = guestProvider;
        this.themingProvider = themingProvider;
    }
}
