/*
 * Holds the container that TransitImageAdapter fills with one label or image.
 */
package com.ixrelor.nonui;

import android.widget.LinearLayout;

class TransitImageHolder
{

	final TransitImageAdapter	owner;
	
	TransitImageHolder(TransitImageAdapter owner)
	{
		this.owner = owner;
	}
	
	LinearLayout    container;

	
}
