/*
 * Builds question block views by inflating R.layout.block_question with the main activity as
 * context and no parent; the layout's root must be an AndroidBlockView.
 */
package nl.cyrator.ui.blocks.question;

import android.view.View;

import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;

public class AndroidQuestionViewFactory implements AndroidViewFactory {
    private final AndroidMainScreen activity;

    public AndroidQuestionViewFactory(AndroidMainScreen activity) {
        this.activity = activity;
    }

    @Override
    public AndroidBlockView createView() {
        return (AndroidBlockView) View.inflate(activity, R.layout.block_question, null);
    }
}
