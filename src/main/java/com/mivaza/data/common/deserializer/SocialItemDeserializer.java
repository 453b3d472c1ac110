package com.mivaza.data.common.deserializer;

import c.c.b.f_2;
import c.c.b.j_2;
import c.c.b.k_2;
import c.c.b.l_2;
import c.c.b.o;

import com.mivaza.instagram.feed.FeedItem;
import com.mivaza.instagram.model.InstagramItem;

import java.lang.reflect.Type;

public class SocialItemDeserializer implements k_2<FeedItem> {

    private f_2 gson = new f_2();

    /**
     * Any failure is printed and turned into null, so callers get null items rather than an
     * exception.
     */
    @Override public FeedItem deserialize(l_2 json, Type typeOfT, j_2 context) {
        try {
            FeedItem item = parseItem(json.g());
            return item;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private FeedItem parseItem(o object) {
        // Both keys are required; a missing key or a network other than INSTAGRAM or TWITTER gives
        // null.
        if (object.t("network") && object.t("data")) {
            String network = object.r("network").j();
            // Matching is case-sensitive.
            switch (network) {
                case "INSTAGRAM":
                    return gson.g(object.s("data"), InstagramItem.class);
                case "TWITTER":
                    return gson.g(object.s("data"),
                            com.mivaza.model.twitter.TwitterItem.class);
            }
        }
        return null;
    }
}
