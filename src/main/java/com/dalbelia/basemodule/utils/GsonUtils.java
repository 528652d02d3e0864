/*
 * Converts between JSON and Java objects through one shared Gson instance, set up with a fixed
 * date pattern, unescaped HTML characters, lazily parsed numbers and a custom String adapter. The
 * String-based readers swallow parse errors and return a fallback. The Reader-based ones, which
 * read HttpResult envelopes, let Gson's exceptions reach the caller. ParameterizedTypeImpl builds
 * generic types such as HttpResult<List<T>> at runtime, since a Class argument alone cannot
 * express them.
 */
package com.dalbelia.basemodule.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.ToNumberPolicy;
import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.PageResult;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    /**
     * Numbers read into Object or untyped fields become lazily parsed numbers rather than Double,
     * so 3 is not turned into 3.0. Dates use the pattern year-month-day hour:minute:second.
     */
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").
            disableHtmlEscaping().
            setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).
            registerTypeAdapter(String.class, new StringConverter()).
            create();


    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * On a parse error or a null result (Gson returns null for empty input), this falls back to a
     * new instance from the no-argument constructor; if that also fails, null is returned.
     */
    public static <B> B fromJson(String json, Class<B> type) {
        B data = null;
        try {
            data = GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) {
            try {
                data = type.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
        return data;
    }


    /**
     * Never returns null: a parse failure or a null result gives a new empty ArrayList.
     */
    public static <B> List<B> fromJsonList(String json, Class<B> cls) {
        ParameterizedTypeImpl listType = new ParameterizedTypeImpl(List.class, new Class[]{cls});
        List<B> data = null;
        try {
            data = GSON.fromJson(json, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) data = new ArrayList<>();

        return data;
    }


    /**
     * Reads an HttpResult<T> envelope; parse errors are not caught here and go to the caller.
     */
    public static <T> HttpResult<T> fromJson(Reader reader, Class<T> type) {
        ParameterizedTypeImpl resultType = new ParameterizedTypeImpl(HttpResult.class, new Class[]{type});
        return GSON.fromJson(reader, resultType);
    }

    public static <T> HttpResult<List<T>> fromJsonList(Reader reader, Class<T> type) {
        ParameterizedTypeImpl listType = new ParameterizedTypeImpl(List.class, new Class[]{type});
        // Nesting two ParameterizedTypeImpl values describes HttpResult<List<T>>.
        ParameterizedTypeImpl resultType = new ParameterizedTypeImpl(HttpResult.class, new Type[]{listType});
        return GSON.fromJson(reader, resultType);
    }

    public static <T> HttpResult<PageResult<T>> fromJsonPagerList(Reader reader, Class<T> type) {
        ParameterizedTypeImpl pageType = new ParameterizedTypeImpl(PageResult.class, new Type[]{type});
        // Same nesting for HttpResult<PageResult<T>>.
        ParameterizedTypeImpl resultType = new ParameterizedTypeImpl(HttpResult.class, new Type[]{pageType});
        return GSON.fromJson(reader, resultType);
    }


    /**
     * Lets String fields accept non-string primitives: a JSON number 12 or boolean true is read as
     * the text 12 or true. An object or array makes getAsJsonPrimitive throw, which fails the
     * whole parse.
     */
    private static class StringConverter implements JsonSerializer<String>, JsonDeserializer<String> {

        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String value = json.getAsJsonPrimitive().getAsString();
            return value;
        }

        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            // Both a null reference and the literal text null are written as an empty string.
            if (src == null || "null".equals(src)) {
                return new JsonPrimitive("");
            } else {
                return new JsonPrimitive(src);
            }
        }
    }

    /**
     * Minimal ParameterizedType: a null owner marks it as a top-level generic type, and a null
     * argument array is replaced by an empty one.
     */
    private static class ParameterizedTypeImpl implements ParameterizedType {
        private final Class raw;
        private final Type[] args;

        public ParameterizedTypeImpl(Class raw, Type[] args) {
            this.raw = raw;
            this.args = args != null ? args : new Type[0];
        }

        @NonNull
        @Override
        public Type[] getActualTypeArguments() {
            return args;
        }

        @NonNull
        @Override
        public Type getRawType() {
            return raw;
        }

        @Nullable
        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
