/*
 * Turns a duration in milliseconds into English text such as "2 hours, 5 minutes and 3 seconds
 * ago", naming only the non-zero units.
 */
package com.ixrelor.utility;

public class TimeAgoFormatter {
	public static String formatTimeAgo(long ms){
		StringBuffer text = new StringBuffer("");  
		// Anything under one second, negative values included, gives "0 seconds ago".
		if (ms >= 1000) {  
		    long days = ms / (1000 * 60 * 60 * 24);  
		    long rem = (ms % (1000 * 60 * 60 * 24));        
		    long hours = rem / (1000 * 60 * 60);  
		    rem = rem % (1000 * 60 * 60);  
		    long minutes =  rem / ( 1000 * 60);  
		    rem = rem % (1000 * 60);  
		    long seconds = rem / 1000;  
		 
		    if(days > 0){  
		        text.append(days).append(" day");  
		        // The comma is added only when at least a minute remains past whole days; 1 day
		        // plus 30 s reads "1 day and 30 seconds ago".
		        text.append((days > 1)?"s":"").append(((ms % (1000 * 60 * 60 * 24)) >= (1000 * 60))?", ":"");  
		    }  
		    if(hours > 0){  
		        text.append(hours).append(" hour");  
		        text.append((hours > 1)?"s":"").append(((ms % (1000 * 60 * 60)) >= (1000 * 60))?", ":"");  
		    }   
		    if(minutes > 0){  
		        text.append(minutes).append(" minute");  
		        text.append((minutes > 1)?"s":"");  
		    }  
		    // For example, 90061000 ms reads "1 day, 1 hour, 1 minute and 1 second ago".
		    if(!text.toString().equals("") && (rem >= 1000))  
		    {  
		        text.append(" and ");  
		    }   
		    if(seconds > 0){  
		        text.append(seconds).append(" second");  
		        text.append((seconds > 1)?"s":"");  
		    }   
 
		    text.append(" ago");  
		} else {  
		    text.append("0 seconds ago");  
		}  
 
		return text.toString();  
	}
}
