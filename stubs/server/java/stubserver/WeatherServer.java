/*
 * Stand-in for the OpenWeatherMap server (test/dev only): answers /data/2.5/weather and
 * /data/2.5/forecast for the asked coordinates, computed from the weather part of the seed
 * (nearest station, its mean temperature and daily swing, a condition cycle by day). Not part of
 * the app.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

final class WeatherServer {

    private final GoruApiServer seedOwner;

    WeatherServer(GoruApiServer seedOwner) {
        this.seedOwner = seedOwner;
    }

    void handle(Http.Req req) throws IOException {
        if (!"GET".equals(req.method)) {
            owmError(req, 405, "Method not allowed");
            return;
        }
        String p = req.path;
        boolean current = p.equals("/data/2.5/weather");
        boolean forecast = p.equals("/data/2.5/forecast");
        if (!current && !forecast) {
            owmError(req, 404, "Internal error: 404");
            return;
        }
        String appId = req.q("appid");
        if (appId == null || appId.trim().isEmpty()) {
            owmError(req, 401, "Invalid API key. Please see http://openweathermap.org/faq#error401 for more info.");
            return;
        }
        Double lat = num(req.q("lat"));
        Double lon = num(req.q("lon"));
        if (lat == null || lon == null || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            owmError(req, 400, "Nothing to geocode");
            return;
        }
        boolean imperial = "imperial".equals(req.q("units"));
        boolean kelvin = req.q("units") == null || "standard".equals(req.q("units"));
        JsonObject weather = seedOwner.seedWeather();
        JsonObject station = nearest(weather.getAsJsonArray("stations"), lat, lon);
        long now = Http.nowMillis() / 1000L;
        if (current) {
            Http.sendJson(req.exchange, 200, currentJson(weather, station, lat, lon, now, imperial, kelvin));
        } else {
            int cnt = 40;
            Double c = num(req.q("cnt"));
            if (c != null && c > 0) {
                cnt = (int) Math.min(40, c.intValue());
            }
            Http.sendJson(req.exchange, 200, forecastJson(weather, station, lat, lon, now, cnt, imperial, kelvin));
        }
    }

    private void owmError(Http.Req req, int status, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("cod", status);
        o.addProperty("message", message);
        Http.sendJson(req.exchange, status, o);
    }

    private static Double num(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject nearest(JsonArray stations, double lat, double lon) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : stations) {
            JsonObject s = e.getAsJsonObject();
            double d = GoruApiServer.distanceKm(lat, lon, s.get("lat").getAsDouble(), s.get("lon").getAsDouble());
            if (d < bestD) {
                bestD = d;
                best = s;
            }
        }
        return best;
    }

    /** Local solar hour at the given longitude for an epoch second. */
    private static double localHour(long epoch, double lon) {
        double h = ((epoch % 86400L) / 3600.0) + lon / 15.0;
        h = h % 24.0;
        return h < 0 ? h + 24.0 : h;
    }

    private static double celsiusAt(JsonObject station, double lat, double lon, long epoch) {
        // Temperature comes from the seed, not from observations: base_temp 20 and swing 5 give 25
        // C at 15:00 local solar time at the station's latitude, then 0.6 C less per degree of
        // latitude away from it.
        double base = station.get("base_temp").getAsDouble();
        double swing = station.get("swing").getAsDouble();
        double h = localHour(epoch, lon);
        // warmest at 15:00 local, coolest at 03:00
        double t = base + swing * Math.sin(2 * Math.PI * (h - 9.0) / 24.0);
        // cooler away from the station: 0.6 C per degree of latitude
        t -= 0.6 * Math.abs(lat - station.get("lat").getAsDouble());
        return Math.round(t * 100.0) / 100.0;
    }

    private static JsonObject condition(JsonObject weather, double lat, double lon, long epoch) {
        JsonArray cycle = weather.getAsJsonArray("cycle");
        long day = (long) Math.floor((epoch + lon / 15.0 * 3600.0) / 86400.0);
        long slot = (long) (localHour(epoch, lon) / 6.0);
        long seed = day * 31 + slot * 3 + Math.round(lat * 10) * 13 + Math.round(lon * 10) * 17;
        int idx = (int) (((seed % cycle.size()) + cycle.size()) % cycle.size());
        JsonObject c = cycle.get(idx).getAsJsonObject();
        double h = localHour(epoch, lon);
        boolean dayTime = h >= 7.0 && h < 19.0;
        JsonObject w = new JsonObject();
        w.addProperty("id", c.get("id").getAsInt());
        w.addProperty("main", c.get("main").getAsString());
        w.addProperty("description", c.get("description").getAsString());
        w.addProperty("icon", c.get("icon").getAsString() + (dayTime ? "d" : "n"));
        return w;
    }

    private static double unit(double celsius, boolean imperial, boolean kelvin) {
        double v = imperial ? celsius * 9.0 / 5.0 + 32.0 : kelvin ? celsius + 273.15 : celsius;
        return Math.round(v * 100.0) / 100.0;
    }

    private static JsonObject main(JsonObject station, double lat, double lon, long epoch, boolean imperial,
        boolean kelvin, int humidity) {
        double t = celsiusAt(station, lat, lon, epoch);
        JsonObject m = new JsonObject();
        m.addProperty("temp", unit(t, imperial, kelvin));
        m.addProperty("feels_like", unit(t + 2.5, imperial, kelvin));
        m.addProperty("temp_min", unit(t - 1.0, imperial, kelvin));
        m.addProperty("temp_max", unit(t + 1.0, imperial, kelvin));
        // Pressure is always 1009, feels_like always temp plus 2.5 C and humidity only 94, 70 or
        // 78 by condition id, whatever the place.
        m.addProperty("pressure", 1009);
        m.addProperty("humidity", humidity);
        return m;
    }

    private static int humidity(JsonObject cond) {
        int id = cond.get("id").getAsInt();
        return id < 300 || (id >= 500 && id < 600) ? 94 : id == 721 ? 70 : 78;
    }

    private JsonObject currentJson(JsonObject weather, JsonObject station, double lat, double lon, long now,
        boolean imperial, boolean kelvin) {
        JsonObject o = new JsonObject();
        JsonObject coord = new JsonObject();
        coord.addProperty("lon", lon);
        coord.addProperty("lat", lat);
        o.add("coord", coord);
        JsonObject cond = condition(weather, lat, lon, now);
        JsonArray w = new JsonArray();
        w.add(cond);
        o.add("weather", w);
        o.addProperty("base", "stations");
        o.add("main", main(station, lat, lon, now, imperial, kelvin, humidity(cond)));
        o.addProperty("visibility", cond.get("id").getAsInt() == 721 ? 3000 : 10000);
        JsonObject wind = new JsonObject();
        // Wind is fixed at 2.6 from 140 degrees for every place and time, and is not converted
        // when units=imperial.
        wind.addProperty("speed", 2.6);
        wind.addProperty("deg", 140);
        o.add("wind", wind);
        o.addProperty("dt", now);
        JsonObject sys = new JsonObject();
        sys.addProperty("country", station.get("country").getAsString());
        // Sunrise and sunset are always 07:00 and 19:00 local solar time on the current local day,
        // with no change for season or latitude.
        long midnight = now - (long) (localHour(now, lon) * 3600);
        sys.addProperty("sunrise", midnight + 7 * 3600);
        sys.addProperty("sunset", midnight + 19 * 3600);
        o.add("sys", sys);
        // The offset is whole hours from longitude: lon 139.7 gives round(9.31) = 9, so 32400
        // seconds, rather than the area's actual time zone.
        o.addProperty("timezone", (int) Math.round(lon / 15.0) * 3600);
        o.addProperty("id", station.get("id").getAsInt());
        o.addProperty("name", station.get("name").getAsString());
        o.addProperty("cod", 200);
        return o;
    }

    private JsonObject forecastJson(JsonObject weather, JsonObject station, double lat, double lon, long now,
        int cnt, boolean imperial, boolean kelvin) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = new JsonObject();
        o.addProperty("cod", "200");
        o.addProperty("message", 0);
        o.addProperty("cnt", cnt);
        JsonArray list = new JsonArray();
        long start = (now / 10800L + 1) * 10800L;
        for (int i = 0; i < cnt; i++) {
            long dt = start + i * 10800L;
            JsonObject item = new JsonObject();
            item.addProperty("dt", dt);
            JsonObject cond = condition(weather, lat, lon, dt);
            JsonObject main = main(station, lat, lon, dt, imperial, kelvin, humidity(cond));
            item.add("main", main);
            // the daily-forecast shape ("temp": {"day": ...}) too, which the app's DailyWeather maps
            JsonObject temp = new JsonObject();
            long localNoon = dt - (long) (localHour(dt, lon) * 3600) + 13 * 3600;
            temp.addProperty("day", unit(celsiusAt(station, lat, lon, localNoon), imperial, kelvin));
            temp.addProperty("min", main.get("temp_min").getAsDouble());
            temp.addProperty("max", main.get("temp_max").getAsDouble());
            item.add("temp", temp);
            JsonArray w = new JsonArray();
            w.add(cond);
            item.add("weather", w);
            JsonObject clouds = new JsonObject();
            clouds.addProperty("all", cond.get("id").getAsInt() == 800 ? 5 : 60);
            item.add("clouds", clouds);
            item.addProperty("dt_txt", fmt.format(new Date(dt * 1000L)));
            list.add(item);
        }
        o.add("list", list);
        JsonObject city = new JsonObject();
        city.addProperty("id", station.get("id").getAsInt());
        city.addProperty("name", station.get("name").getAsString());
        JsonObject coord = new JsonObject();
        coord.addProperty("lat", lat);
        coord.addProperty("lon", lon);
        city.add("coord", coord);
        city.addProperty("country", station.get("country").getAsString());
        city.addProperty("timezone", (int) Math.round(lon / 15.0) * 3600);
        o.add("city", city);
        return o;
    }
}
