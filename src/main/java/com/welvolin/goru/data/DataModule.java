/*
 * Supplies app-wide singletons: a Gson instance with LocalDateTime conversion, a default
 * OkHttpClient, and three @Named CacheStorage bindings that expose concrete storage classes under
 * the shared interface. The Gson instance writes LocalDateTime as epoch seconds and reads it back
 * from any of three formats. complete = false lets the module rely on bindings it does not
 * provide, such as the concrete storage classes.
 */
package com.welvolin.goru.data;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.squareup.okhttp.OkHttpClient;
import com.welvolin.goru.data.api.ApiModule;
import com.welvolin.goru.data.persistent.AppDataCacheStorage;
import com.welvolin.goru.data.persistent.CacheStorage;
import com.welvolin.goru.data.persistent.ContentCacheStorage;
import com.welvolin.goru.data.persistent.UserCacheStorage;

import dagger.Module;
import dagger.Provides;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import javax.inject.Named;
import javax.inject.Singleton;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

@Module(
    complete = false, library = true, includes = { ApiModule.class }
)
public class DataModule {

    // The deserializer and the serializer are registered separately for the same type, one for
    // each direction.
    @Provides @Singleton Gson provideGson() {
        return new GsonBuilder()
            .registerTypeAdapter(LocalDateTime.class, new DateDeserializer())
            .registerTypeAdapter(LocalDateTime.class, new DateSerializer())
            .create();
    }

    @Provides @Singleton OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    // All three overloads share one name and differ only by parameter type. The @Named value
    // decides which one a consumer receives, and the argument is returned as is.
    @Provides @Named("UserCacheStorage") @Singleton CacheStorage provideUserCacheStorage(UserCacheStorage storage) {
        return storage;
    }

    @Provides @Named("AppDataCacheStorage") @Singleton CacheStorage provideUserCacheStorage(AppDataCacheStorage storage) {
        return storage;
    }

    @Provides @Named("ContentCacheStorage") @Singleton CacheStorage provideUserCacheStorage(ContentCacheStorage storage) {
        return storage;
    }

    private static class DateSerializer implements JsonSerializer<LocalDateTime> {
        @Override public JsonElement serialize(LocalDateTime src, Type typeOfSrc,
            JsonSerializationContext context) {
            // The date-time is read in the device's current zone, so the same value gives
            // different seconds on devices in different zones; sub-second parts are dropped.
            return new JsonPrimitive(src.atZone(ZoneId.systemDefault()).toInstant().getEpochSecond());
        }
    }

    private static class DateDeserializer implements JsonDeserializer<LocalDateTime> {
        @Override public LocalDateTime deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {

            // New formats are built on every call, so no SimpleDateFormat is shared between calls.
            // Both formats read text as GMT.
            SimpleDateFormat commonFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            commonFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setTimeZone(TimeZone.getTimeZone("GMT"));

            LocalDateTime localDateTime = null;
            // Tries a full timestamp with a literal Z, then a date-only string taken as midnight
            // GMT, then a number of epoch seconds. Any exception, not only ParseException, moves
            // on to the next attempt.
            try {
                localDateTime = getLocalDateTime(json, commonFormat);
            } catch (Exception e) {
                try {
                    localDateTime = getLocalDateTime(json, format);
                } catch (Exception e1) {
                    try {
                        // A JSON number such as 3600 fails both text parses and arrives here as
                        // one hour after the epoch, expressed in the device zone.
                        localDateTime = LocalDateTime.ofInstant(Instant.ofEpochSecond(json.getAsLong()),
                            ZoneId.systemDefault());
                    } catch (Exception e2) {
                        // no known format matched: leave the value null
                    }
                }
            }
            // Null when no format matched, so LocalDateTime fields filled by this Gson may be
            // null.
            return localDateTime;
        }

        @NonNull private LocalDateTime getLocalDateTime(JsonElement json,
            SimpleDateFormat commonFormat) throws ParseException {
            // Converts the parsed instant to a device-local date-time. getAsString throws for
            // arrays and objects, and the caller catches that.
            return LocalDateTime.ofInstant(
                Instant.ofEpochMilli(commonFormat.parse(json.getAsString()).getTime()),
                ZoneId.systemDefault());
        }
    }
}
