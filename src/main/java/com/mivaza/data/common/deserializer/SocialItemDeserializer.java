/*
 * Turns a wrapper JSON object carrying a "network" tag and a "data" payload into a FeedItem. The
 * tag picks the concrete class, and the payload is then parsed with a private Gson instance. An
 * unknown tag, a missing field or any exception during parsing gives null instead of an error.
 */
package com.mivaza.data.common.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.mivaza.instagram.feed.FeedItem;
import com.mivaza.instagram.model.InstagramItem;

import java.lang.reflect.Type;

public class SocialItemDeserializer implements JsonDeserializer<FeedItem> {

    /**
     * A plain Gson has no custom deserializers registered, so parsing the payload never calls back
     * into this class.
     */
    private Gson gson = new Gson();

    @Override public FeedItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // A JSON element that is not an object makes getAsJsonObject throw, and the catch
            // below then returns null.
            return parseItem(json.getAsJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private FeedItem parseItem(JsonObject object) {
        if (object.has("network") && object.has("data")) {
            String network = object.get("network").getAsString();
            // The match is case-sensitive: "INSTAGRAM" selects InstagramItem, but "instagram"
            // falls through to return null.
            switch (network) {
                case "INSTAGRAM":
                    return gson.fromJson(object.getAsJsonObject("data"), InstagramItem.class);
                case "TWITTER":
                    return gson.fromJson(object.getAsJsonObject("data"),
                            com.mivaza.model.twitter.TwitterItem.class);
            }
        }
        return null;
    }
}
