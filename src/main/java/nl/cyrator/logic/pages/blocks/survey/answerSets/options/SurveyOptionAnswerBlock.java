package nl.cyrator.logic.pages.blocks.survey.answerSets.options;

import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.ViewFactory;
import nl.cyrator.logic.pages.blocks.survey.SurveyDependencies;
import nl.cyrator.logic.pages.blocks.survey.answerSets.SurveyAnswerBlock;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.messages.SurveyOptionAnswerClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler for a Survey Option Answer block
 * 
 * {@link SurveyOptionAnswerBlock} interfaces with its {@link SurveyOptionAnswerView
 * SurveyOptionAnswerView} owner and optionally issues api calls.
 * 
 */
public class SurveyOptionAnswerBlock implements ContentBlock, SurveyAnswerBlock {
	/** Version number for (de)serialization */
	private static final long serialVersionUID = -5014355605625111265L;
	
	/** Data used for constructing the view */
	private final SurveyOptionAnswerData data;
	/** Dependencies required for creating the needed messages other extra's */
	private final SurveyDependencies deps;
	
	/** The view associated with this block */
	private transient @Weak SurveyOptionAnswerView view;
	/** The initial selected state of this block */
	private boolean initValue;
	
	/**
	 * Creates a {@link SurveyOptionAnswerBlock}
	 * 
	 * @param deps Dependencies used for theming and guest lookup
	 * @param data The data used to create the view
	 */
	public SurveyOptionAnswerBlock(SurveyDependencies deps, SurveyOptionAnswerData data) {
		this.deps = deps;
		this.data = data;
	}

	/**
	 * Creates the view and applies all needed listeners
	 * 
	 * @param dependencies Various dependencies needed by the view
	 * @return The view associated with this block
	 */
	public BlockView createContent(RuntimeDependencies dependencies) {
		// The view is built once and then reused, so listeners and the bus registration are not
		// added again on later calls.
		if (view == null) {
			// Create the factory
			ViewFactory factory = dependencies.factory.createSurveyOptionAnswerFactory();
			
			// Create the view
			view = (SurveyOptionAnswerView) factory.createView();
			view.applyTheme(new SurveyOptionAnswerTheming(deps.themingProvider, data.customClass));
			
			// Build sub components
			ArrayList<BlockView> blocks = new ArrayList<BlockView>();
			
			for (ContentBlock block : data.blocks)
				blocks.add(block.createContent(dependencies));
			
			// Pass the components
			view.showBlocks(new BlockViewCollection(blocks));
			// Must run after setAnswerValue to reflect a previously stored answer; a value set
			// after the view exists is never applied to it.
			view.setOptionSelected(initValue);
			view.listenForClick(
					new SurveyOptionAnswerClickReceiver(dependencies.handler, dependencies.context.survey(), deps.guestProvider, data.questionId, data.answerId, dependencies.messageBus));
			
			// Every option of the same question listens on the same message type, so one click
			// updates the selection state of all its siblings.
			dependencies.messageBus.registerListener(
					new SurveyOptionAnswerClickListener(dependencies.handler, view, data.questionId, data.answerId));
		}
		
		return view;
	}

	/**
	 * Option answers have no alias.
	 */
	public String getAlias() { return null; }
	public String getType() { return "surveyOptionAnswer"; }
	
	public String getQuestionId() {
		return data.questionId;
	}
	
	/**
	 * Marks this option as initially selected when the stored answerId matches; an object without
	 * answerId leaves the previous value unchanged.
	 */
	public void setAnswerValue(JSONObject object) {
		if (object.has("answerId")) {
			try {
				initValue = object.getString("answerId").equals(data.answerId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
