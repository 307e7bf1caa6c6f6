// Stand-in for Minecraft's ServerLevel: its time of day and weather.
package net.minecraft.server.level;

public class ServerLevel {
    public long dayTime;
    public int clearWeatherTime;
    public int weatherTime;
    public boolean raining;
    public boolean thundering;

    public void setDayTime(long time) {
        dayTime = time;
    }

    /**
     * The game sets both rain and thunder time from weatherTime.
     */
    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearTime;
        this.weatherTime = weatherTime;
        this.raining = raining;
        this.thundering = thundering;
    }
}
