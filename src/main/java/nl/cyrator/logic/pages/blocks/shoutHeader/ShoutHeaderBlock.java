/*
 * Content block that shows a title, a subtitle and a "how long ago" label for a timestamp held in
 * seconds. createContent builds the view through the factory, themes it, fills it, and schedules a
 * ShoutHeaderRelativeAtTask on a shared static Timer; that task rewrites the label by calling
 * getRelativeAt again. getRelativeAt sorts the age into fixed English phrases, switches to Dutch
 * when lang is exactly "NL", and after two days formats the date with the configured pattern and
 * time zone. deps and data are transient, so serialization does not write them.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.settings.Settings;

public class ShoutHeaderBlock implements ContentBlock
{
    private static final long serialVersionUID = -5952029705936583838L;

    /**
     * One Timer thread is shared by every shout header block, and each created view adds its own
     * chain of tasks to it.
     */
    private static Timer timer = new Timer("Timer: shout header");

    private final transient ShoutHeaderDependencies deps;
    private final transient ShoutHeaderData data;

    public ShoutHeaderBlock(ShoutHeaderDependencies deps, ShoutHeaderData data)
    {
        this.deps = deps;
        this.data = data;
    }

    public BlockView createContent(RuntimeDependencies dependencies)
    {
        ShoutHeaderView view = (ShoutHeaderView) dependencies.factory.createShoutHeaderFactory().createView();

        view.applyTheme(new ShoutHeaderTheming(deps.themingProvider, data.customClass));
        view.showContent(data.title, data.subtitle);
        view.showAt(getRelativeAt());

        // 1000 * 30 is in milliseconds, so the first label update comes 30 seconds after the view
        // is built.
        timer.schedule(new ShoutHeaderRelativeAtTask(timer, dependencies.handler, this, view), 1000 * 30);

        return view;
    }

    public String getRelativeAt()
    {
        // The current time in whole epoch seconds, the same unit as data.at.
        long seconds = System.currentTimeMillis() / 1000;
        String when = "a few seconds ago";

        // Most bounds lie halfway between two labels, so the age rounds to the nearest one. For
        // example, an age of 200 seconds is under 210 and reads "two minutes ago", while 220
        // seconds reads "five minutes ago". A timestamp in the future gives a negative age and
        // lands in this branch.
        if (seconds - data.at < 30)
        {
            // equals is case-sensitive, so "nl" keeps the English text; the factory sets lang to
            // "" when it is missing.
            if (data.lang.equals("NL"))
            {
                when = "een paar seconden geleden";
            }
        }
        else if (seconds - data.at < 90)
        {
            when = "a minute ago";

            if (data.lang.equals("NL"))
            {
                when = "een minuut geleden";
            }
        }
        else if (seconds - data.at < 210)
        {
            when = "two minutes ago";

            if (data.lang.equals("NL"))
            {
                when = "twee minuten geleden";
            }
        }
        else if (seconds - data.at < 450)
        {
            when = "five minutes ago";

            if (data.lang.equals("NL"))
            {
                when = "vijf minuten geleden";
            }
        }
        else if (seconds - data.at < 750)
        {
            when = "ten minutes ago";

            if (data.lang.equals("NL"))
            {
                when = "tien minuten geleden";
            }
        }
        else if (seconds - data.at < 1350)
        {
            when = "fifteen minutes ago";

            if (data.lang.equals("NL"))
            {
                when = "vijftien minuten geleden";
            }
        }
        else if (seconds - data.at < 2700)
        {
            when = "half an hour ago";

            if (data.lang.equals("NL"))
            {
                when = "een half uur geleden";
            }
        }
        else if (seconds - data.at < 5400)
        {
            when = "an hour ago";

            if (data.lang.equals("NL"))
            {
                when = "een uur geleden";
            }
        }
        else if (seconds - data.at < 9000)
        {
            when = "two hours ago";

            if (data.lang.equals("NL"))
            {
                when = "twee uur geleden";
            }
        }
        else if (seconds - data.at < 16200)
        {
            when = "three hours ago";

            if (data.lang.equals("NL"))
            {
                when = "drie uur geleden";
            }
        }
        else if (seconds - data.at < 32400)
        {
            when = "six hours ago";

            if (data.lang.equals("NL"))
            {
                when = "zes uur geleden";
            }
        }
        else if (seconds - data.at < 64800)
        {
            when = "twelve hours ago";

            if (data.lang.equals("NL"))
            {
                when = "twaalf uur geleden";
            }
        }
        else if (seconds - data.at < 172800)
        {
            // Covers ages from 18 hours up to two days.
            when = "a day ago";

            if (data.lang.equals("NL"))
            {
                when = "een dag geleden";
            }
        }
        else
        {
            // For anything older than two days, shows the absolute date instead. data.at * 1000L
            // widens to long before multiplying, so the seconds do not overflow when converted to
            // milliseconds.
            SimpleDateFormat s = new SimpleDateFormat(Settings.get("datetimeformat"));
            s.setTimeZone(TimeZone.getTimeZone(Settings.get("timezone")));
            String format = s.format(new Date(data.at * 1000L));

            // Lowercases the whole formatted string, not just the AM/PM marker, and only when the
            // setting is the string "true".
            if ("true".equals(Settings.get("ap_pm_lowercase"))) {
                format = format.toLowerCase();
            }

            when = format;
        }

        return when;
    }

    public String getAlias()
    {
        return null;
    }

    public String getType()
    {
        return "shoutHeader";
    }
}
