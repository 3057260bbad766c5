/*
 * Holds finished JSON text, which only ObjectBuilder produces. The builder turns each value into a
 * Gson tree and collects the trees into one object.
 */
package org.cocos2dx.javascript.wrapper.js;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * JSON data for the script; its string is the JSON text.
 */
public class Json {
    private final String text;

    private Json(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    public static class ObjectBuilder {
        private static final Gson gson = new Gson();

        private final JsonObject object = new JsonObject();

        /**
         * Gson's default serialization applies: a null value becomes JSON null, and putting the
         * same key again replaces the earlier value.
         */
        public ObjectBuilder put(String key, Object value) {
            object.add(key, gson.toJsonTree(value));
            return this;
        }

        /**
         * Takes a snapshot of the text, so puts made after build leave an already built Json
         * unchanged.
         */
        public Json build() {
            return new Json(object.toString());
        }
    }
}
