/*
 * Views a QuestionBlock drives: it calls showContent, then applyTheme, then listenForClick.
 */
package nl.cyrator.logic.pages.blocks.question;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.question.listener.QuestionClickListener;

public interface QuestionView extends BlockView
{
    void showContent(BlockViewCollection blocks);
    void applyTheme(QuestionTheming theming);
    void listenForClick(QuestionClickListener listener);
}
