/*
 * Measures time since a start point on the elapsedRealtime clock, which keeps counting through
 * device sleep, and formats durations as strings in the unit chosen at construction. formatCurrent
 * derives a live value from startTime and offset, while formatElapsed only formats whatever
 * setElapsed last stored.
 */
package app.prefs.timing;

import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 用时统计计时器
 */
public class ElapsedTimer {
    public final TimeUnit unit;
    public long startTime;
    public long offset;
    /**
     * Stays 0 until setElapsed is called; formatCurrent never writes it, since it uses a local of
     * the same name.
     */
    public long elapsed;

    public ElapsedTimer(TimeUnit unit) {
        startTime = SystemClock.elapsedRealtime();
        offset = 0L;
        this.unit = unit;
    }

    /**
     * 获取当前时间至{@link #startTime} 时间间隔，计算方式为 <br/>
     * <code> elapsedRealtime() - {@link #startTime} + {@link #offset}</code>
     *
     * @return 按时间单位换算后的字符串
     */
    public String formatCurrent() {
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        elapsed += offset;
        return formatDuration(elapsed);
    }

    /**
     * 获取记录的耗时
     *
     * @return 耗时
     */
    public String formatElapsed() {
        return formatDuration(elapsed);
    }

    /**
     * 修改起始时间
     *
     * @param startTime 新起始时间
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * 修改最终计算结果的偏移值
     *
     * @param offset 偏移值，不修改{@link #startTime }
     */
    public void setOffset(long offset) {
        this.offset = offset;
    }

    /**
     * 注册所需记录的时间
     *
     * @param elapsed 需要记录的时间
     */
    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    /**
     * 获取起始时间
     *
     * @return 毫秒
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 获取偏移值
     *
     * @return 毫秒
     */
    public long getOffset() {
        return offset;
    }

    /**
     * 获取记录的时长
     *
     * @return 毫秒
     */
    public long getElapsed() {
        return elapsed;
    }

    /**
     * 指定时间单位，换算时长值为字符串，精确到小数点后3位
     *
     * @param time 毫秒
     */
    public String formatDuration(long time) {

        try {
            // Negative input yields "0"; input over 24 hours is clamped to exactly 86,400,000 ms
            // and formatted again, so with SECONDS it shows "86400.000".
            if (time < 0) {
                return String.valueOf(0);
            }
            if (time > 24 * 3600 * 1000) {
                return formatDuration(24 * 3600 * 1000);
            }
            float value;
            // Units other than the four handled here, such as NANOSECONDS, fall through to the raw
            // millisecond value; for example 90,000 ms with MINUTES gives 1.5, printed as "1.500".
            if (unit == TimeUnit.MILLISECONDS) {
                value = time;
            } else if (unit == TimeUnit.SECONDS) {
                value = time / 1000F;
            } else if (unit == TimeUnit.MINUTES) {
                value = time / 1000F / 60;
            } else if (unit == TimeUnit.HOURS) {
                value = time / 1000F / 60 / 60;
            } else {
                value = time;
            }

            // Locale.CHINA fixes the decimal separator as a period whatever the device locale is.
            return value < 0 ? String.valueOf(0) : String.format(Locale.CHINA, "%.3f", value);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return String.valueOf(0);

    }
}
