package nl.cyrator.logic.pages.blocks.survey.answerSets.options;

import nl.cyrator.logic.pages.blocks.BlockCollection;

/**
 * Initialization data for a Survey Option Answer block
 * 
 */
public class SurveyOptionAnswerData {
	/** Sub components of the block */
	public final BlockCollection blocks;
	/** The id of the question this answer belongs to */
	public final String questionId;
	/** The unique id representing this answer */
	public final String answerId;
	/** The custom class for theming */
	public final String customClass;
	
	/**
	 * Creates the survey option answer block initialization data
	 * 
	 * @param blocks Sub components
	 * @param questionId The id of the question this answer belongs to
	 * @param answerId The unique id representing this answer
	 * @param customClass The custom class for theming
	 */
	public SurveyOptionAnswerData(BlockCollection blocks, String questionId, String answerId, String customClass) {
		this.blocks = blocks;
		this.questionId = questionId;
		this.answerId = answerId;
		this.customClass = customClass;
	}
}
