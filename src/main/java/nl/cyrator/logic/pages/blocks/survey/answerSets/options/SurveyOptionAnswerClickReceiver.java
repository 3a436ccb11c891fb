/*
 * Turns a click on a survey option into two actions: it broadcasts a SurveyOptionAnswerMessage on
 * the message bus, and it starts a SurveyOptionAnswerPostApiCall thread that submits the chosen
 * answerId for the current guest.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.options;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.survey.SurveyBlock;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.api.SurveyOptionAnswerPostApiCall;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.messages.SurveyOptionAnswerMessage;

public class SurveyOptionAnswerClickReceiver {
	private final ThreadHandler handler;
	private final GuestProvider guestProvider;
	private final SurveyBlock block;
	private final String questionId;
	private final String answerId;
	private final MessageBus messagebus;
	
	public SurveyOptionAnswerClickReceiver(ThreadHandler handler, SurveyBlock block, GuestProvider guestProvider, String questionId, String answerId, MessageBus messagebus) {
		this.handler = handler;
		this.guestProvider = guestProvider;
		this.block = block;
		this.questionId = questionId;
		this.answerId = answerId;
		this.messagebus = messagebus;
	}
	
	public void click() {
		// The selection is broadcast before the post thread starts and does not depend on whether
		// the post later succeeds.
		messagebus.sendMessage(new SurveyOptionAnswerMessage(questionId, answerId));
		// The guest id is read on the clicking thread at click time and passed into the post.
		new SurveyOptionAnswerPostApiCall(handler, block, guestProvider.provide().getId(), questionId, answerId).start();
	}

}
