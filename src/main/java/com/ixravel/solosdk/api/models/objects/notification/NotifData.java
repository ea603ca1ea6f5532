/*
 * Holds a notification's texts and times: the title and message are Translated, and the times are
 * kept as unparsed strings.
 */
package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.Translated;

/** The content of a notification: the attributes of a "notifications" resource. */
public class NotifData {
    /**
     * Null when missing; getValue picks the language and falls back to English.
     */
    private Translated title;
    private Translated message;
    @SerializedName("image-uri")
    private String imageUri;
    @SerializedName("created-at")
    private String createdAt;
    /**
     * Null when the key is absent, and this class doesn't parse it.
     */
    @SerializedName("read-at")
    private String readAt;

    public Translated getTitle() {
        return title;
    }

    public Translated getMessage() {
        return message;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getReadAt() {
        return readAt;
    }
}
