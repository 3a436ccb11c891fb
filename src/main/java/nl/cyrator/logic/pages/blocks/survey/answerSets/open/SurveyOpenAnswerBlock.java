/*
 * Content block for a free-text survey answer. setAnswerValue stores any text from the answer
 * model, and createContent builds the view once, themes it, fills it with that text and wires
 * clicks to a receiver that posts the answer.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.open;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.survey.SurveyDependencies;
import nl.cyrator.logic.pages.blocks.survey.answerSets.SurveyAnswerBlock;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyOpenAnswerBlock implements ContentBlock, SurveyAnswerBlock {
    private static final long serialVersionUID = -7569979722615867078L;

    private final SurveyDependencies deps;
    private final SurveyOpenAnswerData data;
    @Weak
    private transient SurveyOpenAnswerView view;
    private String initText;

    public SurveyOpenAnswerBlock(final SurveyDependencies deps, final SurveyOpenAnswerData data) {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(RuntimeDependencies dependencies) {
        // Later calls reuse the existing view, so text set afterwards through setAnswerValue
        // reaches only a newly built view.
        if (view == null) {
            view = (SurveyOpenAnswerView) dependencies.factory.createSurveyOpenAnswerFactory().createView();
            view.applyTheme(new SurveyOpenAnswerTheming(deps.themingProvider, data.customClass));
            view.setText(this.initText);
            view.listenForClick(
                    new SurveyOpenAnswerClickReceiver(
                            dependencies.handler, dependencies.context.survey(), deps.guestProvider,
                            data.questionId
                    ));
        }
        return view;
    }

    @Override
    public String getType() {
        return "surveyOpenAnswer";
    }

    @Override
    public String getAlias() {
        return null;
    }

    public String getQuestionId() {
        return data.questionId;
    }

    @Override
    public void setAnswerValue(JSONObject model) {
        if (model.has("text")) {
            try {
                // If getString throws, the exception is printed and initText keeps its earlier
                // value; a model without text leaves it unchanged.
                this.initText = model.getString("text");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
