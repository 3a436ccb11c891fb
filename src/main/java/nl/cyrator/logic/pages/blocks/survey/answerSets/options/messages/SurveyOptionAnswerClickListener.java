/*
 * Keeps one option view's selected state in step with clicks on any option of the same question.
 * Its type matches the message type for that questionId. On each message it marks the view
 * selected only when the message's answerId equals its own, which deselects the sibling options.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.options.messages;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.messagebus.Message;
import nl.cyrator.logic.messagebus.MessageBusListener;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.SurveyOptionAnswerView;

public class SurveyOptionAnswerClickListener implements MessageBusListener {
	/** Version serial for (de)serialization */
	private static final long serialVersionUID = -3152739031869915138L;
	
	private final ThreadHandler handler;
	private final @Weak SurveyOptionAnswerView view;
	private final String questionId;
	private final String answerId;
	
	public SurveyOptionAnswerClickListener(ThreadHandler handler, SurveyOptionAnswerView view, String questionId, String answerId) {
		this.handler = handler;
		this.view = view;
		this.questionId = questionId;
		this.answerId = answerId;
	}

	public void callback(final Message message) {
		handler.run(new Runnable() {
			// The cast assumes every message delivered under this type is a
			// SurveyOptionAnswerMessage.
			public void run() { view.setOptionSelected(((SurveyOptionAnswerMessage) message).answerId.equals(answerId)); }
		});
	}

	public String getType() { return "surveyoption_" + questionId; }
	public Object getKey() { return view; }

}
