/*
 * Headline record of strings and two flags that passes between screens as a Parcelable.
 * writeToParcel writes fourteen strings and then two ints, and the Parcel constructor reads them
 * back in the same order. CREATOR is what Android uses to rebuild an instance on the other side.
 * Every string starts empty, so a field that is never set travels as "" unless a setter stored
 * null.
 */
package com.ixrelor.nonui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One headline of a news channel, handed from the headlines list to its details screen.
 */
public class HeadlinesMessage implements Parcelable {
    /**
     * Android finds this field by the name CREATOR when it rebuilds a message from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new HeadlinesMessageCreator();

    private String title = "", author = "", categoryName = "", domain = "", url = "", shortUrl = "",
            sourceLogo = "", redirectUrl = "", snippet = "", datePublished = "", imageUrl = "",
            storyId = "", source = "", type = "";
    private boolean timestamp, isNative;

    public HeadlinesMessage() {
    }

    /**
     * Reads must match writeToParcel field for field; a new field has to go in at the same place
     * in both.
     */
    HeadlinesMessage(Parcel in) {
        title = in.readString();
        author = in.readString();
        categoryName = in.readString();
        domain = in.readString();
        url = in.readString();
        shortUrl = in.readString();
        sourceLogo = in.readString();
        redirectUrl = in.readString();
        snippet = in.readString();
        datePublished = in.readString();
        imageUrl = in.readString();
        storyId = in.readString();
        source = in.readString();
        type = in.readString();
        // The booleans travel as ints: 1 reads as true and any other value as false.
        timestamp = in.readInt() == 1;
        isNative = in.readInt() == 1;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order here sets the wire layout that the Parcel constructor depends on.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(author);
        out.writeString(categoryName);
        out.writeString(domain);
        out.writeString(url);
        out.writeString(shortUrl);
        out.writeString(sourceLogo);
        out.writeString(redirectUrl);
        out.writeString(snippet);
        out.writeString(datePublished);
        out.writeString(imageUrl);
        out.writeString(storyId);
        out.writeString(source);
        out.writeString(type);
        out.writeInt(timestamp ? 1 : 0);
        out.writeInt(isNative ? 1 : 0);
    }

    /** Hours since publication, as the headlines list shows it. */
    public String getAgoText() {
        // The text is hoursSince's result followed directly by "hours ago".
        return Global.hoursSince(datePublished) + "hours ago";
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setAuthor(String author) { this.author = author; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public void setDomain(String domain) { this.domain = domain; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public void setShortUrl(String shortUrl) { this.shortUrl = shortUrl; }
    public String getSourceLogo() { return sourceLogo; }
    public void setSourceLogo(String sourceLogo) { this.sourceLogo = sourceLogo; }
    public void setRedirectUrl(String redirectUrl) { this.redirectUrl = redirectUrl; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public String getDatePublished() { return datePublished; }
    public void setDatePublished(String datePublished) { this.datePublished = datePublished; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setStoryId(String storyId) { this.storyId = storyId; }
    public void setTimestamp(boolean timestamp) { this.timestamp = timestamp; }
    /** A native story is shown in the app's own details screen, others in the web view. */
    public boolean isNative() { return isNative; }
    public void setNative(boolean isNative) { this.isNative = isNative; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public void setType(String type) { this.type = type; }
}
