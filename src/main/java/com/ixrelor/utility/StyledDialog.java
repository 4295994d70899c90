/*
 * Dialog that only forwards a context and theme resource id.
 */
package com.ixrelor.utility;

import android.app.Dialog;
import android.content.Context;

public class StyledDialog extends Dialog {

	public StyledDialog(Context context, int theme) {
		super(context, theme);
	}
}
