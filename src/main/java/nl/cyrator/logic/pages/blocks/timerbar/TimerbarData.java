package nl.cyrator.logic.pages.blocks.timerbar;

/**
 * A TimerbarData
 * holds data for a timer.
 */
public class TimerbarData {
    /**
     * Seconds since 1970, not milliseconds; the block multiplies by 1000 before formatting.
     */
    public final long start;
    public final long end;
    /**
     * Never null when built by the factory; an absent option gives the empty string.
     */
    public final String customClass;

    /**
     * Constructs TimerData.
     *
     * @param start long
     * 							seconds from 1970 when starting.
     * @param end long
     * 					        seconds from 1970 when ending.
     * @param customClass String
     * 							custom theming class.
     */
    public TimerbarData(long start, long end, String customClass) {
        this.start = start;
        this.end = end;
        this.customClass = customClass;
    }
}
