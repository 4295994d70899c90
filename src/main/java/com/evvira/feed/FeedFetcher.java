package com.evvira.feed;

import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an XML feed: each element named by the item key becomes a map of the wanted child
 * elements' text, appended to the list given (a missing field is "").
 */
public class FeedFetcher extends DefaultHandler {

    private final List fields;
    private final String itemKey;
    private final ArrayList items;
    private HashMap row;
    private final StringBuilder text = new StringBuilder();

    public FeedFetcher(String[] fields, String itemKey, ArrayList items) {
        this.fields = Arrays.asList(fields);
        this.itemKey = itemKey;
        this.items = items != null ? items : new ArrayList();
    }

    public ArrayList getItems() {
        return items;
    }

    public void load(String url) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setConnectTimeout(20000);
        try (InputStream in = con.getInputStream()) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, this);
        } finally {
            con.disconnect();
        }
    }

    /** An entity that names a file or address outside the feed is read as empty, not fetched. */
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equals(itemKey)) {
            row = new HashMap();
            for (Object field : fields) {
                row.put(field, "");
            }
        }
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if (row == null) {
            return;
        }
        if (qName.equals(itemKey)) {
            items.add(row);
            row = null;
        } else if (fields.contains(qName)) {
            row.put(qName, text.toString().trim());
        }
    }
}
