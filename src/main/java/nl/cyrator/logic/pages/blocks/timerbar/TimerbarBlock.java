/*
 * Builds a timer bar content block from a start and end time given in Unix seconds. createContent
 * gets the view from the runtime factory, themes it, and shows the formatted times and elapsed
 * fraction. It then starts a once-a-minute TimerBarBlockUpdateTask refresh chain on a Timer shared
 * by all timer bar blocks. Time strings follow the timeformat and timezone settings.
 */
package nl.cyrator.logic.pages.blocks.timerbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.settings.Settings;

/**
 * A TimerbarBlock
 * creates a TimerbarView
 * from a factory.
 */
public class TimerbarBlock implements ContentBlock {
    private static final long serialVersionUID = 4314374778413164150L;
    /**
     * One static Timer thread serves every timer bar block, and each created view adds its own
     * task chain to it.
     */
    private static java.util.Timer timer = new java.util.Timer("Timer: Timerbar block");
    private final transient TimerbarDependencies deps;
    private final transient TimerbarData data;

    /**
     * Constructs a TimerbarBlock.
     *
     * @param deps TimerbarDependencies
     * 							dependencies for this block.
     * @param data TimerbarData
     * 							data for this timer block.
     */
    public TimerbarBlock(TimerbarDependencies deps, TimerbarData data) {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(RuntimeDependencies runDeps) {
        TimerbarView view = (TimerbarView) runDeps.factory.createTimerbarFactory().createView();
        view.applyTheme(new TimerbarTheming(deps.themingProvider, data.customClass));
        view.showTimes(getStartTime(), getEndTime());
        view.showFraction(getPastFraction());
        timer.schedule(new TimerBarBlockUpdateTask(timer, runDeps, view, this),1000 * 60);
        return view;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "timerbar";
    }

    protected String getStartTime() {
        // Settings are read on every call, so a change of format or timezone shows at the next
        // minute's refresh.
        Date date = new Date(data.start*1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat(Settings.get("timeformat"));
        sdf.setTimeZone(TimeZone.getTimeZone(Settings.get("timezone")));
        String time = sdf.format(date);
        // Lowercasing applies to the whole formatted string, not only the AM/PM marker.
        if("true".equals(Settings.get("ap_pm_lowercase"))) return time.toLowerCase();
        else return time;
    }

    protected String getEndTime() {
        Date date = new Date(data.end*1000L);
        SimpleDateFormat sdf = new SimpleDateFormat(Settings.get("timeformat"));
        sdf.setTimeZone(TimeZone.getTimeZone(Settings.get("timezone")));
        String time = sdf.format(date);
        if("true".equals(Settings.get("ap_pm_lowercase"))) return time.toLowerCase();
        else return time;
    }

    /**
     * Clamped to 0 before start and 1 after end; for example start 1000, end 1600 and now 1150
     * give 150 / 600 = 0.25.
     */
    protected float getPastFraction() {
        long now = System.currentTimeMillis() / 1000;
        if (now < data.start) return 0f;
        if (now > data.end) return 1f;
        return (float)(now - data.start) / (float)(data.end - data.start);
    }
}
