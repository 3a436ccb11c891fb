/*
 * Callback contract for the loading, success and error states of posting a question.
 */
package nl.cyrator.logic.pages.blocks.question.receiver;

public interface OnQuestionPostReceiver {
    void onPostSuccess();
    void onPostError();
    void onPostLoading();
}
