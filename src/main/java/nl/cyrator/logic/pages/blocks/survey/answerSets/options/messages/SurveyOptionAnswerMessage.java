/*
 * Carries a clicked option's answerId on the message bus, and the type string surveyoption_ plus
 * questionId limits it to listeners for that one question.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.options.messages;

import nl.cyrator.logic.messagebus.Message;

public class SurveyOptionAnswerMessage implements Message {
	/** Version serial for (de)serialization */
	private static final long serialVersionUID = 8240635559018357092L;
	
	private final String questionId;
	public final String answerId;
	
	public SurveyOptionAnswerMessage(String questionId, String answerId) {
		this.questionId = questionId;
		this.answerId = answerId;
	}
	
	public String getType() { return "surveyoption_" + questionId; }

}
