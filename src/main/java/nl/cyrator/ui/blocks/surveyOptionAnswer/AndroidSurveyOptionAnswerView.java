/*
 * Shows one selectable survey option as a container that child block views are moved into, with a
 * border that marks whether the option is chosen. applyTheme only stores two colours, which
 * setOptionSelected reads later, so theming must be applied before the selection state is set.
 * Taps on the container reach the receiver with no argument.
 */
package nl.cyrator.ui.blocks.surveyOptionAnswer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.SurveyOptionAnswerClickReceiver;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.SurveyOptionAnswerTheming;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.SurveyOptionAnswerView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.Util;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class AndroidSurveyOptionAnswerView extends AndroidBlockView implements SurveyOptionAnswerView {

    private AndroidColor selectedColor;
    private AndroidColor defaultColor;

    public AndroidSurveyOptionAnswerView(Context context) {
        super(context);
    }

    public AndroidSurveyOptionAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidSurveyOptionAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyTheme(SurveyOptionAnswerTheming theming) {
        selectedColor = (AndroidColor) theming.getSelectedColor();
        defaultColor = (AndroidColor) theming.getDefaultColor();
    }

    @Override
    public void showBlocks(BlockViewCollection viewCollection) {

        ViewGroup contentView = (ViewGroup) findViewById(R.id.survey_option_answer_content);
        // Views already in the content area stay put, so a second call appends this collection's
        // views after them.
        for(BlockView view: viewCollection) {
            AndroidBlockView androidBlockView = (AndroidBlockView) view;

            // A view may have only one parent, and addView throws IllegalStateException otherwise,
            // so each block is first detached from where it sits, including from this container.
            ViewGroup parent = (ViewGroup) androidBlockView.getParent();
            if (parent != null) {
                parent.removeView(androidBlockView);
            }

            contentView.addView(androidBlockView);
        }
    }

    @Override
    public void listenForClick(final SurveyOptionAnswerClickReceiver receiver) {
        findViewById(R.id.survey_option_answer_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiver.click();
            }
        });
    }

    @Override
    public void setOptionSelected(boolean selected) {
        // setBackground needs API 16; on older devices this method does nothing and the option
        // shows no border.
        if (Build.VERSION.SDK_INT >= 16) {
            LinearLayout content = (LinearLayout) findViewById(R.id.survey_option_answer_content);

            GradientDrawable border = new GradientDrawable();
            if (selected) {
                border.setColor(0xFFFFFFFF);
                // The stroke width is the value Util.dipToPixels returns for 2.0f, truncated to an
                // int; 0xFFFFFFFF is opaque white in Android's ARGB packing.
                border.setStroke((int) Util.dipToPixels(getContext(), 2.0f), selectedColor.toAndroidColor());
                content.setBackground(border);

                // Padding equal to the stroke width insets the children so they sit inside the
                // selected border.
                content.setPadding(
                        (int) Util.dipToPixels(getContext(), 2.0f),
                        (int) Util.dipToPixels(getContext(), 2.0f),
                        (int) Util.dipToPixels(getContext(), 2.0f),
                        (int) Util.dipToPixels(getContext(), 2.0f));

            } else {
                border.setColor(0xFFFFFFFF);
                border.setStroke((int) Util.dipToPixels(getContext(), 2.0f), defaultColor.toAndroidColor());
                content.setBackground(border);

                // An unselected option keeps a stroke in the default colour but loses the padding,
                // so its children use the full container area.
                content.setPadding(0, 0, 0, 0);
            }
        }
    }
}
