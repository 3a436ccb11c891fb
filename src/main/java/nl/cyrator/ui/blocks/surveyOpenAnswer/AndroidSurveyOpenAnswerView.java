/*
 * Binds a survey open-answer block to a layout holding a button (openanswerbutton) and a text
 * field (openanswer), which every method looks up by id on each call instead of caching them.
 * applyTheme styles both widgets, setText fills the field, and listenForClick makes a button press
 * hand the field's current contents to the receiver.
 */
package nl.cyrator.ui.blocks.surveyOpenAnswer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import nl.cyrator.logic.pages.blocks.survey.answerSets.open.SurveyOpenAnswerClickReceiver;
import nl.cyrator.logic.pages.blocks.survey.answerSets.open.SurveyOpenAnswerTheming;
import nl.cyrator.logic.pages.blocks.survey.answerSets.open.SurveyOpenAnswerView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidSurveyOpenAnswerView extends AndroidBlockView implements SurveyOpenAnswerView {

    public AndroidSurveyOpenAnswerView(Context context) {
        super(context);
    }

    public AndroidSurveyOpenAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidSurveyOpenAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyTheme(SurveyOpenAnswerTheming theming) {
        Button button = (Button) findViewById(R.id.openanswerbutton);

        // The theming must supply AndroidFont and AndroidColor instances; any other implementation
        // makes these casts throw ClassCastException.
        AndroidFont buttonFont = (AndroidFont) theming.getButtonFont();
        button.setTypeface(buttonFont.getFont());
        button.setTextSize(buttonFont.getSize());
        button.setTextColor(((AndroidColor) theming.getButtonTextColor()).toAndroidColor());
        button.setBackgroundColor(((AndroidColor)theming.getButtonBackgroundColor()).toAndroidColor());

        EditText text = (EditText) findViewById(R.id.openanswer);

        AndroidFont textFont = (AndroidFont) theming.getTextFont();
        text.setTypeface(textFont.getFont());
        text.setTextSize(textFont.getSize());
        text.setTextColor(((AndroidColor) theming.getFontColor()).toAndroidColor());
    }

    @Override
    public void listenForClick(final SurveyOpenAnswerClickReceiver receiver) {
        findViewById(R.id.openanswerbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at press time, not at registration, so edits made after
                // listenForClick are passed on; a later listenForClick replaces this listener.
                receiver.setText(getText());
            }
        });
    }

    @Override
    public void setText(String text) {
        ((EditText) findViewById(R.id.openanswer)).setText(text);
    }

    private String getText() {
        // toString turns the Editable into a plain String, so the receiver does not hold the
        // field's live buffer.
        return ((EditText) findViewById(R.id.openanswer)).getText().toString();
    }
}
