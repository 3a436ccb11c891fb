/*
 * Wraps a receiver so its callbacks run through a thread handler, letting the background post call
 * report progress where the handler runs its tasks.
 */
package nl.cyrator.logic.pages.blocks.question.api;

import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.question.receiver.OnQuestionPostReceiver;

/**
 * Forwards the post callbacks to the receiver through the given thread handler.
 */
public class PostQuestionApiCallback implements OnQuestionPostReceiver
{
    private final ThreadHandler handler;
    private final OnQuestionPostReceiver receiver;

    public PostQuestionApiCallback(ThreadHandler handler, OnQuestionPostReceiver receiver)
    {
        this.handler = handler;
        this.receiver = receiver;
    }

    @Override
    public void onPostError()
    {
        // Each callback only queues a Runnable, so the wrapped receiver runs when and where the
        // handler runs it, not on the calling thread.
        this.handler.run(new Runnable()
        {
            @Override
            public void run()
            {
                receiver.onPostError();
            }
        });
    }

    @Override
    public void onPostSuccess()
    {
        this.handler.run(new Runnable()
        {
            @Override
            public void run()
            {
                receiver.onPostSuccess();
            }
        });
    }

    @Override
    public void onPostLoading()
    {
        this.handler.run(new Runnable()
        {
            @Override
            public void run()
            {
                receiver.onPostLoading();
            }
        });
    }
}
