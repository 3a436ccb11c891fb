/*
 * Immutable holder for the question id and custom theming class given to a question block.
 */
package nl.cyrator.logic.pages.blocks.question;

public class QuestionData
{
    public final String questionId;
    public final String customClass;

    public QuestionData(String id, String customClass)
    {
        this.questionId = id;
        this.customClass = customClass;
    }
}
