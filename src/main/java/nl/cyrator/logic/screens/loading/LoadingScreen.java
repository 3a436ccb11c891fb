/*
 * Drives the loading screen. It styles the view from Settings and Language, resets the content
 * providers and prefetches them in parallel, then hands the prefetcher a callback that closes the
 * screen. On the calling thread, onCreate tracks the page and queues all view setup as one task on
 * the thread handler. It then resets the providers and starts the prefetch. The screen is itself a
 * Prefetchable whose prefetch only waits for a configured delay, so it joins the fetch group as a
 * fixed delay task.
 */
package nl.cyrator.logic.screens.loading;

import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.prefetcher.fetchers.parallel.ParallelFetcher;
import nl.cyrator.logic.prefetcher.fetchers.single.SingleFetcher;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.screens.loading.interfaces.LoadingScreenCustomization;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;

public class LoadingScreen implements Prefetchable
{
    private final LoadingScreenDependencies deps;
    private final InvitadoLoadingCommandFactory factory;

    public LoadingScreen(LoadingScreenDependencies deps,
                         InvitadoLoadingCommandFactory factory){
        this.deps = deps;
        this.factory = factory;
    }

    public void onCreate(final ThreadHandler handler,
                         final LoadingScreenCustomization loadingScreen){
        deps.analyticsTracker.trackPage("loading");

        handler.run(new Runnable()
        {
            @Override
            public void run()
            {
                /*
                    Setup loading screen cross-platform.
                 */
                loadingScreen.setLoadingScreenImage(Settings.get("loading_screen_image"), Integer.parseInt(Settings.get("loading_screen_image_width")), Integer.parseInt(Settings.get("loading_screen_image_height")));
                // Each color setting value is turned into a color by the shared colorPicker before
                // it reaches the view.
                loadingScreen.setLoadingScreenBackgroundColor(deps.colorPicker.getColor(Settings.get("loading_screen_loading_background_color")));
                loadingScreen.setLoaderColor(deps.colorPicker.getColor(Settings.get("loading_screen_spinner_color")));
                loadingScreen.setLoadingTextColor(deps.colorPicker.getColor(Settings.get("loading_screen_loading_text_color")));
                loadingScreen.setLoadingText(Language.get("loading_text"));
                loadingScreen.setStatusBarColor(Settings.get("loading_screen_statusbar_color"));

                /*
                    Setup powered-by banner cross-platform.
                 */
                if("true".equals(Settings.get("loading_screen_show_invitado"))){
                    // This branch runs only when the setting is exactly the string true. A missing
                    // setting, a null value or TRUE takes the else branch and disables the banner.
                    loadingScreen.setPoweredByText(Language.get("powered-by_text"));
                    loadingScreen.setPoweredByColor(deps.colorPicker.getColor(Settings.get("loading_screen_powered-by_color")));

                    // Setup invitado logo platform specific.
                    loadingScreen.setInvitadoLogo(Settings.get("invitado_logo"), Integer.parseInt(Settings.get("invitado_logo_width")), Integer.parseInt(Settings.get("invitado_logo_height")));
                }else{
                    // Setup platform specific.
                    loadingScreen.disablePoweredBy();
                }
            }
        });

        // Reset the current state.
        deps.menuProvider.reset();
        // Each provider is reset before it is passed to the prefetcher below.
        deps.pageProvider.reset();
        deps.localNotificationProvider.reset();
        deps.passbookProvider.reset();

        // Five named fetchers go into one ParallelFetcher. The fetcher named sponsorDelay is this
        // screen, so its configured sleep runs as one of the tasks.
        deps.prefetcher.prefetch(new ParallelFetcher(new SingleFetcher("sponsorDelay", this),
                                                     new SingleFetcher("menu", deps.menuProvider),
                                                     new SingleFetcher("pages", deps.pageProvider),
                                                     new SingleFetcher("local notifications", deps.localNotificationProvider),
                                                     new SingleFetcher("passbook download", deps.passbookProvider)));

        // The callback is constructed here, so its two-second minimum counts from after the
        // prefetch call has returned.
        deps.prefetcher.exchangeCallback(new LoadingPrefetcherCallback(factory, handler));
    }

    @Override
    public void prefetch(PrefetchableCallback callback)
    {
        try {
            // Sleeps for loading_screen_delay milliseconds on whatever thread calls prefetch. A
            // non-numeric setting makes parseInt throw NumberFormatException before
            // callback.finish is reached.
            Thread.sleep(Integer.parseInt(Settings.get("loading_screen_delay")));
        } catch (InterruptedException ex) { }

        // Reached even after an interrupted sleep, because InterruptedException is caught above.
        callback.finish();
    }

    @Override
    public void reset(){

    }
}
