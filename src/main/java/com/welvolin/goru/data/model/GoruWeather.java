/*
 * Builds a compact weather summary from two weather responses: an integer temperature and a today
 * icon from the current conditions, plus a tomorrow icon from the second daily entry when one
 * exists. Icon codes are translated through a static map that the constructor fills before its
 * first lookup, so every construction writes the same entries into that shared map again.
 * cachedTime is left null by the constructor and only set through its setter.
 */
package com.welvolin.goru.data.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDateTime;

public class GoruWeather {
    int temperatureInDegree;
    String todayWeatherIcon;
    String tomorrowWeatherIcon;
    LocalDateTime cachedTime;

    static Map<String, String> weatherIconMap = new HashMap<>();

    public GoruWeather(OpenWeatherMapWeather openWeatherMapWeather, CurrentWeather currentWeather) {
        weatherIconMap.put("01d", "\uF00D");
        weatherIconMap.put("02d", "\uF002");
        weatherIconMap.put("03d", "\uF041");
        weatherIconMap.put("04d", "\uF013");
        weatherIconMap.put("09d", "\uF019");
        weatherIconMap.put("10d", "\uF008");
        weatherIconMap.put("11d", "\uF01D");
        weatherIconMap.put("13d", "\uF01B");
        weatherIconMap.put("50d", "\uF063");

        weatherIconMap.put("01n", "\uF02E");
        weatherIconMap.put("02n", "\uF086");
        weatherIconMap.put("03n", "\uF041");
        weatherIconMap.put("04n", "\uF013");
        weatherIconMap.put("09n", "\uF019");
        weatherIconMap.put("10n", "\uF028");
        weatherIconMap.put("11n", "\uF01D");
        weatherIconMap.put("13n", "\uF01B");
        weatherIconMap.put("50n", "\uF063");

        // The cast truncates toward zero, so 27.9 becomes 27 and -3.7 becomes -3.
        temperatureInDegree = (int) currentWeather.getCurrentWeatherMainInfo().getTemp();

        // Requires at least one weather item, because get(0) on an empty list throws.
        todayWeatherIcon = mapOpenWeatherIcon(currentWeather.getWeatherItems().get(0).getIcon());

        List<DailyWeather> dailyWeathers = openWeatherMapWeather.getDailyWeather();

        // Index 1 is taken as tomorrow; with a null list or fewer than two entries the tomorrow
        // icon stays null.
        if (dailyWeathers != null && dailyWeathers.size() >= 2) {
            DailyWeather tomorrowWeather = dailyWeathers.get(1);
            tomorrowWeatherIcon = mapOpenWeatherIcon(tomorrowWeather.getWeatherItem().getIcon());
        }
    }

    /**
     * An unknown or null code falls back to the same glyph string stored for 03d and 03n.
     */
    private String mapOpenWeatherIcon(String weatherIcon) {
        String iconUnicode = weatherIconMap.get(weatherIcon);
        if (iconUnicode == null) {
            iconUnicode = "\uF041";
        }
        return iconUnicode;
    }

    public int getTemperatureInDegree() {
        return temperatureInDegree;
    }

    public void setTemperatureInDegree(int temperatureInDegree) {
        this.temperatureInDegree = temperatureInDegree;
    }

    public String getTodayWeatherIcon() {
        return todayWeatherIcon;
    }

    public void setTodayWeatherIcon(String todayWeatherIcon) {
        this.todayWeatherIcon = todayWeatherIcon;
    }

    public String getTomorrowWeatherIcon() {
        return tomorrowWeatherIcon;
    }

    public void setTomorrowWeatherIcon(String tomorrowWeatherIcon) {
        this.tomorrowWeatherIcon = tomorrowWeatherIcon;
    }

    public LocalDateTime getCachedTime() {
        return cachedTime;
    }

    public void setCachedTime(LocalDateTime cachedTime) {
        this.cachedTime = cachedTime;
    }
}
