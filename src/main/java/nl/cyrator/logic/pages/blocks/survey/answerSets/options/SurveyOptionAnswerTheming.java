/*
 * Resolves the selected and default colors for a survey option answer view once, when it is built,
 * from the current theming and the block's custom class.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.options;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Theme helper for a {@link SurveyOptionAnswerView SurveyOptionAnswerView} 
 * 
 */
public class SurveyOptionAnswerTheming {
	private final InvitadoColor selectedColor;
	private final InvitadoColor defaultColor;
	
	public SurveyOptionAnswerTheming(ThemingProvider theming, String customClass) {
		// Each lookup pairs a surveyOptionAnswer key with a base color: secondary background for
		// selected and app background for default.
		selectedColor = theming.provide().getColor(customClass,
				"surveyOptionAnswer.selected", Theming.BaseColor.SECONDARY_BACKGROUND);
		defaultColor = theming.provide().getColor(customClass,
				"surveyOptionAnswer.default", Theming.BaseColor.APP_BACKGROUND);
	};
	
	public InvitadoColor getSelectedColor() {
		return selectedColor;
	}

	public InvitadoColor getDefaultColor() {
		return defaultColor;
	}
}
