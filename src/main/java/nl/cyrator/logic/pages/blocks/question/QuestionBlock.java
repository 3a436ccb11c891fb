/*
 * Builds the view for a question block. Nested blocks fill the view's content, theming comes from
 * the block's custom class, and a click listener posts questions for the current guest.
 */
package nl.cyrator.logic.pages.blocks.question;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.question.listener.QuestionClickListener;

public class QuestionBlock implements ContentBlock
{
    /**
     * Only blocks is written when the block is serialized; deps and data are transient and are
     * skipped.
     */
    private static final long serialVersionUID = -5951393673296133899L;
    private transient final QuestionDependencies deps;
    private transient final QuestionData data;
    private final BlockCollection blocks;

    public QuestionBlock(QuestionDependencies deps, BlockCollection blocks, QuestionData data)
    {
        this.deps = deps;
        this.data = data;
        this.blocks = blocks;
    }

    @Override
    public BlockView createContent(RuntimeDependencies dependencies)
    {
        QuestionView view = (QuestionView) dependencies.factory.createQuestionFactory().createView();

        view.showContent(this.blocks.createContent(dependencies));
        view.applyTheme(new QuestionTheming(this.deps.themingProvider, this.data.customClass));
        view.listenForClick(new QuestionClickListener(dependencies.handler, this.deps.guestProvider.provide(), this.data.questionId));

        return view;
    }

    /**
     * Returns null because this block defines no alias.
     */
    @Override
    public String getAlias()
    {
        return null;
    }

    @Override
    public String getType()
    {
        return "question";
    }
}
