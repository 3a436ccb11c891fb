/*
 * Builds a toggle content block. createContent gets a ToggleView from the runtime factory,
 * disables it, and fetches the toggle's current state through ToggleRetrieveApiCall on an
 * AsyncTask background thread, then posts that state to the view. Clicks go to a
 * ToggleClickReceiver, which gets a result callback only when the data holds a non-empty error
 * string. Label and theme are applied last. View changes made from callbacks go through
 * runDeps.handler.
 */
package nl.cyrator.logic.pages.blocks.toggle;

import android.os.AsyncTask;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.toggle.api.ToggleRetrieveApiCall;
import nl.cyrator.logic.pages.blocks.toggle.api.ToggleRetrieveApiCallCallback;
import nl.cyrator.logic.pages.blocks.toggle.receivers.ToggleClickReceiver;
import nl.cyrator.logic.pages.blocks.toggle.receivers.ToggleDataCallback;
import nl.cyrator.logic.settings.Language;

public class ToggleBlock implements ContentBlock {
    private final transient ToggleDependencies deps;
    private final transient ToggleData data;

    public ToggleBlock(ToggleDependencies deps, ToggleData data) {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(final RuntimeDependencies runDeps) {
        final ToggleView view = (ToggleView) runDeps.factory.createToggleFactory().createView();

        runDeps.handler.run(new Runnable() {
            @Override
            public void run() {
                // The toggle stays disabled until the retrieved state arrives, so it cannot be
                // clicked before its initial state is known.
                view.disable(true);
            }
        });

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // run is called directly inside doInBackground, so the request is made on the
                // AsyncTask's worker thread.
                new ToggleRetrieveApiCall(deps.guestProvider, data.id, new ToggleRetrieveApiCallCallback() {
                    @Override
                    public void run() {
                        runDeps.handler.run(new Runnable() {
                            public void run() {
                                view.setInitialState(state);

                                // Re-enabling after the state loads happens only for blocks not
                                // marked disabled in their data.
                                if(!data.disabled) {
                                    view.disable(false);
                                }
                            }
                        });
                    }
                }).run();

                return null;
            }
        }.execute();

        if(data.disabled) {
            runDeps.handler.run(new Runnable() {
                @Override
                public void run() {
                    view.disable(true);
                }
            });
        } else if(!"".equals(data.error)) {
            // With a non-empty error string, the receiver gets a callback that shows an error or
            // success message under a localized title. Otherwise the receiver is created without a
            // callback.
            view.listenForClick(new ToggleClickReceiver(deps.guestProvider, data, new ToggleDataCallback() {
                @Override
                public void run() {
                    runDeps.handler.run(new Runnable() {
                        @Override
                        public void run() {
                            if(error) {
                                view.showError(Language.get("toggle.title.error"), message);
                            } else {
                                view.showSuccess(Language.get("toggle.title.success"), message);
                            }
                        }
                    });
                }
            }));
        } else {
            view.listenForClick(new ToggleClickReceiver(deps.guestProvider, data));
        }

        view.showLabel(data.label);
        view.applyTheme(new ToggleTheming(deps.themingProvider, this.data.customClass));
        return view;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "toggle";
    }
}
