/*
 * Holds one feed URL, parsed when the parser is built, and opens a new connection stream for
 * subclasses. Both steps turn checked failures into unchecked RuntimeExceptions.
 */
package com.ixrelor.feed;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public abstract class BaseFeedParser implements FeedSource {

	   private final URL url;
	   
	  
	  protected BaseFeedParser(String feedUrl){
	    try {
			this.url = new URL(feedUrl);
		} catch (MalformedURLException e) {
			 throw new RuntimeException("BasefeedParser wrong url /n"+e);
		    }
	  }

	  /**
	   * Each call opens a new connection, so every getItems run fetches the feed again.
	   */
	  protected InputStream openStream(){
	    try{
	    	URLConnection conn = url.openConnection();
	      return conn.getInputStream();
	    }catch(IOException e){
	        throw new RuntimeException("connection failed IO exp "+e);
	    }
	  }
}
