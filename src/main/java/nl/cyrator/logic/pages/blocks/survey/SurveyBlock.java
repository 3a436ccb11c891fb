/*
 * Runs a survey as one content block that shows one question and its answer set at a time.
 * createContent builds the view once and fills it with the views for the questions, answer sets,
 * finish blocks and done blocks. It then either shows the finished state, or activates the current
 * question and routes previous and next clicks to a SurveyNavigationClickReceiver. nextQuestion
 * and previousQuestion move the shared currentQuestion index, post the view change through the
 * runtime handler, and refresh button visibility and the title. Both use view and runDeps, so
 * createContent must have run first.
 */
package nl.cyrator.logic.pages.blocks.survey;

import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.survey.receivers.SurveyNavigationClickReceiver;
import nl.cyrator.logic.settings.Language;

import org.json.JSONObject;

public class SurveyBlock implements ContentBlock {

    private static final long serialVersionUID = 8031500081188328474L;
    private final transient SurveyDependencies deps;
    private final String surveyId;
    private final transient List<SurveyItem> data;
    private final BlockCollection finishBlocks;
    private final BlockCollection doneBlocks;
    /**
     * Becomes true once nextQuestion moves past the last item, and decides which state
     * createContent builds.
     */
    private boolean finished;
    /**
     * The j2objc Weak annotation makes this reference weak in translated Objective-C code.
     */
    @Weak
    private transient SurveyView view;
    /**
     * Zero-based index into data; it also picks the question the view activates and the number
     * shown in the title.
     */
    private int currentQuestion = 0;
    private String customClass;
    /**
     * Kept from the first createContent call so that later navigation can post work to its
     * handler.
     */
    private transient RuntimeDependencies runDeps;

    public SurveyBlock(SurveyDependencies deps, String surveyId, List<SurveyItem> data, BlockCollection finishBlocks, BlockCollection doneBlocks, boolean finished, String customClass) {
        this.deps = deps;
        this.surveyId = surveyId;
        this.data = data;
        this.finishBlocks = finishBlocks;
        this.doneBlocks = doneBlocks;
        this.finished = finished;
        this.customClass = customClass;
    }

    @Override
    public BlockView createContent(RuntimeDependencies runDeps) {
        // The view is built only once; later calls return the cached view and ignore the runDeps
        // they are given.
        if(this.view == null) {
            this.runDeps = runDeps;
            this.view = (SurveyView) runDeps.factory.createSurveyFactory().createView();
            this.view.applyTheme(new SurveyTheming(deps.themingProvider, customClass));

            // Question and answer-set blocks get a context that wraps the page context and also
            // exposes this survey. Finish and done blocks get the original runDeps.
            SurveyContext context = new SurveyContext(runDeps.context, this);

            List<BlockView> questions = new ArrayList<BlockView>();
            List<BlockView> answerSets = new ArrayList<BlockView>();
            // Questions and answer sets are added in the same order, so index i in both
            // collections belongs to the same item, matching activateQuestion(i).
            for(int i = 0; i < data.size(); i ++) {
                questions.add(data.get(i).question.createContent(new RuntimeDependencies(runDeps.handler, runDeps.factory, context, runDeps.messageBus, runDeps.localNotificationProvider, runDeps.referenceStore)));
                answerSets.add(data.get(i).answerSet.createContent(new RuntimeDependencies(runDeps.handler, runDeps.factory, context, runDeps.messageBus, runDeps.localNotificationProvider, runDeps.referenceStore)));
            }
            this.view.showItems(new BlockViewCollection(questions), new BlockViewCollection(answerSets));

            List<BlockView> finishBlocks = new ArrayList<BlockView>();
            for (ContentBlock finishBlock : this.finishBlocks) {
                finishBlocks.add(finishBlock.createContent(runDeps));
            }
            this.view.showFinish(new BlockViewCollection(finishBlocks));

            List<BlockView> doneBlocks = new ArrayList<BlockView>();
            for (ContentBlock doneBlock : this.doneBlocks) {
                doneBlocks.add(doneBlock.createContent(runDeps));
            }
            this.view.showDone(new BlockViewCollection(doneBlocks));

            // A survey that is already finished shows its end title and done content with both
            // navigation buttons hidden, and registers no click listeners.
            if(finished) {
                this.view.showTitle("Einde");
                this.view.setNextButtonVisible(false);
                this.view.setPreviousButtonVisible(false);
                this.view.done();
            } else {
                this.view.activateQuestion(currentQuestion);

                SurveyNavigationClickReceiver clickReceiver = new SurveyNavigationClickReceiver(this);
                this.view.listenForPreviousQuestion(clickReceiver);
                this.view.listenForNextQuestion(clickReceiver);
                updateButtonStatus();
                updateTitle();
            }
        }
        return view;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void nextQuestion() {
        // Passing the last item puts the survey in the finished state. With 3 items, the call made
        // from index 2 sets the index to 3, marks the survey finished and calls finish.
        currentQuestion++;
        if(currentQuestion < data.size()) {
            // The Runnable reads currentQuestion when it runs, not when it is posted.
            runDeps.handler.run(new Runnable() {
                @Override
                public void run() {
                    view.activateQuestion(currentQuestion);
                }
            });
        }else{
            this.finished = true;
            this.view.finish();
        }
        updateButtonStatus();
        updateTitle();
    }

    public void previousQuestion() {
        currentQuestion--;
        runDeps.handler.run(new Runnable() {
            @Override
            public void run() {
                view.activateQuestion(currentQuestion);
            }
        });
        updateButtonStatus();
        updateTitle();
    }

    /**
     * With 3 items, index 0 shows only next, index 1 shows both buttons, and index 2 shows only
     * previous.
     */
    private void updateButtonStatus() {
        view.setPreviousButtonVisible(currentQuestion > 0);
        view.setNextButtonVisible(currentQuestion < data.size() - 1);
    }

    /**
     * The title shows a one-based position out of the total, so index 1 of 5 reads as question 2
     * of 5. Once the index reaches data.size(), the end title is shown.
     */
    private void updateTitle() {
        if(currentQuestion < data.size()) {
            view.showTitle("Vraag " + (currentQuestion + 1) + " van " + data.size());
        }else{
            view.showTitle("Einde");
        }
    }

    public void error() {
        view.error(Language.get("survey_error_title"), Language.get("survey_error_message"));
    }

    /**
     * Passes the same answer object to the answer set of every item, in item order.
     */
    public void setAnswerValue(JSONObject answerValue) {
        for (SurveyItem item : data) {
            item.answerSet.setAnswerValue(answerValue);
        }
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "survey";
    }
}
