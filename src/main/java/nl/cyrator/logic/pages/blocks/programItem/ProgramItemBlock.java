/*
 * Renders one program item row. It formats the start time and an optional end time in the
 * configured time format and zone, then fills and themes a ProgramItemView. It turns on the
 * subscription mark and the arrow when the data and page context ask for them. With delayedCheck
 * set, it also runs ProgramItemCheckApiCall on the shared executor and blocks until that call
 * finishes before returning the view.
 */
package nl.cyrator.logic.pages.blocks.programItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.programItem.api.ProgramItemCheckApiCall;
import nl.cyrator.logic.settings.Settings;

public class ProgramItemBlock implements ContentBlock
{

    private static final long serialVersionUID = 6373449912880304092L;
    private final transient ProgramItemDependencies deps;
    private final transient ProgramItemData data;
    private final String alias;

    public ProgramItemBlock(ProgramItemDependencies deps, String alias, ProgramItemData data)
    {
        this.deps = deps;
        this.data = data;
        this.alias = alias;
    }


    @Override
    public BlockView createContent(RuntimeDependencies dependencies)
    {
        ProgramItemView view = (ProgramItemView) dependencies.factory.createProgramItemFactory().createView();
        SimpleDateFormat df = new SimpleDateFormat(Settings.get("timeformat"));
        String timezone = Settings.get("timezone");
        // TimeZone.getTimeZone returns GMT for an unknown id, so a bad timezone setting shifts the
        // times instead of failing.
        df.setTimeZone(TimeZone.getTimeZone(timezone));

        // times are stored in seconds
        String start = df.format(new Date(data.startTime * 1000L));
        // Only the exact setting "true" turns on lowercasing, and a missing setting compares
        // false; for example, "8:00 PM" becomes "8:00 pm".
        if ("true".equals(Settings.get("ap_pm_lowercase")))
        {
            start = start.toLowerCase();
        }

        String end = "";
        // An endTime of 0 or less leaves end as an empty string for the view.
        if (data.endTime > 0)
        {
            end = df.format(new Date(data.endTime * 1000L));
            if ("true".equals(Settings.get("ap_pm_lowercase")))
            {
                end = end.toLowerCase();
            }
        }

        view.showContent(data.title, data.subTitle, data.subsubTitle, deps.imageProvider.provide(data.subsubTitleIcon), deps.imageProvider.provide(data.subsubTitleContactIcon), start, end);
        view.applyTheme(new ProgramItemTheming(deps.themingProvider, data.customClass));

        if (data.subscribed)
        {
            view.enableSubscription();
        }

        if (dependencies.context.isNavigational())
        {
            view.enableArrow();
        }
        
        if (data.delayedCheck)
        {
            Future future = InvitadoApplication.executors.submit(new ProgramItemCheckApiCall(alias, dependencies.handler, view));
            try
            {
                // get() holds this thread until the check call completes; its failures are only
                // printed, and the view is still returned.
                future.get();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            catch (ExecutionException e)
            {
                e.printStackTrace();
            }
        }

        return view;
    }


    @Override
    public String getAlias()
    {
        return alias;
    }


    @Override
    public String getType()
    {
        return "programItem";
    }
}
